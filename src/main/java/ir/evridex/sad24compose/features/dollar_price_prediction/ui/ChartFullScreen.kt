/*
 * Draws a full-screen chart header and a vertical list of selectable period chips. ChartFullScreen
 * lays out a white padded column holding a legend row of two labelled colour markers.
 * SelectableChipColumn keeps the highlighted chip's index in its own remembered state. It reports
 * each tap to its caller through a callback. The preview feeds it a fixed list of five periods.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.HelpChart
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.SelectableChip

@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
@Composable
fun ChartFullScreen(navController: NavController) {
    var selectedPeriod by remember { mutableStateOf("7d") } // مقدار پیش‌فرض
    var loading by remember {
        mutableStateOf(false)
    }
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = 16.dp),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp),
        ) {
            // The legend row pairs each label (dollar price, price prediction) with its own
            // colour. A 12 dp spacer keeps the two entries apart.
            Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
                verticalAlignment = Alignment.Top
            ) {
                HelpChart("قیمت دلار", Color(0xFF5BC85F))
                Spacer(modifier = Modifier.width(12.dp))
                HelpChart(
                    "پیش‌بینی قیمت",
                    Color(0xFF125EDA),
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun Preview() {
    // Each value string gives the span in days, from 7d up to 365d, and the name is its display
    // text. isLoading is false throughout, so the preview shows every chip in its idle state.
    val items = listOf(
        PeriodModel(
            name = "7 روز", value = "7d", isLoading = false
        ), PeriodModel(
            name = "1 ماه", value = "30d", isLoading = false
        ), PeriodModel(
            name = "3 ماه", value = "90d", isLoading = false
        ), PeriodModel(
            name = "6 ماه", value = "180d", isLoading = false
        ), PeriodModel(
            name = "1 سال", value = "365d", isLoading = false
        )

    )
    // The callback does nothing here, so a tap only moves the highlight.
    SelectableChipColumn(items, onItemSelected = {})
}

@Composable
fun SelectableChipColumn(
    items: List<PeriodModel>,
    onItemSelected: (PeriodModel) -> Unit
) {
    // The index starts at 0, so the first item is highlighted before any tap. It is remembered by
    // position, not by item. If a new list is shorter than the stored index, no chip matches and
    // none appears selected.
    var selectedIndex by remember { mutableStateOf(0) }

    // The fixed 300 dp height and SpaceBetween spread the chips over the whole box. With five
    // chips, the first sits at the top, the last at the bottom, and the gaps between them are
    // equal.
    Box(
        modifier = Modifier
            .background(Color(0xFFF6F7FB), shape = RoundedCornerShape(20.dp))
            .padding(4.dp)
            .height(300.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Each tap first sets the local index, which recomposes the highlight. It then hands
            // the tapped PeriodModel, not its index, to onItemSelected.
            items.forEachIndexed { index, item ->
                SelectableChip(
                    isLoading = item.isLoading ,
                    text = item.name,
                    isSelected = index == selectedIndex,
                    onSelected = {
                        selectedIndex = index
                        onItemSelected(item)
                    }
                )
            }
        }
    }
}
