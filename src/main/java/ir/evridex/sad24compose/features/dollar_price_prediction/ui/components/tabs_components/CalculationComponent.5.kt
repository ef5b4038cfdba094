package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.common.date_picker.JalaliDate
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Tab

@Composable
fun TabsComponent(
    tabs: List<Tab>,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit
) {
    // A negative index means no tab is selected. The row still needs a valid index, so it gets 0.
    // With the indicator empty, tab 0 is not marked, because isSelected below checks the raw
    // index.
    val safeSelectedTab = if (selectedTabIndex < 0) 0 else selectedTabIndex

    PrimaryScrollableTabRow(
        edgePadding = 0.dp,
        selectedTabIndex = safeSelectedTab,
        containerColor = Color.Transparent,
        indicator = {},
        divider = {}
    ) {
        tabs.forEachIndexed { index, tab ->
            val isSelected = selectedTabIndex >= 0 && selectedTabIndex == index

            val tabBackgroundColor by animateColorAsState(
                if (isSelected) Color(0xfff3f6f4) else Color(0xfff6f8fb)
            )
            val tabOutlineColor by animateColorAsState(
                if (isSelected) ThemeUtils.colors.predictPricePrimary else Color.Transparent
            )
            val textColor by animateColorAsState(
                if (isSelected) Color(0xff154c28) else Color.Gray
            )
            // Fully qualified because the imported domain Tab shares the simple name.
            androidx.compose.material3.Tab(
                selected = isSelected,
                onClick = { onTabSelected(index) },
                modifier = Modifier
                    .padding(end = 8.dp)
                    .background(tabBackgroundColor, RoundedCornerShape(8.dp))
                    .border(
                        width = if (isSelected) 1.dp else 0.dp,
                        color = tabOutlineColor,
                        shape = RoundedCornerShape(8.dp)
                    )
            ) {
                tab.label(isSelected, textColor)
            }
        }
    }
}

private fun findMatchingTabIndex(
    selectedDate: JalaliDate,
    today: JalaliDate,
    tabs: List<Tab>
): Int {
    val differenceInDays = selectedDate.getDifferenceInDays(today)
    // Gives -1 when no tab value equals the day difference, which TabsComponent shows as no
    // selection.
    return tabs.indexOfFirst { it.value == differenceInDays }
}

private fun JalaliDate.coerceAtMost(maxDate: JalaliDate): JalaliDate {
    // Gives the earlier date, or this when they are equal.
    return if (maxDate.isBefore(this)) maxDate else this
}

/**
 * An accessDay of zero or less never grants access. Otherwise the limit is inclusive.
 */
private fun hasAccess(selectedDate: JalaliDate, today: JalaliDate, accessDay: Int): Boolean =
    accessDay > 0 && selectedDate.getDifferenceInDays(today) <= accessDay
