/*
 * Static helpers that wire Android text fields to visual feedback. Text watchers hide an error
 * label and restyle the field, and focus listeners swap the background between R.drawable.v0 when
 * focused and R.drawable.w0 when not. Touch listeners built on
 * DrawableClickListener.LeftDrawableClickListener clear the text or toggle digit masking when
 * their icon is tapped. A view holds only one focus listener and one touch listener, so the last
 * setup call on a view wins, and attachErrorWatcher re-runs applyFocusStyle after every edit,
 * which re-installs its listeners each time.
 */
package ir.evridex.app.utility;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.evridex.app.R;

public class AnimationViews {

    /**
     * Hides the error label and restyles the field after every text change. With bySubObject
     * false, v must be an EditText and gets applyFocusStyle. With true, v only needs to be a
     * TextView and is reset to w0. Any other view type fails with a ClassCastException. Watchers
     * are added, not replaced, so calling this twice on one view runs two watchers per edit.
     */
    public static void attachErrorWatcher(View v, boolean bySubObject, TextView error) {

        if (!bySubObject)
            ((EditText) v).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // error may be null, and then only the field is restyled.
                    if (error != null)
                        error.setVisibility(View.GONE);
                    // Re-running applyFocusStyle refreshes the icons for the new text. For
                    // example, typing the first character into a focused, empty field adds the k1
                    // and f2 icons.
                    applyFocusStyle(((EditText) v));
                }
            });
        else
            ((TextView) v).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (error != null)
                        error.setVisibility(View.GONE);
                    // Focus is not checked here, so a focused TextView also gets w0.
                    v.setBackgroundResource(R.drawable.w0);
                }
            });
    }


    /**
     * Same as attachErrorWatcher, except the EditText branch uses applyPlainFocusStyle, so edits
     * never add icons.
     */
    public static void attachErrorWatcherStyled(View v, boolean bySubObject, TextView error) {

        if (!bySubObject)
            ((EditText) v).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (error != null)
                        error.setVisibility(View.GONE);
                    applyPlainFocusStyle(((EditText) v));
                }
            });
        else
            ((TextView) v).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (error != null)
                        error.setVisibility(View.GONE);
                    v.setBackgroundResource(R.drawable.w0);
                }
            });
    }

    /**
     * Plays FlipOutX once for duration milliseconds, because repeat(0) adds no further runs.
     */
    public static void flipOutView(View view, int duration) {
        // Make the view visible before starting the animation
        view.setVisibility(View.VISIBLE);

        YoYo.with(Techniques.FlipOutX)
                .duration(duration)
                .repeat(0)
                .playOn(view);

    }

    /**
     * Single FadeInDown run; showError forwards here.
     */
    public static void fadeInViewDown(View view, int duration) {
        // Make the view visible before starting the animation
        view.setVisibility(View.VISIBLE);

        YoYo.with(Techniques.FadeInDown)
                .duration(duration)
                .repeat(0)

                .playOn(view);

    }


    /**
     * Styles the field for its current focus and text, then installs listeners that keep that
     * style up to date. When focused it gets v0, with k1 on the left and f2 on the right only if
     * Utils.isNotEmpty accepts the text. When unfocused it gets w0 and no icons.
     */
    public static void applyFocusStyle(EditText v) {
        if (!v.isFocused()) {
            v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (v.isFocused()) {
            v.setBackgroundResource(R.drawable.v0);
            if (Utils.isNotEmpty(v.getText().toString())) {
                v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k1, 0, R.drawable.f2, 0);

            } else {
                v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        if (!v.isFocused()) {
            v.setBackgroundResource(R.drawable.w0);
            v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        v.setOnFocusChangeListener((view, b) -> {
            if (b) {
                view.setBackgroundResource(R.drawable.v0);
                if (Utils.isNotEmpty(v.getText().toString())) {
                    v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k1, 0, R.drawable.f2, 0);
                    // With text present on focus gain, this replaces the touch listener set below
                    // with one that clears the text without checking focus.
                    AnimationViews.setupClearButton(v);

                } else {
                    v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
            if (!b) {
                view.setBackgroundResource(R.drawable.w0);
                v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        });

        // A tap on the icon clears the field only while it has focus, and it returns true in both
        // cases.
        v.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(v) {
            @Override
            public boolean onDrawableClick() {
                if (v.isFocused()) {
                    v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    // Clearing fires any attached TextWatcher, so under attachErrorWatcher the
                    // error label hides and applyFocusStyle runs again with empty text.
                    v.setText("");
                }
                return true;
            }
        });
    }

    /**
     * Keeps the v0/w0 background swap but always removes compound drawables, and its icon tap only
     * returns true.
     */
    public static void applyPlainFocusStyle(EditText v) {

        v.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(v) {
            @Override
            public boolean onDrawableClick() {
                return true;
            }
        });

        if (!v.isFocused()) {
            v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        if (v.isFocused()) {
            v.setBackgroundResource(R.drawable.v0);
            v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        if (!v.isFocused()) {
            v.setBackgroundResource(R.drawable.w0);
            v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        v.setOnFocusChangeListener((view, b) -> {
            if (b) {
                view.setBackgroundResource(R.drawable.v0);
                v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            if (!b) {
                view.setBackgroundResource(R.drawable.w0);
                v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        });
    }

    /**
     * The masked state is recognised only when the input type equals exactly TYPE_CLASS_NUMBER |
     * TYPE_NUMBER_VARIATION_PASSWORD. Any other type, including one with extra flags, counts as
     * shown. The left icon is f1 when masked and Z2 when shown, and f2 always stays on the right.
     */
    public static void setupPasswordToggle(EditText v) {
        v.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(v) {
            @Override
            public boolean onDrawableClick() {
                Typeface font = ResourcesCompat.getFont(v.getContext(), R.font.a);
                if ((InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD) != v.getInputType()) {

                    // Mask the digits
                    v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.f1, 0, R.drawable.f2, 0);
                    v.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    // Font a is set after setInputType in both branches, so the field keeps that
                    // typeface whichever type is active.
                    v.setTypeface(font);

                    // Any exception from setSelection is swallowed, so the tap still returns true
                    // with the new state applied.
                    try {
                        // For the text "1234" the cursor goes to index 4, after the last digit.
                        v.setSelection(v.getText().toString().length());
                    } catch (Exception ignored) {
                    }
                } else {
                    // Show the digits
                    v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.Z2, 0, R.drawable.f2, 0);
                    // Showing switches to TYPE_CLASS_DATETIME rather than back to a plain number.
                    // That type compares unequal at the check above, so the next tap masks again.
                    v.setInputType(InputType.TYPE_CLASS_DATETIME);
                    v.setTypeface(font);

                    try {
                        v.setSelection(v.getText().toString().length());
                    } catch (Exception ignored) {
                    }
                }
                return true;
            }
        });

        // The starting icon follows the field's existing input type, so it matches the state the
        // first tap will toggle from.
        if ((InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD) != v.getInputType()) {
            v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.Z2, 0, R.drawable.f2, 0);
        } else {
            v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.f1, 0, R.drawable.f2, 0);

        }

        if (v.isFocused()) {
            v.setBackgroundResource(R.drawable.v0);

        }

        if (!v.isFocused()) {
            v.setBackgroundResource(R.drawable.w0);
        }

        // Focus changes here touch only the background and leave the toggle icons in place.
        v.setOnFocusChangeListener((view, b) -> {
            if (b) {
                view.setBackgroundResource(R.drawable.v0);
            }
            if (!b) {
                view.setBackgroundResource(R.drawable.w0);
            }
        });
    }


    /**
     * Always clears the text and icons on a tap, regardless of focus.
     */
    public static void setupClearButton(EditText v) {
        v.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(v) {
            @Override
            public boolean onDrawableClick() {

                // Clear Text
                v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                v.setText("");
                return true;
            }
        });
    }

    public static void setupTextViewClearButton(TextView v) {
        v.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(v) {
            @Override
            public boolean onDrawableClick() {

                // Clear Text
                v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                v.setText("");
                return true;
            }
        });
    }

    /**
     * Unlike the other clear helpers, this one leaves b on the left and f2 on the right after
     * clearing.
     */
    public static void setupClearButtonWithIcon(TextView v) {
        v.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(v) {
            @Override
            public boolean onDrawableClick() {

                // Clear Text
                v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.b, 0, R.drawable.f2, 0);
                v.setText("");
                return true;
            }
        });
    }

    // The forms other callers use for the same jobs.
    public static void showError(View view, int duration) { fadeInViewDown(view, duration); }
    public static void attachErrorView(View v, boolean bySubObject, TextView error) { attachErrorWatcher(v, bySubObject, error); }
    public static void bindErrorView(View v, boolean bySubObject, TextView error) { attachErrorWatcher(v, bySubObject, error); }
    public static void setupErrorHiding(View v, boolean bySubObject, TextView error) { attachErrorWatcher(v, bySubObject, error); }
    public static void AttachErrorWatcher(View v, boolean bySubObject, TextView error) { attachErrorWatcher(v, bySubObject, error); }
    public static void setupFocusAnimation(EditText v) { applyFocusStyle(v); }
    public static void applyFocusEffect(EditText v) { applyFocusStyle(v); }
    public static void animateView(EditText v) { applyFocusStyle(v); }
    public static void focusView(EditText v) { applyFocusStyle(v); }
    /**
     * These two install only the clear listener, with no focus styling or error handling.
     */
    public static void applyTextChangeEffect(EditText v) { setupClearButton(v); }
    public static void setupClickAnimation(EditText v) { setupClearButton(v); }
    public static void applyClickEffect(TextView v) { setupTextViewClearButton(v); }
    public static void setupPasswordField(EditText v) { setupPasswordToggle(v); }
    public static void enablePasswordToggle(EditText v) { setupPasswordToggle(v); }
}
