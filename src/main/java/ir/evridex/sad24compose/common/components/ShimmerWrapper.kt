/*
 * Lays an animated diagonal gradient sweep over arbitrary content, clips both to a rounded shape,
 * and fades the sweep in or out with isVisible. The box's measured size sets the gradient
 * geometry. An endless linear 0..1 transition moves the gradient, and a separate alpha animation
 * decides whether the overlay is drawn and how strongly.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun ShimmerWrapper(
    modifier: Modifier = Modifier,
    isVisible: Boolean = false,
    shape: RoundedCornerShape = RoundedCornerShape(8.dp),
    colors: List<Color> = listOf(
        Color(0xFFe0e0e0),
        Color(0xFFf5f5f5),
        Color(0xFFe0e0e0),
    ),
    durationMillis: Int = 1500,
    angle: Float = 20f,
    fadeDurationMillis: Int = 300,
    content: @Composable () -> Unit,
) {
    // This starts at zero, so the gradient collapses to a point until the first layout pass
    // reports the real size.
    var targetSize by remember { mutableStateOf(IntSize.Zero) }
    val infiniteTransition = rememberInfiniteTransition()


    val translateAnim = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis, easing = LinearEasing
            )
        )
    )

    val shimmerAlpha = animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = tween(durationMillis = fadeDurationMillis)
    )

    val radians = Math.toRadians(angle.toDouble())
    val sinAngle = sin(radians).toFloat()
    val cosAngle = cos(radians).toFloat()


    // Each cycle moves the gradient centre from -2 to +2 widths horizontally and from -1 to +1
    // heights vertically. With a width of 100 px, values 0, 0.5 and 1 give -200, 0 and 200.
    val translateX = targetSize.width * 4 * (translateAnim.value - 0.5f)
    val translateY = targetSize.height * 2 * (translateAnim.value - 0.5f)
    // Start and end sit one width·cos and one height·sin either side of the centre; at the default
    // 20° that is about 0.94 of the width and 0.34 of the height.
    val brush = Brush.linearGradient(
        colors,
        start = Offset(translateX - targetSize.width * cosAngle, translateY - targetSize.height * sinAngle),
        end = Offset(translateX + targetSize.width * cosAngle, translateY + targetSize.height * sinAngle)
    )

    Box(modifier = modifier.onGloballyPositioned {
        targetSize = it.size
    }.clip(shape = shape)) {
        content()
        // The overlay stays in the tree until the fade-out reaches exactly 0, so hiding still
        // animates before the overlay is removed.
        if (shimmerAlpha.value > 0f) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        brush = brush,
                    )
                    .alpha(shimmerAlpha.value)
            )
        }
    }
}
