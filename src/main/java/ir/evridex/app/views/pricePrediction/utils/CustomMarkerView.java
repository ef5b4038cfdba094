/*
 * Fills a chart marker with the dollar price, the predicted price and the date for the highlighted
 * point. Each refresh finds the chart's two line data sets by label text. It looks up the entry at
 * exactly the highlighted x in each set and formats the y values as whole rials. The date is
 * looked up from the supplied list using the integer part of x. The dollar row is hidden when the
 * dollar set has no point at that x.
 */
package ir.evridex.app.views.pricePrediction.utils;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import ir.evridex.app.R;

import java.util.List;

/**
 * کلاس سفارشی‌شده برای نمایش اطلاعات قیمت و تاریخ در MarkerView
 */
public class CustomMarkerView extends MarkerView {

    private final TextView predictedPriceText;
    private final TextView dollarPriceText;
    private final TextView dateText;
    /**
     * Indexed by the integer part of an entry's x, so x values are expected to run from 0 to
     * dates.size() - 1.
     */
    private final List<String> dates;
    /**
     * Read again on every refresh, so data sets swapped into the chart after construction are
     * still found.
     */
    private final LineChart chart;

    // LinearLayout فقط برای ردیف قیمت دلار
    private final LinearLayout dollarPriceLayout;

    /**
     * سازنده: شامل ضمیمه کردن عناصر سفارشی در MarkerView
     */
    public CustomMarkerView(Context context, int layoutResource, LineChart chart, List<String> dates) {
        super(context, layoutResource);
        this.chart = chart;
        this.dates = dates;

        dollarPriceText = findViewById(R.id.Ij);
        predictedPriceText = findViewById(R.id.Hj);
        dateText = findViewById(R.id.Fj);

        dollarPriceLayout = findViewById(R.id.wf);
    }

    /**
     * یافتن ورودی‌ای که مقدار x آن دقیقاً برابر مقدار داده‌شده است؛ در غیر این صورت null
     */
    private Entry getExactEntryForX(ILineDataSet dataSet, float x) {
        // Linear scan over every entry, matching x within 0.0001 to absorb float error. It returns
        // the first match, or null when the set has no point at this x, for example where the
        // prediction line starts later than the dollar line.
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            Entry e = dataSet.getEntryForIndex(j);
            if (Math.abs(e.getX() - x) < 0.0001f) {
                return e;
            }
        }
        return null;
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so it sits centered
        // above the touched point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float xVal = e.getX();

        ILineDataSet dollarDataSet = null;
        ILineDataSet predictedDataSet = null;

        LineData data = chart.getLineData();
        List<ILineDataSet> dataSets = data.getDataSets();

        // A label containing the dollar text is checked first, so a label containing both texts
        // counts as the dollar set. If several labels match, the last one wins.
        for (ILineDataSet dataSet : dataSets) {
            if (dataSet.getLabel().contains("دلار")) {
                dollarDataSet = dataSet;
            } else if (dataSet.getLabel().contains("پیش")) {
                predictedDataSet = dataSet;
            }
        }

        // NaN marks "no value found", since 0 could be a real price.
        float dollarY = Float.NaN;
        float predictedY = Float.NaN;

        if (dollarDataSet != null) {
            Entry dollarEntry = getExactEntryForX(dollarDataSet, xVal);
            if (dollarEntry != null) {
                dollarY = dollarEntry.getY();
            }
        }

        if (predictedDataSet != null) {
            Entry predictedEntry = getExactEntryForX(predictedDataSet, xVal);
            if (predictedEntry != null) {
                predictedY = predictedEntry.getY();
            }
        }

        // فقط در صورتی که داده دلار وجود داشته باشد، مقدار دلار را نشان بده
        if (!Float.isNaN(dollarY)) {
            // The cast truncates toward zero, so a y of 512345.7 shows as 512345.
            dollarPriceText.setText(((int) dollarY) + " ریال");
            dollarPriceLayout.setVisibility(VISIBLE);
        } else {
            dollarPriceText.setText("قیمت دلار: ندارد");
            dollarPriceLayout.setVisibility(GONE);
        }

        // نمایش مقدار پیش‌بینی شده
        if (!Float.isNaN(predictedY)) {
            predictedPriceText.setText(((int) predictedY) + " ریال");
        } else {
            predictedPriceText.setText("پیش\u200cبینی: ندارد");
        }

        // Truncation also maps x = 3.9 to dates[3] and x = -0.5 to index 0. Anything outside the
        // list shows the unknown-date text.
        int roundedXVal = (int) xVal;
        if (roundedXVal >= 0 && roundedXVal < dates.size()) {
            dateText.setText(dates.get(roundedXVal));
        } else {
            dateText.setText("تاریخ: نامشخص");
        }

        // Called last so the marker is re-measured after its texts have changed.
        super.refreshContent(e, highlight);
    }
}
