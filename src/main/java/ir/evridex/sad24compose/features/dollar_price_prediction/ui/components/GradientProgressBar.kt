/*
 * Draws a bar filled with a three-colour gradient, puts evenly spaced white dots over it, and
 * places a small triangle icon above it whose horizontal position follows the given progress, with
 * three text labels below. The clamped progress drives one animated Dp value inside
 * BoxWithConstraints. The pointer's position therefore depends on the measured width of the bar
 * area, and it eases to each new target over 400 ms instead of jumping.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import ir.evridex.sad24compose.R
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.ContinuousCornerShape

/**
 * Gradient progress bar with step dots and an animated triangular pointer
 *
 * - Steps: 17 dots by default
 * - Labels: 'کاهش دلار', 'خنثی', 'افزایش دلار'
 */
@Composable
fun GradientProgressBar(
    modifier: Modifier = Modifier,
    progress: Double,
    steps: Int = 17
) {
    // Out-of-range input is pinned to the ends, so 1.4 behaves as 1.0 and -0.2 as 0.0, which keeps
    // the pointer within the bar width.
    val p = progress.coerceIn(0.0, 1.0)
    val barHeight = 35.dp
    val dotSize = 8.dp

    Column {
        // The 48dp box holds the 35dp bar aligned to its bottom and the pointer aligned to its
        // top, so the 16dp pointer drawn 4dp down overlaps the top 7dp of the bar.
        BoxWithConstraints(modifier.height(48.dp)) {

            // The target is measured back from the far end. With maxWidth at 300dp, p 0.25 gives
            // 225dp and p 1.0 gives 0dp. The pointer then subtracts its own 16dp width and clamps
            // at zero, so 225dp places it at 209dp, and p 1.0 holds it at the start edge instead
            // of going negative.
            val translation by animateDpAsState(
                targetValue = maxWidth * (1 - p.toFloat()),
                animationSpec = tween(durationMillis = 400, easing = LinearOutSlowInEasing),
                label = "triangleOffset"
            )

            // Gradient bar
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(barHeight)
                    .align(Alignment.BottomCenter)
                    .clip(ContinuousCornerShape(50f))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xFFFF5656),
                                Color(0xFFF2EA08),
                                Color(0xFF4EBE69)
                            )
                        )
                    )
            ) {
                // steps as small dots
                Row(
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = dotSize, vertical = 0.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // SpaceBetween spreads the dots across the padded row, so the first and last
                    // dot sit one dot-width in from the bar ends, and zero steps draws no dots.
                    repeat(steps) {
                        Box(
                            Modifier
                                .size(dotSize)
                                .background(Color.White, CircleShape)
                        )
                    }
                }
            }

            // triangular pointer
            Icon(
                painter = painterResource(id = R.drawable.ic_polygon),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .size(16.dp)
                    .offset(x = (translation - 16.dp).coerceAtLeast(0.dp), y = 4.dp)
                    .align(Alignment.TopStart)
            )
        }

        // The gap between the bar area and the labels reuses the dot size.
        Spacer(Modifier.height(dotSize))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // SpaceBetween places the three labels at the start, middle and end of the row,
            // whatever the step count or pointer position.
            Text("کاهش دلار", style = ThemeUtils.typography.regular.copy(color = Color(0xFF707070)))
            Text("خنثی", style = ThemeUtils.typography.regular.copy(color = Color(0xFF707070)))
            Text("افزایش دلار", style = ThemeUtils.typography.regular.copy(color = Color(0xFF707070)))
        }
    }
}
