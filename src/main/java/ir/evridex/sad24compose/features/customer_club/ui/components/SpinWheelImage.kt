/*
 * Shows a prize wheel that, on a button press, spins to a chosen or random segment and then
 * reports the segment under the pointer. The click handler picks an index, turns it into an
 * absolute rotation target, and animates a shared Animatable whose value drives the wheel layer's
 * rotationZ. currentRotation keeps the last resting angle between spins, and isSpinning blocks new
 * clicks until the animation and callback finish.
 */
package ir.evridex.sad24compose.features.customer_club.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.svg.SvgDecoder
import ir.evridex.sad24compose.features.customer_club.domain.model.SpinWheelData
import ir.evridex.sad24compose.features.customer_club.domain.model.WheelSegment
import kotlin.math.floor
import kotlinx.coroutines.launch

/**
 * A targetSegment outside 0 until the segment count falls back to a random index; segmentCount is
 * used only as the number of extra full turns added to each spin, not as the number of slices.
 */
@Composable
fun SpinWheelImage(
    data: SpinWheelData,
    targetSegment: Int? = null,
    modifier: Modifier = Modifier,
    size: Dp = 290.dp,
    segmentCount: Int = 4,
    onSpinEnd: (segment: WheelSegment) -> Unit = {},
) {
    val segments = data.segments
    // An empty segment list counts as one 360-degree slice so the division never hits zero; the
    // wheel still spins, but getOrNull finds nothing and onSpinEnd is not called.
    val numSegments = segments.size.coerceAtLeast(1)
    val anglePerSegment = 360f / numSegments
    val animatable = remember { Animatable(0f) }
    // Kept apart from the Animatable so the next spin can compute its target from where the wheel
    // last stopped.
    var currentRotation by remember { mutableStateOf(0f) }
    var isSpinning by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    val context = LocalContext.current

    // Remembered so both images share one loader with SVG decoding added.
    val imageLoader = remember {
        ImageLoader.Builder(context)
            .components {
                add(SvgDecoder.Factory())
            }
            .build()
    }

    // Keyed on the values the lambda captures, so a new targetSegment or callback yields a fresh
    // handler; isSpinning and currentRotation are read through their state at click time.
    val handleClick: () -> Unit = remember(onSpinEnd, targetSegment, numSegments, anglePerSegment, segmentCount, scope, animatable, segments) {
        {
            if (!isSpinning) {
                isSpinning = true
                val index = targetSegment?.takeIf { it in 0 until numSegments } ?: (0 until numSegments).random()
                // Index 0 gives 360, a full turn; with 4 slices, index 1 gives 270.
                val landingAngle = 360f - (index * anglePerSegment)
                // With the default 4 turns and index 1 this is 1440 + 270 = 1710.
                val totalRotation = segmentCount * 360f + landingAngle

                // Calculate adjusted target to handle continuous rotation
                val adjustedTarget = totalRotation - (currentRotation % 360f) + currentRotation

                // The target drops the old angle's remainder mod 360 and adds the old angle back,
                // so the resting angle mod 360 equals landingAngle: from 1710 (remainder 270),
                // index 2 gives 1620 - 270 + 1710 = 3060, which is 180 mod 360.
                scope.launch {
                    animatable.animateTo(
                        targetValue = adjustedTarget,
                        animationSpec = tween(durationMillis = 4000, easing = FastOutSlowInEasing)
                    )

                    // Remember where the wheel stopped
                    currentRotation = adjustedTarget

                    // Calculate winning segment
                    val normalizedAngle = (currentRotation % 360f + 360f) % 360f
                    // The wheel turned by 360 - index * angle, so the segment under the pointer is
                    // the one that many segments back from a full turn: the target itself. The
                    // final % keeps the index inside segments.
                    val segmentIndex = floor((360f - normalizedAngle) / anglePerSegment + 0.5f).toInt() % numSegments
                    // Continuing the example, 180 gives (360 - 180) / 90 + 0.5 = 2.5, floored to
                    // 2; index 0 rests at 0, gives 4.5, and the modulo wraps 4 back to 0.
                    segments.getOrNull(segmentIndex)?.let { onSpinEnd(it) }
                    // Cleared only after the callback returns, so clicks during the animation or
                    // the callback are ignored.
                    isSpinning = false
                }
            }
        }
    }

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {

        // The rotation is read inside graphicsLayer, so each frame updates only the wheel's layer;
        // the background image is drawn after the wheel, so it sits over it and does not turn.
        Box(
            modifier = modifier.size(size),
            contentAlignment = Alignment.Center,
        ) {
            // Wheel image animated
            Box(
                modifier = Modifier
                    .size(size)
                    .graphicsLayer { rotationZ = animatable.value },
                contentAlignment = Alignment.Center
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(data.imageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = "Spin Wheel",
                    imageLoader = imageLoader,
                    modifier = Modifier.size(size),
                    contentScale = ContentScale.Fit
                )
            }

            // Static Background image
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(data.backgroundImageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = "Background",
                modifier = Modifier.size(380.dp),
                contentScale = ContentScale.Fit,
                imageLoader = imageLoader
            )
        }
        Button(onClick = handleClick, modifier = Modifier.padding(top = 16.dp)) {
            Text("۳- با گردونه من بگردون")
        }
    }
}
