// Stand-in for ShadowDrawable (com.aos.shadowlib): a rounded rectangle of a colour with a soft
// shadow of another colour around it, moved down by offsetY, set as a view's background.
package com.aos.shadowlib.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ShadowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color, filterColor, offsetY, radius, edgeShadowWidth, topMargin;
    private View view;

    public ShadowDrawable setColor(int color) {
        this.color = color;
        return this;
    }

    public ShadowDrawable setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public ShadowDrawable setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public ShadowDrawable setEdgeShadowWidth(int width) {
        edgeShadowWidth = width;
        return this;
    }

    /** The colour of the shadow. */
    public ShadowDrawable setFilterColor(int color) {
        filterColor = color;
        return this;
    }

    public ShadowDrawable setTopMargin(int margin) {
        topMargin = margin;
        return this;
    }

    public ShadowDrawable attach(View view) {
        this.view = view;
        return this;
    }

    /** Makes this the background of the attached view, drawn in software (shadow layers need it). */
    public ShadowDrawable build() {
        if (view != null) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            view.setBackground(this);
        }
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        RectF r = new RectF(getBounds());
        r.inset(edgeShadowWidth, edgeShadowWidth);
        r.top += topMargin;
        r.bottom -= offsetY;
        paint.setColor(color);
        paint.setShadowLayer(edgeShadowWidth, 0, offsetY, filterColor);
        canvas.drawRoundRect(r, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
