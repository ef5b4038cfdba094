package ir.evridex.app.utility;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** Touch listeners that react to a tap on a field's compound drawable. */
public class DrawableClickListener {

    /**
     * A tap on the drawable at the field's left (start in a right-to-left layout, where the
     * drawable is drawn on the left) calls onDrawableClick; other touches go on as usual.
     */
    public static abstract class LeftDrawableClickListener implements View.OnTouchListener {

        private final TextView view;

        public LeftDrawableClickListener(TextView view) {
            this.view = view;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                android.graphics.drawable.Drawable[] drawables = view.getCompoundDrawables();
                android.graphics.drawable.Drawable left = drawables[0] != null ? drawables[0] : drawables[2];
                if (left != null) {
                    int width = left.getBounds().width() + view.getCompoundDrawablePadding();
                    boolean onLeft = drawables[0] != null
                            ? event.getX() <= view.getPaddingLeft() + width
                            : event.getX() >= view.getWidth() - view.getPaddingRight() - width;
                    if (onLeft) return onDrawableClick();
                }
            }
            return false;
        }

        public abstract boolean onDrawableClick();
    }
}
