// Stand-in for MPAndroidChart (com.github.mikephil.charting): a chart with x and y axes, whose
// entries are placed between the smallest and largest x and y of the data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private boolean drawGridBackground, drawBorders, scaleEnabled = true, pinchZoom, doubleTapToZoom = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    /**
     * This flag and the four stored below it are never read in this stub, so no grid background or
     * border is drawn and no zoom gesture is handled, unlike the library.
     */
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }

    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }

    /** The area the entries are drawn in: left, top, right, bottom. */
    protected float[] content() {
        float pad = dp(10);
        float bottom = getHeight() - pad - legendHeight();
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) bottom -= dp(xAxis.getTextSize()) * 1.5f;
        return new float[]{pad, pad, getWidth() - pad, bottom};
    }

    protected float pixelX(float x) {
        float[] c = content();
        float min = data.getXMin() - xAxis.getSpaceMin(), range = data.getXMax() - min;
        return c[0] + (range <= 0 ? 0.5f : (x - min) / range) * (c[2] - c[0]);
    }

    /**
     * The y range comes from the data alone and neither YAxis object is read or drawn, unlike the
     * library, which scales to and draws the left and right axes.
     */
    protected float pixelY(float y) {
        float[] c = content();
        float range = data.getYMax() - data.getYMin();
        return c[3] - (range <= 0 ? 0.5f : (y - data.getYMin()) / range) * (c[3] - c[1]);
    }

    @Override
    protected float[] positionOf(Highlight h) {
        return new float[]{pixelX(h.getX()), pixelY(h.getY())};
    }

    /** The entry whose position is nearest the touched point. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null) return null;
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                double d = Math.hypot(pixelX(e.getX()) - x, pixelY(e.getY()) - y);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    /** The x axis line and labels, one label every granularity step. */
    protected void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        float[] c = content();
        paint.setStrokeWidth(dp(1));
        paint.setColor(xAxis.getTextColor());
        if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(c[0], c[3], c[2], c[3], paint);
        if (!xAxis.isDrawLabelsEnabled()) return;
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTypeface(xAxis.getTypeface());
        paint.setTextAlign(android.graphics.Paint.Align.CENTER);
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        int count = 0;
        for (float x = (float) Math.ceil(data.getXMin() / step) * step; x <= data.getXMax() && count < 1000; x += step, count++)
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), pixelX(x), c[3] + dp(xAxis.getTextSize()) * 1.2f, paint);
    }
}
