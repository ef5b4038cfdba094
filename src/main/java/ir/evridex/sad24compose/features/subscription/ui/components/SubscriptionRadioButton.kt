/*
 * Draws one selectable subscription plan as a bordered row: a custom circular radio indicator and
 * the plan title on the left, and a discount badge, a struck-through original price and the
 * current price on the right. SubscriptionRadioItem keeps no selection state of its own. The
 * caller passes selected and onClick, and so decides which item is chosen. The theme's
 * predictPricePrimary color drives both the row border and the indicator, so they stay matched
 * when selection changes.
 */
package ir.evridex.sad24compose.features.subscription.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.toCurrencyFormatted
import ir.evridex.sad24compose.features.subscription.domain.models.ServiceItem

/**
 * Draws a 24dp circle whose fill animates to selectedColor when selected and to white otherwise.
 * The border color switches at once rather than animating.
 */
@Composable
private fun CustomRadioButton(
    selected: Boolean,
    selectedColor: Color
) {

    val animatedColor by animateColorAsState(
        targetValue = if (selected) selectedColor else Color.White,
        label = "RadioButtonColor"
    )

    Box(
        modifier = Modifier
            .size(24.dp)
            .clip(shape = CircleShape)
            .border(
                width = 2.dp,
                color = if (selected) selectedColor else Color.Gray,
                shape = CircleShape
            )
            .background(animatedColor),
        contentAlignment = Alignment.Center
    ) {
        if (selected) {
            // The outer 2dp border leaves exactly 20dp inside. This inner circle's 5dp white
            // border leaves a 10dp colored dot, with a white ring between it and the outer border.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(shape = CircleShape)
                    .border(
                        width = 5.dp,
                        color = Color.White,
                        shape = CircleShape
                    )
                    .background(selectedColor),
            )
        }
    }
}

@Composable
fun SubscriptionRadioItem(
    item: ServiceItem,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val predictPricePrimary = ThemeUtils.colors.predictPricePrimary
    val unselectedColor = Color(0xFFE0E0E0)
    // Only the border color animates. The border width jumps straight from 1dp to 2dp when
    // selected changes.
    val borderColor by animateColorAsState(
        targetValue = if (selected) predictPricePrimary else unselectedColor,
        label = "BorderColor"
    )

    // Modifier order matters here. The bottom 12dp padding sits outside the clip, border and click
    // area, so it spaces stacked rows apart without being tappable. The final 16dp padding is
    // inside the border and the click area. A null indication means a tap shows no ripple.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(
                BorderStroke(if (selected) 2.dp else 1.dp, borderColor),
                RoundedCornerShape(12.dp)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(vertical = 16.dp, horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,

        ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CustomRadioButton(selected, predictPricePrimary)
            // A null title renders as empty text, so the radio indicator still lines up.
            Text(
                text = item.title ?: "",
                modifier = Modifier.padding(start = 12.dp),
                style = ThemeUtils.typography.regular
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The double-bang operator requires discountPercentage to be non-null; a null
                // value throws NullPointerException. The badge appears only for values above zero,
                // for example 20 renders "20%".
                if (item.discountPercentage!! > 0) {
                    Text(
                        "${item.discountPercentage}%",
                        style = ThemeUtils.typography.medium.copy(fontSize = 12.sp),
                        color = Color.White,
                        modifier = Modifier
                            .clip(RoundedCornerShape(20.dp))
                            .background(Color(0xFFFD850D))
                            .padding(horizontal = 4.dp, vertical = 1.dp)

                    )
                    // The gap exists only when the badge does, so the original price sits flush
                    // otherwise.
                    Spacer(modifier = Modifier.width(6.dp))
                }
                // The original price is always shown struck through, even when there is no
                // discount. It is converted to a string first, then formatted with its currency
                // unit.
                Text(
                    text = item.originalPrice.toString().toCurrencyFormatted(withUnit = true),
                    style = ThemeUtils.typography.regular.copy(
                        color = Color(0xFF707070),
                        fontSize = 12.sp,
                        textDecoration = TextDecoration.LineThrough
                    ),
                )
            }
            // The current price is stacked under the original-price row and right-aligned by the
            // column's End alignment.
            Text(
                text = item.price.toString().toCurrencyFormatted(withUnit = true),
                style = ThemeUtils.typography.medium.copy(fontSize = 16.sp)
            )
        }
    }
}
