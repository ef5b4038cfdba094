/*
 * Draws a row of bars, one per page, where the bar at currentPage is widened to activeWidth and
 * tinted activeColor while the others stay dotSize wide in inactiveColor. Width and color animate,
 * so the caller only passes the new index.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.common.theme.ThemeUtils

/**
 * A currentPage outside 0 until pageCount selects no bar, so every bar stays dotSize wide; a
 * pageCount of zero or less draws an empty row.
 */
@Composable
fun PageIndicator(
    pageCount: Int,
    currentPage: Int,
    modifier: Modifier = Modifier,
    activeColor: Color = ThemeUtils.colors.predictPricePrimary,
    inactiveColor: Color = Color(0xFFE0E0E0),
    dotSize: Dp = 8.dp,
    activeWidth: Dp = 24.dp,
    spacing: Dp = 8.dp
) {
    Directionality(LayoutDirection.Rtl) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(pageCount) { index ->
                val isSelected = index == currentPage

                // These animate calls run once per index in the same order on each recomposition,
                // so each bar keeps its own animation: on a page change the old bar shrinks while
                // the new one grows.
                val width by animateDpAsState(
                    targetValue = if (isSelected) activeWidth else dotSize,
                    label = "DotWidthAnimation"
                )

                val color by animateColorAsState(
                    targetValue = if (isSelected) activeColor else inactiveColor,
                    label = "DotColorAnimation"
                )

                // The corner radius is half of dotSize, so an unselected 8dp bar is a circle and
                // the selected one a pill; with the defaults, three pages and page 1 selected, the
                // widths are 8, 24 and 8 plus two 8dp gaps, 56dp in all.
                Box(
                    modifier = Modifier
                        .height(dotSize)
                        .width(width)
                        .clip(RoundedCornerShape(dotSize / 2))
                        .background(color)
                )
            }
        }
    }
}
