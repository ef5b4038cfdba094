/*
 * Builds a horizontal row of ImageView stars and keeps a float rating that decides which stars
 * show the filled drawable and which show the empty one. Star clicks, drags and setRating all go
 * through setRatingInternal. It clamps the value to 0..starCount, redraws the stars and calls the
 * change listener only when the stored value really differs. Clicks are handled by each child's
 * own listener, while horizontal drags are taken over by onInterceptTouchEvent and turned into
 * whole-star ratings in onTouchEvent. Only the rating is kept across a saved instance state
 * through SavedState.
 */
package ir.evridex.app.utility.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import ir.evridex.app.R;

import java.util.ArrayList;
import java.util.List;

public class CustomRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        /**
         * Called after the stored rating has changed; fromUser is true for clicks and drags and
         * false for setRating and its aliases.
         */
        void onRatingChanged(CustomRatingBar ratingBar, float newRating, boolean fromUser);
    }

    public interface OnStarClickListener {
        /**
         * Receives the 1-based number of the clicked star before any change; returning false
         * leaves the rating untouched and skips the haptic tick.
         */
        boolean onStarClick(CustomRatingBar ratingBar, int position);
    }

    /**
     * One ImageView per star in left-to-right order; createStars rebuilds it together with the
     * child views, and updateStars indexes it, so both must stay in step.
     */
    private final List<ImageView> starViews = new ArrayList<>();
    private Drawable filledStarDrawable;
    private Drawable emptyStarDrawable;

    private int starCount = 5;
    /**
     * Clamped to 0..starCount whenever it passes through setRatingInternal; the XML value is
     * stored as read, and a value may be fractional.
     */
    private float rating = 0f;
    private int starSize;
    private int starPadding;
    private boolean indicator = false;
    private boolean allowClearRating = true;
    private boolean enableDrag = true;
    /**
     * Blocks click and drag changes while leaving setRating working, since only the user paths
     * check it.
     */
    private boolean changeRatingByUser = true;
    /**
     * X of the last ACTION_DOWN seen during interception, used to measure how far a gesture has
     * moved before taking it over from the stars.
     */
    private float downX;

    private OnRatingChangeListener ratingChangeListener;
    private OnStarClickListener starClickListener;

    public CustomRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Converts dp to pixels with the display density and truncates the fraction; for example 32 dp
     * at density 2.75 gives 88 px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }

    private void initView(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        // Clipping is disabled so star drawing is not cut at child or padding bounds.
        setClipChildren(false);
        setClipToPadding(false);
        setClickable(true);

        // Defaults used when no attributes are given; the attribute reads below repeat them as
        // fallbacks.
        starSize = dpToPx(32);
        starPadding = dpToPx(4);

        if (attrs != null) {
            // Every setting is read with the same defaults as above, and the TypedArray is
            // recycled only after all values, including both drawables, are copied out.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.c);

            starCount = ta.getInt(R.styleable.c_crb_starCount, 5);
            // This rating is stored without clamping, so a value above starCount fills every star
            // until the next change.
            rating = ta.getFloat(R.styleable.c_crb_rating, 0f);
            starSize = ta.getDimensionPixelSize(R.styleable.c_crb_starSize, dpToPx(32));
            starPadding = ta.getDimensionPixelSize(R.styleable.c_crb_starPadding, dpToPx(4));
            indicator = ta.getBoolean(R.styleable.c_crb_indicator, false);
            allowClearRating = ta.getBoolean(R.styleable.c_crb_allowClearRating, true);
            enableDrag = ta.getBoolean(R.styleable.c_crb_enableDrag, true);

            filledStarDrawable = ta.getDrawable(R.styleable.c_crb_filledStar);
            emptyStarDrawable = ta.getDrawable(R.styleable.c_crb_emptyStar);

            ta.recycle();
        }

        // Falls back to the platform big star drawables for whichever drawable was not supplied in
        // XML or when no attributes were given.
        if (filledStarDrawable == null) {
            filledStarDrawable = AppCompatResources.getDrawable(
                    context,
                    android.R.drawable.btn_star_big_on
            );
        }

        if (emptyStarDrawable == null) {
            emptyStarDrawable = AppCompatResources.getDrawable(
                    context,
                    android.R.drawable.btn_star_big_off
            );
        }

        // Stars must exist before updateStars can set their images, hence this order.
        createStars();
        updateStars();
    }

    private void createStars() {
        // Clears the old children and the list first so repeated calls, such as from setStarCount,
        // do not append a second set.
        removeAllViews();
        starViews.clear();

        for (int i = 0; i < starCount; i++) {
            final int position = i;

            ImageView star = new ImageView(getContext());

            LayoutParams params = new LayoutParams(starSize, starSize);
            params.setMargins(starPadding, starPadding, starPadding, starPadding);

            star.setLayoutParams(params);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            star.setAdjustViewBounds(true);
            // Clickability reflects indicator at creation time; the listener below checks the flag
            // again on each click.
            star.setClickable(!indicator);
            star.setFocusable(!indicator);

            star.setOnClickListener(v -> {
                if (indicator) {
                    return;
                }

                // Star index 0 maps to rating 1, so clicking the third star gives 3.
                float newRating = position + 1f;

                boolean allowRatingChange = true;

                if (starClickListener != null) {
                    allowRatingChange = starClickListener.onStarClick(this, (int) newRating);
                }

                if (allowRatingChange && changeRatingByUser) {
                    // With rating 3, clicking the third star sets 0 when allowClearRating is on;
                    // otherwise it passes 3 again, which setRatingInternal ignores as unchanged.
                    if (allowClearRating && rating == newRating) {
                        setRatingInternal(0f, true);
                    } else {
                        setRatingInternal(newRating, true);
                    }

                    // The haptic tick fires even when the rating ends up unchanged, as in the
                    // same-star case with clearing off.
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                }
            });

            starViews.add(star);
            addView(star);
        }
    }

    private void updateStars() {
        for (int i = 0; i < starViews.size(); i++) {
            ImageView star = starViews.get(i);

            // A star is filled when its index is below the rating, so fractions round up: 2.5
            // fills indices 0, 1 and 2, three stars.
            if (i < rating) {
                star.setImageDrawable(filledStarDrawable);
            } else {
                star.setImageDrawable(emptyStarDrawable);
            }
        }
    }

    private void setRatingInternal(float value, boolean fromUser) {
        // Clamping happens first so both the equality check and the listener see the stored value;
        // repeating the current value returns before any redraw or callback.
        float safeValue = clampRating(value);

        if (rating == safeValue) {
            return;
        }

        rating = safeValue;
        updateStars();

        if (ratingChangeListener != null) {
            ratingChangeListener.onRatingChanged(this, rating, fromUser);
        }
    }

    /**
     * Maps a touch X across the whole view width to a whole-star rating.
     */
    private void updateRatingByTouch(float x, boolean fromUser) {
        if (!changeRatingByUser || starViews.isEmpty()) {
            return;
        }

        // Width is zero before layout, and dividing by it below would give no usable rating.
        float width = getWidth();

        if (width <= 0) {
            return;
        }

        // Clamping X keeps drags that leave the view at 0 or at starCount.
        float safeX = Math.max(0f, Math.min(x, width));

        // Rounds to the nearest star boundary: with width 300 and 5 stars, x = 140 gives 2.33 and
        // rating 2, while x = 150 gives 2.5 and rounds up to 3. The width includes padding and
        // star margins.
        int newRating = Math.round(safeX / width * starCount);
        newRating = Math.max(0, newRating);
        newRating = Math.min(newRating, starCount);

        // Comparing first limits the haptic tick to real changes while the finger moves within one
        // star.
        if (rating != newRating) {
            setRatingInternal(newRating, fromUser);
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }

    private float clampRating(float value) {
        if (value < 0f) {
            return 0f;
        }

        // With 5 stars, -1 becomes 0 and 7.5 becomes 5.
        return Math.min(value, starCount);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.ratingChangeListener = listener;
    }

    public void setOnStarClickListener(OnStarClickListener listener) {
        this.starClickListener = listener;
    }

    public void setRating(float ratingCount) {
        setRatingInternal(ratingCount, false);
    }

    /**
     * Alias for setRating, so listeners get fromUser false.
     */
    public void setDefaultRating(int ratingCount) {
        setRating(ratingCount);
    }

    public void setFilledStars(int ratingCount) {
        setRating(ratingCount);
    }

    /**
     * Truncates rather than rounds: 2.9 returns 2, while updateStars shows three filled stars for
     * it.
     */
    public int getFilledStars() {
        return (int) rating;
    }

    public float getRating() {
        return rating;
    }

    public int getStarCount() {
        return starCount;
    }

    /**
     * Non-positive counts are ignored. A larger rating is cut to the new count directly, without
     * setRatingInternal, so no listener is told; every star view is then rebuilt with the current
     * size, padding and drawables.
     */
    public void setStarCount(int starCount) {
        if (starCount <= 0) {
            return;
        }

        this.starCount = starCount;

        if (rating > starCount) {
            rating = starCount;
        }

        createStars();
        updateStars();
    }

    public void setStarSize(int starSize) {
        // Takes dp, not pixels, and resizes existing stars in place; stars created later read the
        // stored pixel value.
        this.starSize = dpToPx(starSize);

        for (ImageView star : starViews) {
            LayoutParams params = (LayoutParams) star.getLayoutParams();
            params.width = this.starSize;
            params.height = this.starSize;
            star.setLayoutParams(params);
        }
    }

    public void setStarPadding(int padding) {
        // Also in dp; the same margin goes on all four sides of each star, so neighbouring stars
        // are separated by twice this value.
        this.starPadding = dpToPx(padding);

        for (ImageView star : starViews) {
            LayoutParams params = (LayoutParams) star.getLayoutParams();
            params.setMargins(
                    starPadding,
                    starPadding,
                    starPadding,
                    starPadding
            );
            star.setLayoutParams(params);
        }
    }

    public void setFilledStarDrawable(Drawable drawable) {
        // A null drawable is ignored and the previous one kept.
        if (drawable == null) {
            return;
        }

        this.filledStarDrawable = drawable;
        updateStars();
    }

    public void setFilledStarResource(@DrawableRes int resId) {
        setFilledStarDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }

    public void setEmptyStarDrawable(Drawable drawable) {
        if (drawable == null) {
            return;
        }

        this.emptyStarDrawable = drawable;
        updateStars();
    }

    public void setEmptyStarResource(@DrawableRes int resId) {
        setEmptyStarDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }

    /**
     * Only the flag changes; the touch and click paths read it on each event.
     */
    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    public void setAllowClearRating(boolean allowClearRating) {
        this.allowClearRating = allowClearRating;
    }

    public void setChangeRatingByUser(boolean changeRatingByUser) {
        this.changeRatingByUser = changeRatingByUser;
    }

    public void setEnableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        setClickable(enabled);
        setFocusable(enabled);

        // The state is pushed to each star because star clicks are handled by the children, not by
        // this view's touch checks.
        for (ImageView star : starViews) {
            star.setEnabled(enabled);
            star.setClickable(enabled);
            star.setFocusable(enabled);
        }
    }

    @Override
    public boolean performClick() {
        // Called from onTouchEvent when a drag ends, which fires any click listener set on the
        // row.
        return super.performClick();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Stars take the down event for clicks; a horizontal move past the touch slop hands
        // the rest of the gesture to this view so dragging updates the rating.
        if (isEnabled() && !indicator && enableDrag) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                    && Math.abs(event.getX() - downX)
                    > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                // Stops ancestors such as scroll containers from taking the drag back; the stars
                // then receive a cancel, and later moves go to onTouchEvent.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets disabled or indicator rows pass the touch on instead of consuming
        // it.
        if (!isEnabled() || indicator || !enableDrag) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down reaches here only when no star took it, for example on the margins
                // between stars, and it already sets the rating from that point.
                getParent().requestDisallowInterceptTouchEvent(true);
                updateRatingByTouch(event.getX(), true);
                return true;

            case MotionEvent.ACTION_MOVE:
                updateRatingByTouch(event.getX(), true);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Hands interception back to the parent once the gesture ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                performClick();
                return true;

            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the rating is saved; count, size, padding and drawables are not part of this state.
        Parcelable superState = super.onSaveInstanceState();

        SavedState ss = new SavedState(superState);
        ss.rating = rating;

        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // States not made by this class go to the superclass unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());

        // Restored directly, without clamping or notifying the listener.
        this.rating = ss.rating;
        updateStars();
    }

    /**
     * The Parcel holds the superclass state followed by one float, so the Parcel constructor must
     * read in the same order that writeToParcel writes.
     */
    static class SavedState extends BaseSavedState {
        float rating;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            rating = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(rating);
        }

        /**
         * Required by Parcelable so the framework can rebuild the state from a Parcel.
         */
        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel source) {
                        return new SavedState(source);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
