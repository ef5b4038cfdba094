// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase): a coloured layer over the activity with
// a hole around the focused view and a custom layout on it; a touch hides it when it closes on
// touch. Drawn plainly, without animation.
package me.toptas.fancyshowcase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.toptas.fancyshowcase.listener.OnViewInflateListener;

@SuppressLint("ViewConstructor")
public class FancyShowCaseView extends FrameLayout {
    private final Activity activity;
    private final Builder builder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Runnable onHidden;

    private FancyShowCaseView(Activity activity, Builder builder) {
        super(activity);
        this.activity = activity;
        this.builder = builder;
        setWillNotDraw(false);
        setFitsSystemWindows(builder.fitSystemWindows);
    }

    public void show() {
        show(null);
    }

    void show(Runnable whenHidden) {
        onHidden = whenHidden;
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(activity).inflate(builder.layoutRes, this, false);
            addView(custom);
            if (builder.inflateListener != null) builder.inflateListener.onViewInflated(custom);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        parent.removeView(this);
        if (onHidden != null) onHidden.run();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (builder.focus != null && builder.focus.isShown()) {
            int[] at = new int[2], me = new int[2];
            builder.focus.getLocationInWindow(at);
            getLocationInWindow(me);
            RectF r = new RectF(at[0] - me[0], at[1] - me[1], at[0] - me[0] + builder.focus.getWidth(), at[1] - me[1] + builder.focus.getHeight());
            if (builder.shape == FocusShape.CIRCLE)
                path.addCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, Path.Direction.CW);
            else path.addRoundRect(r, builder.radius, builder.radius, Path.Direction.CW);
        }
        paint.setColor(builder.backgroundColor);
        canvas.drawPath(path, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (builder.closeOnTouch && event.getAction() == MotionEvent.ACTION_UP) hide();
        return true;
    }

    public static class Builder {
        private final Activity activity;
        private View focus;
        private boolean closeOnTouch = true, fitSystemWindows;
        private int backgroundColor = Color.argb(0xBB, 0, 0, 0), layoutRes, radius = 20;
        private OnViewInflateListener inflateListener;
        private FocusShape shape = FocusShape.CIRCLE;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            focus = view;
            return this;
        }

        public Builder closeOnTouch(boolean close) {
            closeOnTouch = close;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder customView(int layoutRes, OnViewInflateListener listener) {
            this.layoutRes = layoutRes;
            inflateListener = listener;
            return this;
        }

        public Builder fitSystemWindows(boolean fit) {
            fitSystemWindows = fit;
            return this;
        }

        /** There is no focus animation to turn off here. */
        public Builder disableFocusAnimation() {
            return this;
        }

        public Builder focusShape(FocusShape shape) {
            this.shape = shape;
            return this;
        }

        public Builder roundRectRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(activity, this);
        }
    }
}
