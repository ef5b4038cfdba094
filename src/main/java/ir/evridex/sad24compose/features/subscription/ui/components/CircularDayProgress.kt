package ir.evridex.sad24compose.features.subscription.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.evridex.sad24compose.common.components.Directionality
import ir.evridex.sad24compose.common.theme.ThemeUtils

/**
 * A custom circular progress bar to visualize the remaining days of a subscription.
 *
 * @param remainingDays The number of days left.
 * @param totalDays The total duration of the subscription.
 * @param modifier Modifier for the main container.
 * @param diameter The size of the circle.
 * @param strokeWidth The thickness of the circle arc.
 * @param progressColor The color of the progress arc.
 * @param backgroundColor The color of the track arc (unfilled part).
 */
@Composable
fun CircularDayProgress(
    remainingDays: Int,
    totalDays: Int,
    modifier: Modifier = Modifier,
    diameter: androidx.compose.ui.unit.Dp = 120.dp,
    strokeWidth: androidx.compose.ui.unit.Dp = 8.dp,
    progressColor: Color = ThemeUtils.colors.predictPricePrimary,
    backgroundColor: Color = Color(0xFFE0E0E0),
) {
    // Calculate the percentage of time remaining
    val targetProgress = if (totalDays > 0) remainingDays.toFloat() / totalDays else 0f

    // Animate the progress value for a smooth appearance
    val animatedProgress by animateFloatAsState(
        targetValue = targetProgress,
        animationSpec = tween(durationMillis = 1000),
        label = "ProgressAnimation"
    )

    // The progress is not clamped: remainingDays above totalDays gives a sweep past a full circle,
    // and negative days turn the sweep clockwise. A totalDays of zero or less gives an empty arc.
    Box(
        modifier = modifier.size(diameter),
        contentAlignment = Alignment.Center
    ) {
        // The Canvas is sized to a square diameter, so width alone serves as the arc diameter.
        Canvas(modifier = Modifier.size(diameter)) {
            val arcDiameter = size.width

            // 1. Draw the Background Track (Full Circle)
            drawArc(
                color = backgroundColor,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                size = androidx.compose.ui.geometry.Size(arcDiameter, arcDiameter),
                style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
            )

            // 2. Draw the Progress Arc (Remaining Time)
            drawArc(
                color = progressColor,
                // Start the arc at the top (12 o'clock position is -90 degrees)
                startAngle = -90f,
                // Sweep angle is negative (as it depletes counter-clockwise in Compose)
                sweepAngle = -360f * animatedProgress,
                useCenter = false,
                size = androidx.compose.ui.geometry.Size(arcDiameter, arcDiameter),
                style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
            )
        }

        // 3. Center Text Display
        androidx.compose.material3.Text(
            text = "${remainingDays} روز مانده",
            style = ThemeUtils.typography.regular.copy(fontSize = 10.sp),
        )
    }
}

// --- Preview ---

@Preview(showBackground = true)
@Composable
fun CircularDayProgressPreview() {
    androidx.compose.foundation.layout.Column(
        modifier = Modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Persian text is wrapped in an RTL scope so it lays out right to left.
        Directionality(direction = LayoutDirection.Rtl) {
            Text("۲۰ روز مانده", modifier = Modifier.padding(bottom = 8.dp))
        }

        androidx.compose.foundation.layout.Spacer(Modifier.height(30.dp))

        // 20 of 365 days gives progress ≈ 0.0548, a sweep of about -19.7°, drawn counter-clockwise
        // from 12 o'clock.
        CircularDayProgress(
            remainingDays = 20,
            totalDays = 1 * 365, // 1 year subscription
            diameter = 80.dp,
            strokeWidth = 6.dp,
        )
    }
}
