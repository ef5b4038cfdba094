/*
 * Shows a modal sheet that slides up from the bottom edge over a dimmed scrim, and can be closed
 * by tapping the scrim or dragging the sheet down. One Animatable holds the sheet's vertical
 * offset in pixels, from the screen height (hidden) down to 0 (fully up). The entry animation,
 * drag snaps, release animations and scrim alpha all read or write that one value. onDismiss runs
 * only after the slide-out animation ends, and the sheet leaves composition only when show turns
 * false.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun SmoothBottomSheet(
    show: Boolean,
    onDismiss: () -> Unit,
    scrimColor: Color = Color.Black.copy(alpha = 0.5f),
    shape: RoundedCornerShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    content: @Composable ColumnScope.() -> Unit
) {
    // With show false, the remembered Animatable below leaves composition, so each new appearance
    // starts again from the screen height and replays the slide-in.
    if (!show) return

    val scope = rememberCoroutineScope()
    // Converted to pixels because the offset, drag deltas and fling velocity are all in pixels.
    val screenHeight = with(LocalDensity.current) {
        LocalConfiguration.current.screenHeightDp.dp.toPx()
    }

    val sheetOffsetY = remember { Animatable(screenHeight) }  // شروع از پایین
    // Keyed on Unit so the slide-in runs once per appearance, not on every recomposition.
    LaunchedEffect(Unit) {
        // انیمیشن ورود از پایین
        sheetOffsetY.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
        )
    }
    // Scrim alpha follows how far the sheet has come up
    val scrimAlpha = (1f - sheetOffsetY.value / screenHeight).coerceIn(0f, 1f)

    // With a screen height of 2000 px and an offset of 500 px, the alpha is 0.75, applied as the
    // scrim color's alpha.
    val scrimModifier = Modifier
        .fillMaxSize()
        .background(scrimColor.copy(alpha = scrimAlpha))
    // A tap on the scrim has no ripple; it slides the sheet off-screen over 250 ms before calling
    // onDismiss.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = scrimModifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    scope.launch {
                        sheetOffsetY.animateTo(
                            screenHeight,
                            tween(250, easing = LinearOutSlowInEasing)
                        )
                        onDismiss()
                    }
                }
            )
    ) {
        // Each drag delta is snapped onto the offset; coerceAtLeast(0f) stops the sheet from being
        // pulled above its resting position.
        val draggableState = rememberDraggableState { delta ->
            scope.launch {
                sheetOffsetY.snapTo((sheetOffsetY.value + delta).coerceAtLeast(0f))
            }
        }
        // The offset lambda reads the animated value at layout time. The trailing no-op clickable
        // consumes taps on the sheet so they do not reach the scrim's dismiss handler.
        val offset = Modifier
            .align(Alignment.BottomCenter)
            .offset { IntOffset(0, sheetOffsetY.value.roundToInt()) }
            .draggable(
                state = draggableState,
                orientation = Orientation.Vertical,
                onDragStopped = { velocity ->
                    scope.launch {
                        // Dismiss when dragged past a third of the height or flung down fast enough
                        if (sheetOffsetY.value > screenHeight / 3 || velocity > 2000f) {
                            // For a 2100 px screen, releasing at 800 px passes the 700 px
                            // threshold and dismisses. Releasing slowly at 600 px falls to the
                            // else branch and springs back.
                            sheetOffsetY.animateTo(screenHeight, tween(200))
                            onDismiss()
                        } else {
                            sheetOffsetY.animateTo(0f, tween(200))
                        }
                    }
                }
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(shape = shape)
            .background(Color.White)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            )
            .navigationBarsPadding()
            .padding(16.dp)

        // The content lays out top to bottom inside the padded white sheet.
        Column(
            modifier = offset,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content
        )
    }
}
