package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.components.AppBottomSheet
import ir.evridex.sad24compose.common.components.DashedDivider
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.toCurrencyFormatted
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.HelpModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.ReturnInvestment
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.bottom_sheet.HelpBottomSheet

// Draws the return-on-investment panel: the sheet with help text and the list of
// investment rows.
@Composable
fun ReturnInvestment(data: List<ReturnInvestment>?) {
    // Both pieces of state outlive recompositions. The sheet shows whichever help item was last
    // tapped.
    val showHelpBottomSheet = remember { mutableStateOf(false) }
    val selectedHelpItem = remember { mutableStateOf<HelpModel?>(null) }

    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        AppBottomSheet(
            isHidden = showHelpBottomSheet.value,
            header = selectedHelpItem.value?.title.orEmpty(),
            onHidden = { showHelpBottomSheet.value = false },
            content = {
                HelpBottomSheet(
                    item = selectedHelpItem.value?.description.orEmpty(),
                    longDescription = selectedHelpItem.value?.longDescription.orEmpty(),
                ) {
                    // The action handed back by HelpBottomSheet runs first, and only then is the
                    // sheet flag cleared.
                    it()
                    showHelpBottomSheet.value = false
                }
            })

        Text("بازدهی سرمایه", style = ThemeUtils.typography.medium)

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp), color = Color(0xFFF7F7F7)
        )

        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // A null list draws no rows. A percent that does not parse counts as 0.0, so it gets
            // the down icon and the red colour, the same as zero.
            data?.forEachIndexed { index, item ->
                val percentValue = item.percent.toDoubleOrNull() ?: 0.0
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = item.title, style = ThemeUtils.typography.regular)
                            if (item.helpModel != null) {
                                // This interaction source exists only for rows that have help.
                                // With no indication, tapping the icon shows no ripple.
                                val interactionSource = remember { MutableInteractionSource() }

                                Icon(
                                    painter = painterResource(id = R.drawable.ic_question_circle),
                                    contentDescription = null,
                                    modifier = Modifier.clickable(
                                        interactionSource = interactionSource,
                                        indication = null
                                    ) {
                                        // The item is stored before the flag is raised, so the
                                        // sheet header and text read this row's help on the same
                                        // recomposition.
                                        selectedHelpItem.value = item.helpModel
                                        showHelpBottomSheet.value = true
                                    },
                                    tint = Color.Unspecified
                                )
                            }
                        }
                        Text(
                            text = item.price.toCurrencyFormatted(useToman = true),
                            style = ThemeUtils.typography.bold.copy(fontSize = 16.sp)
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Only a strictly positive percent counts as a rise. Zero falls
                                // through to the down icon.
                                Icon(
                                    painter = painterResource(id = if (percentValue > 0) R.drawable.ic_up_chart else R.drawable.ic_down_chart),
                                    contentDescription = null,
                                    tint = Color.Unspecified
                                )
                                // The minus sign is stripped because the icon and colour already
                                // show the direction, so "-2.5" prints as "(2.5%)". Left-to-right
                                // direction keeps the brackets and percent sign in this order
                                // inside right-to-left text.
                                Text(
                                    "(${item.percent.replace("-", "")}%)",
                                    style = ThemeUtils.typography.regular.copy(
                                        color = Color(
                                            if (percentValue > 0) 0xFF5BC85F else 0xFFE60C47
                                        ),
                                        textDirection = TextDirection.Ltr
                                    )
                                )
                            }
                            Text(
                                text = item.date,
                                style = ThemeUtils.typography.regular.copy(Color(0xFFA6A6A6))
                            )
                        }
                    }
                    // If the chart image fails to load, the error drawable takes its place. Crop
                    // keeps every row's image at the same 120dp width.
                    AsyncImage(
                        model = item.chart,
                        contentDescription = "تصویر نمونه",
                        modifier = Modifier.width(120.dp),
                        error = painterResource(R.drawable.error_vector),
                        contentScale = ContentScale.Crop
                    )
                }

                // Dividers go only between rows, so a single row gets none and the last row never
                // has one below it.
                if (index != data.lastIndex) {
                    DashedDivider(
                        color = Color(0xFFE7E7E7),
                        dashWidth = 2.dp
                    )
                }
            }
        }
    }
}
