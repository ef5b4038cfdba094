// Stand-in for MPAndroidChart (com.github.mikephil.charting): a pie chart. Each entry is a slice
// sized by its share of the total, in the data set's colour of the same index, with its label and
// value text at its middle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f, centerTextSize = 12f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntryLabelColor(int color) { entryLabelColor = color; }

    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; }

    public void setCenterTextSize(float size) { centerTextSize = size; }

    private float total() {
        float sum = 0;
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) sum += Math.abs(set.getEntryForIndex(i).getValue());
        return sum;
    }

    private RectF circle() {
        float size = Math.min(getWidth(), getHeight() - legendHeight()) - dp(10);
        float cx = getWidth() / 2f, cy = (getHeight() - legendHeight()) / 2f;
        return new RectF(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
    }

    /** The slice at a point: the slice whose angles hold the point's angle around the centre. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null || total() == 0) return null;
        RectF c = circle();
        if (Math.hypot(x - c.centerX(), y - c.centerY()) > c.width() / 2) return null;
        double angle = (Math.toDegrees(Math.atan2(y - c.centerY(), x - c.centerX())) + 360 + 90) % 360;
        PieDataSet set = data.getDataSet();
        float start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = 360f * Math.abs(e.getValue()) / total();
            // Each slice's highlight gets x 0 here, since every PieEntry has x 0, whereas the
            // library gives the touched slice's index as x.
            if (angle >= start && angle < start + sweep) return new Highlight(e.getX(), e.getY(), 0);
            start += sweep;
        }
        return null;
    }

    @Override
    protected float[] positionOf(Highlight h) {
        RectF c = circle();
        // In this stub the marker always goes to the pie's centre, whereas the library places it
        // out along the touched slice.
        return new float[]{c.centerX(), c.centerY()};
    }

    @Override
    protected List<Object[]> legendEntries() {
        List<Object[]> list = new ArrayList<>();
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++)
            list.add(new Object[]{set.getColor(i), set.getEntryForIndex(i).getLabel()});
        return list;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float total = total();
        if (total == 0) return;
        RectF c = circle();
        PieDataSet set = data.getDataSet();
        float start = -90;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = 360f * Math.abs(e.getValue()) / total;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            // Slices are drawn as full wedges with no hole and no centre text, unlike the library,
            // whose pie has a hole by default.
            canvas.drawArc(c, start, sweep, true, paint);
            double mid = Math.toRadians(start + sweep / 2);
            float tx = c.centerX() + (float) Math.cos(mid) * c.width() / 3;
            float ty = c.centerY() + (float) Math.sin(mid) * c.width() / 3;
            paint.setColor(entryLabelColor);
            paint.setTextAlign(Paint.Align.CENTER);
            if (set.isDrawValuesEnabled()) {
                paint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(set.formatValue(e.getValue()), tx, ty, paint);
            }
            if (e.getLabel() != null && !e.getLabel().isEmpty()) {
                paint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(e.getLabel(), tx, ty + dp(entryLabelTextSize), paint);
            }
            start += sweep;
        }
    }
}
