/*
 * Builds one TextView or EditText from the fields of a DynamicModel and appends it to the
 * LinearLayout passed in. build() picks a create method by comparing model.getModel() with the
 * model's type constants. The create methods set text, hint, sp size, color and elevation
 * directly, then hand the new view to the apply helpers for font, layout params, padding, gravity
 * and background. Sizes, margins and padding arrive as dp and are turned into pixels by dpToPx,
 * using the stored context's display density.
 */
package ir.evridex.app.views.dinamic.classes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ir.evridex.app.R;
import ir.evridex.app.model.DynamicModel;

public class DynamicController {
    /**
     * Supplies the asset fonts, the display density for dp conversion and the constructor context
     * for every created view.
     */
    private Context context;

    DynamicModel model;
    LinearLayout container;

    public DynamicController(Context context, DynamicModel model, LinearLayout container) {
        this.context = context;
        this.model = model;
        this.container = container;
    }

    /**
     * Compares fontInvalid with the model's font constants and sets the matching face on whichever
     * of textview or editText is non-null. A value matching none of the constants leaves the
     * view's default typeface. All four faces are loaded from assets before the comparison.
     */
    private void applyFont(int fontInvalid, @Nullable TextView textview, @Nullable EditText editText) {
        Typeface bold = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile(FaNum)_Bold.ttf");
        Typeface light = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile(FaNum)_Light.ttf");
        Typeface medium = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile(FaNum)_Medium.ttf");
        Typeface tint = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile(FaNum)_UltraLight.ttf");
        if (fontInvalid == model.DynamicFontMedium) {
            if (textview != null)
                textview.setTypeface(medium);
            if (editText != null)
                editText.setTypeface(medium);
        } else if (fontInvalid == model.DynamicFontBold) {
            if (textview != null)
                textview.setTypeface(bold);
            if (editText != null)
                editText.setTypeface(bold);
        } else if (fontInvalid == model.DynamicFontRegular) {
            // The Regular constant maps to the Light font file, not to a separate regular weight.
            if (textview != null)
                textview.setTypeface(light);
            if (editText != null)
                editText.setTypeface(light);
        } else if (fontInvalid == model.DynamicFontTint) {
            if (textview != null)
                textview.setTypeface(tint);
            if (editText != null)
                editText.setTypeface(tint);
        }
    }

    /**
     * Multiplies dp by the screen density, then adds 0.5 before the int cast truncates, so
     * positive results round to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5,
     * then 28.0, then 28 px.
     */
    public static int dpToPx(float dp, Context context) {
        float px = dp * context.getResources().getDisplayMetrics().density;
        return (int) (px + 0.5f);
    }

    /**
     * Null or empty leaves the view's background as it is. A value containing '#' goes to
     * Color.parseColor, which throws IllegalArgumentException for a malformed color. Any other
     * value is matched against the named background constants, and an unknown name changes
     * nothing.
     */
    private void applyBackground(String background, View view) {
        if (background != null && !background.equals("")) {
            if (background.contains("#")) {
                view.setBackgroundColor(Color.parseColor(background));
            } else {
                if (background.equals(DynamicModel.DynamicBackgroundButtonPrimary)) {
                    view.setBackgroundResource(R.drawable.bg_button_primary);
                } else if (background.equals(DynamicModel.DynamicBackgroundButtonSecondary)) {
                    view.setBackgroundResource(R.drawable.bg_button_secondary);
                } else if (background.equals(DynamicModel.DynamicBackgroundButtonTransparent)) {
                    view.setBackgroundResource(R.drawable.bg_button_transparent);
                } else if (background.equals(DynamicModel.DynamicBackgroundEdittextNormal)) {
                    view.setBackgroundResource(R.drawable.bg_edittext_normal);
                } else if (background.equals(DynamicModel.DynamicBackgroundEdittextError)) {
                    view.setBackgroundResource(R.drawable.bg_edittext_error);
                } else if (background.equals(DynamicModel.DynamicBackgroundEdittextFocus)) {
                    view.setBackgroundResource(R.drawable.bg_edittext_focus);
                }
            }
        }
    }

    /**
     * Sets gravity only when the view is a TextView or a subclass of it. Null and other view types
     * are ignored.
     */
    private void applyGravity(@Nullable View view, int gravity) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setGravity(gravity);
        } else if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.setGravity(gravity);
        }
    }

    /**
     * Width and height come from parseSize, so empty or missing sizes become WRAP_CONTENT. Margins
     * are converted from dp and passed in setMargins' left, top, right, bottom order.
     */
    private void applyLayoutParams(DynamicModel model, View view) {
        LinearLayout.LayoutParams parcams = new LinearLayout.LayoutParams(
                parseSize(model.getWidth()),
                parseSize(model.getHeight())
        );

        int top = dpToPx(model.getMarginTop(), context);
        int right = dpToPx(model.getMarginRight(), context);
        int left = dpToPx(model.getMarginLeft(), context);
        int botomm = dpToPx(model.getMarginBottom(), context);

        parcams.setMargins(left, top, right, botomm);

        // Fixes the params to left-to-right, so start and end margins resolve to the physical left
        // and right even under a right-to-left locale.
        parcams.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        view.setLayoutParams(parcams);
    }

    /**
     * Converts each dp padding value to pixels. setPadding takes them in left, top, right, bottom
     * order.
     */
    private void applyPadding(DynamicModel model, View view) {
        int top = dpToPx(model.getPaddingTop(), context);
        int right = dpToPx(model.getPaddingRight(), context);
        int left = dpToPx(model.getPaddingLeft(), context);
        int botomm = dpToPx(model.getPaddingBottom(), context);
        view.setPadding(left, top, right, botomm);
    }

    /**
     * Null, "", and "WRAP_CONTENT" map to WRAP_CONTENT, and "MATCH_PARENT" maps to MATCH_PARENT.
     * Any other string is parsed as a whole number of dp, for example "48" at density 2 gives 96
     * px. A non-numeric string throws NumberFormatException.
     */
    private int parseSize(String value) {
        if (value == null)
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        if (value.equals(""))
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        else if (value.equals("MATCH_PARENT"))
            return LinearLayout.LayoutParams.MATCH_PARENT;
        else if (value.equals("WRAP_CONTENT"))
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        else
            return dpToPx(Integer.parseInt(value), context);

    }



    /**
     * The text color must be a string Color.parseColor accepts, or view creation throws before
     * anything is added. Layout params are set before addView, so the container lays the view out
     * with the model's sizes and margins.
     */
    public void createEditText() {
        EditText editText = new EditText(context);
        editText.setText(model.getText());
        editText.setHint(model.getHint());
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, model.getSize());
        editText.setTextColor(Color.parseColor(model.getTextColor()));
        editText.setElevation(model.getElevation());
        applyFont(model.getFont(), null, editText);
        applyLayoutParams(model, editText);
        applyPadding(model, editText);
        applyGravity(editText, model.getGravity());
        applyBackground(model.getBackGround(), editText);
        container.addView(editText);
    }

    public void createHorizontalLayout() {
    }

    public void createVerticalLayout() {
    }

    public void createButton() {
    }


    /**
     * Follows the same steps as createEditText. The font is passed through the textview argument,
     * and the finished view is appended after any views already in the container.
     */
    public void createTextView() {
        TextView textView = new TextView(context);
        textView.setText(model.getText());
        textView.setHint(model.getHint());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, model.getSize());
        textView.setTextColor(Color.parseColor(model.getTextColor()));
        textView.setElevation(model.getElevation());
        applyFont(model.getFont(), textView, null);
        applyLayoutParams(model, textView);
        applyPadding(model, textView);
        applyGravity(textView, model.getGravity());
        applyBackground(model.getBackGround(), textView);
        container.addView(textView);
    }

    /**
     * Each call appends one new view, so calling build twice adds two views. A model kind matching
     * none of the constants adds nothing.
     */
    public void build() {
        if (model.getModel() == model.DynamicModelTextView)
            createTextView();
        else if (model.getModel() == model.DynamicModelEditText)
            createEditText();
        else if (model.getModel() == model.DynamicModelLinearLayoutHorizontal)
            createHorizontalLayout();
        else if (model.getModel() == model.DynamicModelLinearLayoutVertical)
            createVerticalLayout();
        else if (model.getModel() == model.DynamicModelButton)
            createButton();
    }


}
