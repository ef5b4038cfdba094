/*
 * Renders a pill-shaped, tappable chip that fades between a filled selected look and a transparent
 * unselected look, or shows a small spinner instead of its label while loading. The chip keeps no
 * selection state of its own: any tap only calls onSelected, and its look changes only when the
 * caller passes a new isSelected.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.common.theme.ThemeUtils

@Composable
fun SelectableChip(isLoading: Boolean, text: String, isSelected: Boolean, onSelected: () -> Unit) {
    // Changing isSelected animates the fill toward the theme's predictPricePrimary or back to
    // transparent, so the change fades instead of jumping.
    val backgroundColor by animateColorAsState(
        targetValue = if (isSelected) ThemeUtils.colors.predictPricePrimary else Color.Transparent
    )

    val textColor by animateColorAsState(
        targetValue = if (isSelected) Color.White else Color.Black
    )

    // The 100 dp radius is clamped to half the chip's height, so any chip shorter than 200 dp gets
    // fully round ends.
    val shape = RoundedCornerShape(100.dp)

    // Clip and background come before padding so the fill covers the padded area, and clickable
    // sits outside the padding so the whole pill takes taps; indication = null turns off the
    // ripple.
    val modifier = Modifier
        .clip(shape)
        .background(backgroundColor)
        .widthIn(min = 60.dp)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { onSelected() }
        )
        .padding(horizontal = 12.dp, vertical = 8.dp)

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
    ) {
        // While loading, the spinner replaces the label rather than overlaying it, and taps still
        // reach onSelected.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(17.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
        } else {
            Text(
                text = text,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeUtils.typography.medium
            )
        }
    }
}
