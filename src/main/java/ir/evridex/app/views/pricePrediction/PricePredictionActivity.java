/*
 * Shows a line chart comparing two series of price points, actual and predicted, on a shared x
 * scale whose whole-number positions map to date labels. onCreate enables edge-to-edge drawing,
 * inflates the layout through data binding, and then builds the chart once in setupChart.
 * setupChart styles both datasets, hides the axes, legend and description, formats the x axis with
 * date labels, and attaches a marker view.
 */
package ir.evridex.app.views.pricePrediction;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import ir.evridex.app.R;
import ir.evridex.app.databinding.ActivityPricePredictionBinding;
import ir.evridex.app.views.pricePrediction.utils.CustomMarkerView;

import java.util.Arrays;
import java.util.List;

public class PricePredictionActivity extends AppCompatActivity {
    ActivityPricePredictionBinding binding;


    private void setupChart() {
        // Sample data for actual prices
        List<Entry> actualData = Arrays.asList(
                new Entry(0, 550000),
                new Entry(0.5f, 650000),
                new Entry(1, 1760000),
                new Entry(1.5f, 1600000),
                new Entry(2, 2270000)
        );

        // Sample data for predicted prices
        List<Entry> expectedData = Arrays.asList(
                new Entry(0, 1345000),
                new Entry(0.5f, 1600000),
                new Entry(1, 1155000),
                new Entry(1.5f, 1200000),
                new Entry(2, 1465000),
                new Entry(2.5f, 1300000),
                new Entry(2.7f, 1200000),
                new Entry(2.9f, 1220000),
                new Entry(3, 1450000)
        );

        // Create datasets
        LineDataSet actualDataSet = new LineDataSet(actualData, "قیمت دلار");
        // Both series use x values in steps of 0.5, plus 2.7 and 2.9 for the prediction, so the
        // actual line ends at x 2 and the predicted line runs to x 3.
        actualDataSet.setColor(Color.parseColor("#4CAF50"));
        actualDataSet.setCircleColor(Color.parseColor("#4CAF50"));
        actualDataSet.setLineWidth(3f);
        actualDataSet.setDrawValues(false);
        actualDataSet.setCircleRadius(2f);
        // Cubic bezier mode smooths the curve between entries while still passing through each
        // point.
        actualDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        actualDataSet.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.e1));

        LineDataSet expectedDataSet = new LineDataSet(expectedData, "پیش‌بینی قیمت");
        expectedDataSet.setColor(Color.parseColor("#2979FF"));
        expectedDataSet.setCircleColor(Color.parseColor("#2979FF"));
        expectedDataSet.setLineWidth(3f);
        expectedDataSet.setDrawValues(false);
        expectedDataSet.setCircleRadius(2f);
        // Dashes of 10 on and 5 off, with no phase offset, set the predicted line apart from the
        // solid actual line.
        expectedDataSet.enableDashedLine(10f, 5f, 0f);
        expectedDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER); // Smooth line
        expectedDataSet.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.d1));
        // Only this dataset turns filling on, so its drawable is the one painted under a line.
        expectedDataSet.setDrawFilled(true);
        expectedDataSet.setDrawCircles(true);

        // Add datasets to chart
        LineData lineData = new LineData(actualDataSet, expectedDataSet);
        binding.chart.setData(lineData);

        // Chart styling
        binding.chart.getDescription().setEnabled(false);
        binding.chart.getAxisRight().setEnabled(false);
        binding.chart.getAxisLeft().setEnabled(false);
        binding.chart.setDrawGridBackground(false); // Disable grid background
        binding.chart.setDrawBorders(false); // Disable borders
        binding.chart.getXAxis().setDrawAxisLine(false);
        binding.chart.getAxisLeft().setDrawAxisLine(false);
        binding.chart.getLegend().setEnabled(false);

        // Define the x-axis labels
        String[] days = {"04/01", "04/15", "04/30", "05/15", "05/30"};

        // Set the x-axis labels
        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Math.round maps 0.5 to index 1 and 2.5 to index 3. Granularity 1 keeps labels on
                // whole numbers, so "04/01" to "05/15" appear at x 0 to 3.
                int index = Math.round(value); // Round to nearest index
                if (index >= 0 && index < days.length) {
                    return days[index];
                }
                return ""; // Empty string for any out-of-range index
            }
        });
        // Loaded from the app assets each time the chart is built; createFromAsset throws if the
        // font file is not found.
        Typeface customFont = Typeface.createFromAsset(this.getAssets(), "fonts/IRANSansMobile(FaNum)_Medium.ttf");
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelRotationAngle(0f);
        xAxis.setTypeface(customFont);
        // This later size call overrides the earlier 10, so x labels are drawn at size 12.
        xAxis.setTextSize(12f);

        // Custom Marker View
        CustomMarkerView markerView = new CustomMarkerView(this, R.layout.d3, binding.chart, Arrays.asList(days));
        markerView.setChartView(binding.chart);
        binding.chart.setMarker(markerView);

        // Forces a redraw so the new data and styling appear.
        binding.chart.invalidate(); // Refresh the chart
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // The binding must exist before setupChart, which reaches the chart only through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_price_prediction);
        setupChart();

    }
}
