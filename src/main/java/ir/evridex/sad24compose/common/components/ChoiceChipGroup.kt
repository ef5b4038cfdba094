/*
 * Draws a horizontal row of rounded chips, one per Sentiment in list order, and reports taps
 * through onItemSelected without keeping any selection state of its own. The caller owns selected
 * and must pass the new value back for the highlight to move. Colors come from the dark or light
 * app scheme chosen by ThemeManager.isDarkTheme.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.evridex.sad24compose.common.theme.ThemeManager
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.common.theme.theme_colors.DarkAppColorScheme
import ir.evridex.sad24compose.common.theme.theme_colors.LightAppColorScheme
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Sentiment

@Composable
fun ChoiceChipGroup(
    items: List<Sentiment>,
    selected: Sentiment?,
    onItemSelected: (Sentiment) -> Unit
) {
    val appColorScheme = if (ThemeManager.isDarkTheme) DarkAppColorScheme else LightAppColorScheme

    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items.forEach { item ->
            val isSelected = item == selected
            Box(
                modifier = Modifier
                    .background(
                        if (isSelected) appColorScheme.predictPricePrimary else Color(0xFFF7F9FC),
                        RoundedCornerShape(20.dp)
                    )
                    .border(1.dp, appColorScheme.predictPricePrimary, RoundedCornerShape(20.dp))
                    .padding(horizontal = 12.dp, vertical = 4.dp)
                    .clickable {
                        // Tapping the chip that is already selected calls back again, and nothing
                        // here deselects it.
                        onItemSelected(item)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = item.title ?: "ندارد",
                    fontSize = 14.sp,
                    style = ThemeUtils.typography.regular.copy(
                        color = if (isSelected) Color.White else appColorScheme.predictPricePrimary
                    )
                )
            }
        }
    }
}
