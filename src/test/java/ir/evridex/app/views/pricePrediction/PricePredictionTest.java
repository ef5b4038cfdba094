/*
 * Renders the dollar price chart and checks its data and touch marker. The chart is given a fixed
 * 1000 by 400 size so it can draw. touch() highlights a point in one data set and draws the chart
 * onto a bitmap; in MPAndroidChart, drawing the markers is what refreshes the marker view's
 * content for the highlighted entry. The test then reads the marker's price and date rows for a
 * point with both prices and for a predicted-only point.
 */
package ir.evridex.app.views.pricePrediction;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.highlight.Highlight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.evridex.app.R;

/** The dollar price chart: actual and predicted prices, and the marker of a touched point. */
@RunWith(RobolectricTestRunner.class)
public class PricePredictionTest {

    private static View touch(LineChart chart, float x, float y, int set) {
        // The Highlight names the x, the y and the data set index of the touched entry.
        chart.highlightValue(new Highlight(x, y, set));
        chart.draw(new Canvas(Bitmap.createBitmap(1000, 400, Bitmap.Config.ARGB_8888)));
        // The marker is a view here, so its rows can be read by id.
        return (View) chart.getMarker();
    }

    private static String text(View marker, int id) {
        return ((TextView) marker.findViewById(id)).getText().toString();
    }

    @Test
    public void chartAndItsMarker() {
        PricePredictionActivity screen = Robolectric.buildActivity(PricePredictionActivity.class).setup().get();
        LineChart chart = screen.findViewById(R.id.chart);
        chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Without a size the chart has no area to draw in, and the marker would not be refreshed.
        chart.layout(0, 0, 1000, 400);
        // Two data sets, the actual and the predicted prices; the first holds five entries.
        assertEquals(2, chart.getLineData().getDataSetCount());
        assertEquals(5, chart.getLineData().getDataSetByIndex(0).getEntryCount());
        assertEquals("05/15", chart.getXAxis().getValueFormatter().getFormattedValue(2.7f));
        // The axis formatter labels fractional positions too: 2.7 gets a date, while 4.5 gets an
        // empty label.
        assertEquals("", chart.getXAxis().getValueFormatter().getFormattedValue(4.5f));

        // A point with both prices: both rows, the date of its whole x.
        View marker = touch(chart, 1, 1760000, 0);
        assertEquals("1760000 ریال", text(marker, R.id.Ij));
        assertEquals(View.VISIBLE, marker.findViewById(R.id.wf).getVisibility());
        assertEquals("1155000 ریال", text(marker, R.id.Hj));
        assertEquals("04/15", text(marker, R.id.Fj));

        // A predicted point with no actual price: the dollar row hides; x 2.5 shows the date at 2.
        marker = touch(chart, 2.5f, 1300000, 1);
        assertEquals(View.GONE, marker.findViewById(R.id.wf).getVisibility());
        assertEquals("1300000 ریال", text(marker, R.id.Hj));
        assertEquals("04/30", text(marker, R.id.Fj));
    }
}
