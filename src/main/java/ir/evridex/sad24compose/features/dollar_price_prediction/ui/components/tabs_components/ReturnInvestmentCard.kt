/*
 * Renders a card of return-on-investment rows taken from GoldInvestment.returnInvestment, grouped
 * by section: main rows first, then a full-width rule, then the annual_profit rows, then the
 * break_event_point rows. ReturnInvestment draws each row through ReturnInvestmentItem and passes
 * it a callback. When a row's info icon is tapped, the callback stores that row's help model in
 * remembered state and then raises a flag. The flag opens a bottom sheet holding HelpDialog.
 * Closing the sheet either way clears the flag. Rows in the predict_return section are not drawn
 * by this card, since it only iterates the other three sections.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.components.BottomSheetDialog
import ir.evridex.sad24compose.common.components.DashedDivider
import ir.evridex.sad24compose.common.components.HelpDialog
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.rtlLayout
import ir.evridex.sad24compose.core.utils.toCurrencyFormatted
import ir.evridex.sad24compose.core.utils.toCurrencySeparator
import ir.evridex.sad24compose.core.utils.toPersianNumber
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.GoldInvestment
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.HelpModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.ReturnCapitalTrend
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.ReturnInvestment
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.ReturnSection

@Composable
fun ReturnInvestment(
    modifier: Modifier = Modifier,
    data: GoldInvestment
) {
    // Controls whether the help bottom sheet is composed; it is remembered so the value survives
    // recomposition.
    val showHelpDialog = remember { mutableStateOf(false) }
    // Holds the help model of the most recently tapped row and starts as HelpModel.empty(). The
    // click handlers set it before raising the flag, so the sheet opens with the tapped row's
    // content.
    val tempModel = remember { mutableStateOf<HelpModel>(HelpModel.empty()) }

    Card(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                2.dp,
                shape = RoundedCornerShape(12.dp),
                spotColor = Color.DarkGray.copy(0.05f)
            )
            .background(ThemeUtils.colors.white, RoundedCornerShape(12.dp))
    ) {
        // The children are spaced 16dp apart, so the main rows, the rule and the two grouped
        // columns are separated without extra padding.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Show main items
            data.returnInvestment.forEachIndexed { index, it ->
                if (it.section == ReturnSection.main) {
                    ReturnInvestmentItem(it) {
                        tempModel.value = it.helpModel
                        showHelpDialog.value = true
                    }
                    // Here index counts positions in the full list, not among main rows. A divider
                    // is drawn only when the next entry is also main. For [main, main,
                    // annual_profit], index 0 gets a divider and index 1 does not. The lastIndex
                    // check comes first so that index + 1 is never read past the end.
                    if (index != data.returnInvestment.lastIndex && data.returnInvestment[index + 1].section == ReturnSection.main) {
                        DashedDivider(color = Color(0xFFDFE1E8), thickness = 2.dp)
                    }
                }
            }

            // Separates the main rows from the grouped sections and is drawn even when the list
            // has no main rows.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFDFE1E8),
                thickness = .6.dp
            )

            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // Show grouped "annual_profit"
                data.returnInvestment
                    .filter { it.section == ReturnSection.annual_profit }
                    .forEachIndexed { index, it ->
                        ReturnInvestmentItem(it) {
                            tempModel.value = it.helpModel
                            showHelpDialog.value = true
                        }
                        // Here index is the position within the filtered annual_profit list, so
                        // comparing it to that list's lastIndex puts dividers only between
                        // annual_profit rows and never after the last one. The filter is rebuilt
                        // on every iteration.
                        if (index != data.returnInvestment.filter { t -> t.section == ReturnSection.annual_profit }.lastIndex) {
                            DashedDivider(color = Color(0xFFDFE1E8), thickness = 2.dp)
                        }
                    }
            }

            // The break-even rows are listed without dividers between them.
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // Show grouped "break_event_point"
                data.returnInvestment
                    .filter { it.section == ReturnSection.break_event_point}
                    .forEachIndexed { index, it ->
                        ReturnInvestmentItem(it) {
                            tempModel.value = it.helpModel
                            showHelpDialog.value = true
                        }
                    }
            }
        }
    }

    // The sheet exists only while the flag is true, and it shows whatever model was stored last.
    if (showHelpDialog.value) {
        BottomSheetDialog(
            onDismissRequest = {
                showHelpDialog.value = false
            }
        ) {
            // Both the dismiss request and the bottom action button set the flag to false, so
            // either one closes the sheet.
            HelpDialog(
                model = tempModel.value,
                bottomActionText = "متوجه شدم",
                onBottomActionClick = { showHelpDialog.value = false }
            )
        }
    }
}

// Separate composable for each ROI item
@Composable
private fun ReturnInvestmentItem(
    item: ReturnInvestment,
    onInfoClick: () -> Unit
) {
    // Supplies maxWidth, which is used below to cap the value text at 90% of the row width.
    BoxWithConstraints{
        val mSize = maxWidth
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(3.dp)
            ) {
                // The info icon appears only when the help body has text, so a row without help
                // cannot open an empty sheet. A null item.color falls back to the theme's black,
                // here and in every text below.
                if (item.helpModel.body.isNotEmpty()) {
                    Icon(
                        painter = painterResource(R.drawable.ic_info),
                        contentDescription = null,
                        tint = item.color ?: ThemeUtils.colors.black,
                        modifier = Modifier.rtlLayout()
                            .clickable {
                                onInfoClick.invoke()
                            }
                    )
                }
                Text(
                    text = item.title,
                    style = ThemeUtils.typography.medium,
                    color = item.color ?: ThemeUtils.colors.black,
                    modifier = Modifier.weight(1f)
                )
            }



            // The value column stacks its texts and aligns them to the end of the row, opposite
            // the title.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End
            ) {

                // All four ReturnSection values are handled: the first branch covers three
                // sections and predict_return has its own branch.
                when (item.section) {
                    ReturnSection.main, ReturnSection.annual_profit, ReturnSection.break_event_point -> {
                        // Only these three exact titles get the value and unit on one line plus a
                        // green percentage line built from the same value. Any other title falls
                        // to the else branch, which stacks the value above the unit.
                        if (item.title == "سود سالیانه" || item.title == "نرخ برگشت سرمایه" || item.title == "قیمت نقطه سر به سر") {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(3.dp)
                            ) {
                                Text(
                                    text = item.value.toCurrencySeparator(),
                                    style = ThemeUtils.typography.medium,
                                    color = item.color ?: ThemeUtils.colors.black,
                                )
                                Text(
                                    text = item.unit,
                                    style = ThemeUtils.typography.regular,
                                    color = item.color ?: ThemeUtils.colors.black,
                                )

                            }

                            // The same item.value is shown again with Persian digits and a leading
                            // percent sign. Left-to-right text direction keeps the sign before the
                            // digits inside the right-to-left layout.
                            Text(
                                text = "%${item.value.toPersianNumber()}",
                                style = ThemeUtils.typography.regular.copy(textDirection = TextDirection.Ltr),
                                color = Color(0xFF35B979)
                            )
                        } else {
                            // Capped at 90% of the width measured by BoxWithConstraints, so a long
                            // formatted value wraps instead of pushing into the title.
                            Text(
                                text = item.value.toCurrencySeparator(),
                                style = ThemeUtils.typography.medium,
                                color = item.color ?: ThemeUtils.colors.black,
                                modifier = Modifier.widthIn(max = mSize * .9f)
                            )

                            Text(
                                text = item.unit,
                                style = ThemeUtils.typography.regular,
                                color = item.color ?: ThemeUtils.colors.black
                            )
                        }

                    }

                    // Renders the same stacked value and unit as the else branch above, including
                    // the 90% width cap.
                    ReturnSection.predict_return -> {
                        Text(
                            text = item.value.toCurrencySeparator(),
                            style = ThemeUtils.typography.medium,
                            color = item.color ?: ThemeUtils.colors.black,
                            modifier = Modifier.widthIn(max = mSize * .9f)
                        )

                        Text(
                            text = item.unit,
                            style = ThemeUtils.typography.regular,
                            color = item.color ?: ThemeUtils.colors.black
                        )
                    }
                }

            }

        }
    }

}
