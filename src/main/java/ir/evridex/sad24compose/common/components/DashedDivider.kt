package ir.evridex.sad24compose.common.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A composable that renders a horizontal dashed divider line.
 *
 * @param color The color of the dashed line.
 * @param thickness The thickness of the dashed line.
 * @param dashLength The length of each dash.
 * @param gapLength The length of the gap between dashes.
 * @param startPadding The start padding of the divider.
 * @param endPadding The end padding of the divider.
 * @param modifier The [Modifier] to apply to the divider.
 */
@Composable
fun DashedDivider(
    color: Color = Color.Gray,
    thickness: Dp = 1.dp,
    dashLength: Dp = 8.dp,
    gapLength: Dp = 4.dp,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(thickness)
            .padding(
                start = startPadding,
                end = endPadding
            )
    ) {
        // Dash intervals are in pixels. For example, 8dp and 4dp at density 3 give a 24px dash and
        // a 12px gap, repeating every 36px.
        val thicknessPx = with(density) { thickness.toPx() }
        val dashLengthPx = with(density) { dashLength.toPx() }
        val gapLengthPx = with(density) { gapLength.toPx() }

        // Drawn at mid-height with stroke width equal to the canvas height, so the stroke fills it
        // exactly. Phase 0 starts with a full dash.
        drawLine(
            color = color,
            start = Offset(0f, size.height / 2),
            end = Offset(size.width, size.height / 2),
            strokeWidth = thicknessPx,
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(dashLengthPx, gapLengthPx),
                phase = 0f
            )
        )
    }
}
