/*
 * Draws a dashed horizontal rule through the middle of a box whose size the caller sets, with a
 * background-coloured circle just past each end. The Canvas comes before the Row in the same Box,
 * so the circles paint over the dashes.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.common.theme.ThemeUtils

@Composable
fun Separator(modifier: Modifier, color: Color) {
    Box(modifier = modifier) {

        // At 2.dp tall and centred, the canvas keeps the dashes on the box's midline whatever
        // height the modifier gives.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .align(Alignment.Center)
        ) {
            // The line runs along the vertical middle with a stroke as wide as the canvas is tall,
            // so it fills the whole band; dashes are 10 px on and 10 px off.
            drawLine(
                color = color,
                start = Offset(0f, size.height / 2),
                end = Offset(size.width, size.height / 2),
                strokeWidth = size.height,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f),

                )

        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // SpaceBetween pins this circle to the left; the -24.dp offset moves its 22.dp span to
            // -24..-2.dp, just outside the left edge.
            Box(
                modifier = Modifier
                    .size(22.dp)
                    .offset(x = (-24).dp)
                    .background(ThemeUtils.colors.background, CircleShape)
            )
            Box(
                modifier = Modifier
                    .size(22.dp)
                    .offset(x = 24.dp)
                    .background(ThemeUtils.colors.background, CircleShape)
            )

        }

    }
}
