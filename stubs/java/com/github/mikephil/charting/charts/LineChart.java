// Stand-in for MPAndroidChart (com.github.mikephil.charting): a line chart. Each data set is drawn
// plainly as straight segments between its entries, with its colour, width, dashes, circles,
// fill and value texts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() { return data; }

    @Override
    protected void drawChart(Canvas canvas) {
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) path.moveTo(pixelX(e.getX()), pixelY(e.getY()));
                else path.lineTo(pixelX(e.getX()), pixelY(e.getY()));
            }
            if (line != null && line.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                float bottom = content()[3];
                fill.lineTo(pixelX(set.getEntryForIndex(set.getEntryCount() - 1).getX()), bottom);
                fill.lineTo(pixelX(set.getEntryForIndex(0).getX()), bottom);
                fill.close();
                // The fill uses the set's colour at a fixed alpha of 60, unlike the library, which
                // uses its own fill colour and fill alpha.
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(0));
                paint.setAlpha(60);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(line != null ? line.getLineWidth() : 1f));
            float[] dash = line != null ? line.getDash() : null;
            paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dash[2]));
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = pixelX(e.getX()), y = pixelY(e.getY());
                if (line != null && line.isDrawCirclesEnabled()) {
                    paint.setColor(line.getCircleColor());
                    // Circles here are solid, unlike the library, which by default punches a hole
                    // in each one.
                    canvas.drawCircle(x, y, dp(line.getCircleRadius()), paint);
                }
                if (line != null && line.isDrawValuesEnabled()) {
                    paint.setColor(set.getColor(0));
                    paint.setTextSize(dp(line.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(line.formatValue(e.getY()), x, y - dp(5), paint);
                }
            }
        }
        // No highlight lines are drawn through the selected entry in this stub, unlike the
        // library, which draws them by default.
        drawXAxis(canvas);
    }
}
