/*
 * Builds the popup shown over a highlighted point of a price line chart: it reads the real and
 * predicted values found at that point's x and picks a date label for it. refreshContent does all
 * the work on each highlight. It finds the two data sets by label substring, matches entries by x
 * with getExactEntryForX, and chooses a date from the dates list. When the x lies past the end of
 * that list, it uses calculatePredictedDate to count days forward from the last real date.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.core.utils.toCurrencyFormatted
import kotlin.math.abs

/**
 * Entries are expected at integer x positions that index into dates; realPricesCount is the number
 * of real points and decides which branch of the date logic applies.
 */
class CustomMarkerView(
    context: Context,
    layoutResource: Int,
    private val chart: LineChart,
    private val dates: List<String>,
    private val realPricesCount: Int = 0,
    private val predictedPricesCount: Int = 0
) : MarkerView(context, layoutResource) {

    /**
     * The !! makes construction throw if the layout resource lacks any of these four view ids.
     */
    private val tvReal: TextView = findViewById<TextView>(R.id.tvRealPrice)!!
    private val tvPredict: TextView = findViewById<TextView>(R.id.tvPredictedPrice)!!
    private val tvDate: TextView = findViewById<TextView>(R.id.tvDate)!!
    private val realPriceLayout: LinearLayout = findViewById<LinearLayout>(R.id.realPriceLayout)!!
    
    /**
     * Only strings of the form "day/month" are advanced; any other shape or an unparsable part
     * returns lastDate unchanged, and a month outside 1..12 throws an index error that the catch
     * turns into lastDate.
     */
    private fun calculatePredictedDate(lastDate: String, daysToAdd: Int): String {
        try {
            val parts = lastDate.split("/")
            if (parts.size == 2) {
                val day = parts[0].toIntOrNull() ?: return lastDate
                var month = parts[1].toIntOrNull() ?: return lastDate
                
                // Month lengths of the Solar Hijri calendar
                val daysInMonth = intArrayOf(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29)
                
                // Example: "28/12" plus 5 gives 33, which exceeds 29, so it becomes 4 in month 1
                // and returns "4/1".
                var remainingDays = day + daysToAdd
                while (remainingDays > daysInMonth[month - 1]) {
                    remainingDays -= daysInMonth[month - 1]
                    month++
                    if (month > 12) {
                        month = 1
                    }
                }
                
                return "$remainingDays/$month"
            }
        } catch (e: Exception) {
        }
        return lastDate
    }

    /**
     * Uses a linear scan with a small tolerance because x values are floats; returns the first
     * match, or null when the set has no entry at this x.
     */
    private fun getExactEntryForX(dataSet: ILineDataSet, xIndex: Float): Entry? {
        for (i in 0 until dataSet.entryCount) {
            val entry = dataSet.getEntryForIndex(i)
            if (abs(entry.x - xIndex) < 0.0001f) {
                return entry
            }
        }
        return null
    }

    /**
     * Shifts the marker left by half its width and up by its full height, so its bottom centre
     * sits on the highlighted point.
     */
    override fun getOffset(): MPPointF = MPPointF(-(width / 2f), -height.toFloat())

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e == null) return

        val xIndex = e.x

        var realDataSet: ILineDataSet? = null
        var predictDataSet: ILineDataSet? = null

        // When several sets match, the last one wins; a label containing both substrings counts as
        // the real set because that test runs first.
        chart.lineData.dataSets.forEach {
            val set = it
            if (set.label?.contains("دلار") == true) realDataSet = set
            else if (set.label?.contains("پیش") == true) predictDataSet = set
        }

        val realEntry = realDataSet?.let { getExactEntryForX(it, xIndex) }
        val predictEntry = predictDataSet?.let { getExactEntryForX(it, xIndex) }

        // NaN stands for "no entry at this x" in every check below.
        val realPrice = realEntry?.y ?: Float.NaN
        val predictPrice = predictEntry?.y ?: Float.NaN

        if (!realPrice.isNaN()) {
            tvReal.text = realPrice.toString().toCurrencyFormatted()
            realPriceLayout.visibility = VISIBLE
        } else {
            tvReal.text = "قیمت دلار: ندارد"
            // The real-price row is hidden, yet its text is still set.
            realPriceLayout.visibility = GONE
        }

        if (!predictPrice.isNaN()) {
            tvPredict.text = predictPrice.toString().toCurrencyFormatted()
        } else {
            tvPredict.text = "پیش‌بینی: ندارد"
        }

        // The Float is truncated toward zero before it is used as a list index.
        val intX = xIndex.toInt()
        
        val dateText = when {
            intX < realPricesCount && predictPrice.isNaN() -> {
                if (intX >= 0 && intX < dates.size) dates[intX]
                else "تاریخ: نامشخص"
            }
            !predictPrice.isNaN() -> {
                // This is the shared point where the predicted line starts at the last real index,
                // so it takes the last real date.
                if (intX == realPricesCount - 1) {
                    if (realPricesCount - 1 >= 0 && realPricesCount - 1 < dates.size) 
                        dates[realPricesCount - 1]
                    else dates.lastOrNull() ?: "تاریخ: نامشخص"
                }
                else if (dates.size >= realPricesCount + predictedPricesCount && intX < dates.size) {
                    dates[intX]
                } 
                else if (intX < dates.size) {
                    dates[intX]
                } 
                else {
                    // Example: realPricesCount 10 and intX 12 add 3 days to the date at index 9.
                    val lastDate = if (realPricesCount - 1 >= 0 && realPricesCount - 1 < dates.size) 
                                    dates[realPricesCount - 1] 
                                  else dates.lastOrNull() ?: "تاریخ: نامشخص"
                    if (lastDate != "تاریخ: نامشخص") 
                        calculatePredictedDate(lastDate, intX - (realPricesCount - 1))
                    else lastDate
                }
            }
            else -> "تاریخ: نامشخص"
        }

        tvDate.text = dateText

        // Called after the text changes, because the base implementation re-measures and lays out
        // the marker with the new content.
        super.refreshContent(e, highlight)
    }
}
