// Stand-in for MPAndroidChart (com.github.mikephil.charting): the base of every chart view. It
// keeps the data, description, legend, marker and selection, draws the legend plainly under the
// chart and turns a tap into a highlighted entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T data;
    /**
     * The description is kept but never drawn in this stub, unlike the library, which draws its
     * text in a corner of the chart.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private IMarker marker;
    private Highlight highlighted;
    private OnChartValueSelectedListener selectionListener;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() { return data; }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public IMarker getMarker() { return marker; }

    public void setMarker(IMarker marker) { this.marker = marker; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { selectionListener = l; }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_SOFTWARE, null);
    }

    /** Re-reads the data after its entries changed. */
    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    /** The chart is drawn at once; the animation only redraws it. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public Highlight getHighlighted() { return highlighted; }

    /** Selects an entry (null clears the selection) and tells the listener. */
    public void highlightValue(Highlight h) {
        highlighted = h;
        // Here the listener is told on every call, unlike the library, whose one-argument
        // highlightValue leaves the listener uncalled.
        if (selectionListener != null) {
            Entry e = h == null ? null : entryFor(h);
            if (e == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(e, h);
        }
        invalidate();
    }

    /** The entry nearest a point of the view, or null when there is none. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where a highlighted entry is drawn, in view pixels. */
    protected abstract float[] positionOf(Highlight h);

    protected abstract void drawChart(Canvas canvas);

    /** The legend's entries: a colour and a label each. */
    protected List<Object[]> legendEntries() {
        List<Object[]> list = new ArrayList<>();
        for (IDataSet<? extends Entry> set : data.getDataSets())
            list.add(new Object[]{set.getColor(0), set.getLabel()});
        return list;
    }

    protected Entry entryFor(Highlight h) {
        IDataSet<? extends Entry> set = data == null ? null : data.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) return null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) return e;
        }
        return null;
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** Height kept under the chart for the legend. */
    protected float legendHeight() {
        return legend.isEnabled() && data != null ? dp(legend.getTextSize()) * 1.6f + dp(legend.getYOffset()) : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawChart(canvas);
        if (legend.isEnabled()) {
            float size = dp(legend.getTextSize()), x = dp(legend.getXOffset());
            float y = getHeight() - dp(legend.getYOffset()) - size * 0.3f;
            paint.setTextSize(size);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTypeface(legend.getTypeface());
            for (Object[] item : legendEntries()) {
                paint.setColor((Integer) item[0]);
                canvas.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, paint);
                x += size * 0.8f + dp(4);
                paint.setColor(legend.getTextColor());
                String label = item[1] == null ? "" : (String) item[1];
                canvas.drawText(label, x, y, paint);
                x += paint.measureText(label) + dp(legend.getXEntrySpace()) + dp(4);
            }
        }
        if (highlighted != null && marker != null) {
            Entry e = entryFor(highlighted);
            if (e != null) {
                float[] pos = positionOf(highlighted);
                marker.refreshContent(e, highlighted);
                marker.draw(canvas, pos[0], pos[1]);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Each tap re-selects the nearest entry, so tapping the one already highlighted keeps
            // it selected, unlike the library, where tapping the highlighted entry again clears
            // the selection.
            highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
