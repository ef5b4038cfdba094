/*
 * Shows the single toast held by AppToastManager as a faded overlay near the bottom of the screen.
 * A keyed effect drives visibility: show for 3.5 s, fade out, then clear the manager so the next
 * message can arrive. Leaving composition hides the toast and clears the manager too.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun ToastHost() {
    val message = AppToastManager.toastMessage.value
    val type = AppToastManager.toastType.value

    val isVisible = remember { mutableStateOf(false) }

    // Keyed on both values, so a new message or type cancels the running timer and restarts the
    // full 3.5 s display.
    LaunchedEffect(message, type) {
        if (message != null && type != null) {
            isVisible.value = true
            delay(3500)
            isVisible.value = false
            // The 300 ms wait matches the fadeOut tween, so the text is cleared only after the
            // exit animation ends.
            delay(300)
            AppToastManager.dismiss()
        } else {
            isVisible.value = false
        }
    }

    // Ensure toast is hidden when this composable is disposed
    DisposableEffect(Unit) {
        onDispose {
            isVisible.value = false
            AppToastManager.dismiss()
        }
    }

    AnimatedVisibility(
        visible = isVisible.value,
        enter = fadeIn(tween(durationMillis = 300)),
        exit = fadeOut(tween(durationMillis = 300))
    ) {
        // fillMaxSize, then 70 dp of bottom padding, then wrapContentSize places the toast at
        // bottom center, 70 dp above the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 70.dp)
                .wrapContentSize(Alignment.BottomCenter),
            contentAlignment = Alignment.TopStart
        ) {
            // When the manager is cleared outside this effect, visibility turns off while the
            // values are already null, so the fading content is left empty.
            if (message != null && type != null) {
                AppToast(message = message, type = type)
            }
        }
    }
}
