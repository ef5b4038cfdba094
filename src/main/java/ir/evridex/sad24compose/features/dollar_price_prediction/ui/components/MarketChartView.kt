/*
 * Draws a price line and a prediction line by wrapping a chart view in Compose. Each float list
 * becomes entries whose x is the list index, and these are remembered so the list instance stays
 * the same until its input changes. The factory builds and styles the chart once, and the update
 * block runs on later recompositions. The update block rebuilds the marker when the day list
 * instance changes, and rebuilds both data sets when the chart's entries are not the remembered
 * lists. Data set styling is written in both blocks, so a change to one must be copied to the
 * other.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components

import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import ir.evridex.sad24compose.R

@Composable
fun MarketChartView(
    modifier: Modifier = Modifier,
    prices: List<Float> = emptyList(),
    predictions: List<Float> = emptyList(),
    chartDays: List<String> = emptyList()
) {
    // Both series start at x = 0, so with prices [10, 11] and predictions [12] the prediction
    // point sits above the first price, not after the last.
    val priceEntries = remember(prices) {
        prices.mapIndexed { index, value -> Entry(index.toFloat(), value) }
    }
    val predictionEntries = remember(predictions) {
        predictions.mapIndexed { index, value -> Entry(index.toFloat(), value) }
    }
    // The delegated state is read on each access, so the formatter and the update block see the
    // newest day list without the chart being rebuilt.
    val dayLabels by rememberUpdatedState(chartDays)

    AndroidView(
        factory = { context ->
            LineChart(context).apply {
                // Enable hardware acceleration
                setHardwareAccelerationEnabled(true)

                // Create datasets
                val priceDataSet = LineDataSet(priceEntries, "قیمت دلار").apply {
                    color = Color.parseColor("#4CAF50")
                    setLineWidth(2f)
                    setCircleRadius(2.5f)
                    mode = LineDataSet.Mode.CUBIC_BEZIER
                    setDrawValues(true)
                    setCircleColor(Color.parseColor("#4CAF50"))
                    setDrawFilled(false)
                    setDrawCircleHole(false)
                }

                // Styled like the price set except for its blue color, near-zero circle radius and
                // dashed line.
                val predictionDataSet = LineDataSet(predictionEntries, "پیش‌بینی قیمت").apply {
                    color = Color.parseColor("#2979FF")
                    setLineWidth(2f)
                    setCircleRadius(0.1f)
                    mode = LineDataSet.Mode.CUBIC_BEZIER
                    setDrawValues(true)
                    setCircleColor(Color.parseColor("#2979FF"))
                    setDrawFilled(false)
                    setDrawCircleHole(false)
                    // Dashes are 10 units drawn and 3 units skipped, starting at phase 0.
                    enableDashedLine(10f, 3f, 0f)
                }

                // The price set must stay at index 0 and predictions at index 1, because the
                // update block checks entries by those positions.
                data = LineData(priceDataSet, predictionDataSet)

                // Basic setup
                description.isEnabled = false
                // With both y axes off, no value scale is drawn, and values appear only through
                // setDrawValues on each set.
                axisRight.isEnabled = false
                axisLeft.isEnabled = false

                // Disable zoom
                setScaleEnabled(false)
                setPinchZoom(false)
                setDoubleTapToZoomEnabled(false)
                setDrawGridBackground(false)
                setDrawBorders(false)

                // Disable legend
                legend.isEnabled = false

                // Configure X axis
                xAxis.apply {
                    setDrawGridLines(false)
                    // A step of 1 puts x values on whole numbers, matching the entry indices and
                    // the day label positions.
                    granularity = 1f
                    position = XAxis.XAxisPosition.BOTTOM
                    textSize = 12f
                    setDrawAxisLine(false)
                    setDrawGridLines(false)
                    setDrawLabels(false)
                    spaceMin = 0f
                    valueFormatter = object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            // toInt truncates toward zero, so 2.7 gives index 2, while an index at
                            // or past the label count, such as 3 with three labels, gives an empty
                            // string.
                            val index = value.toInt()
                            return if (index >= 0 && index < dayLabels.size) dayLabels[index] else ""
                        }
                    }
                }

                // Clear the highlight when the touch hits no entry
                setOnTouchListener { _, event ->
                    val highlight = getHighlightByTouchPoint(event.x, event.y)
                    if (highlight == null) {
                        highlightValue(null)
                    }
                    // Returning false leaves the event unconsumed, so the chart's own touch
                    // handling still runs after this check.
                    false
                }

                invalidate()
            }
        },
        modifier = modifier,
        update = { chart ->
            val currentData = chart.data as? LineData
            val needsReCreation = currentData == null ||
                    currentData.dataSetCount != 2 ||
                    (currentData.getDataSetByIndex(0) as? LineDataSet)?.entries !== priceEntries ||
                    (currentData.getDataSetByIndex(1) as? LineDataSet)?.entries !== predictionEntries

            // The marker is made on the first update and again whenever the day list changes.
            if (chart.tag !== dayLabels) {
                // The tag holds the list instance the marker was built for, and the check is by
                // reference, so a new but equal list still rebuilds the marker.
                chart.tag = dayLabels
                val marker = CustomMarkerView(chart.context, R.layout.custom_marker_view, chart, dayLabels)
                marker.chartView = chart
                chart.marker = marker
            }

            if (needsReCreation) {
                val priceDataSet = LineDataSet(priceEntries, "قیمت دلار").apply {
                    color = Color.parseColor("#4CAF50")
                    setLineWidth(2f)
                    setCircleRadius(2.5f)
                    mode = LineDataSet.Mode.CUBIC_BEZIER
                    setDrawValues(true)
                    setCircleColor(Color.parseColor("#4CAF50"))
                    setDrawFilled(false)
                    setDrawCircleHole(false)
                }
                val predictionDataSet = LineDataSet(predictionEntries, "پیش‌بینی قیمت").apply {
                    color = Color.parseColor("#2979FF")
                    setLineWidth(2f)
                    setCircleRadius(0.1f)
                    mode = LineDataSet.Mode.CUBIC_BEZIER
                    setDrawValues(true)
                    setCircleColor(Color.parseColor("#2979FF"))
                    setDrawFilled(false)
                    setDrawCircleHole(false)
                    enableDashedLine(10f, 3f, 0f)
                }
                // Only the data is replaced, so the axis, touch and zoom settings made in the
                // factory stay on the chart.
                chart.data = LineData(priceDataSet, predictionDataSet)
                chart.invalidate()
            }
        }
    )
}
