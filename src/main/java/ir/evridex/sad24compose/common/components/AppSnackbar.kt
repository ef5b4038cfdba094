/*
 * Shows the host state's current snackbar as an AppToast at the top center, fading and sliding in
 * from above and back out. The last non-null snackbar is kept so the exit animation still has
 * something to draw.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Composable
fun CustomSnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier
) {
    val current = hostState.currentSnackbar
    // Keeps the latest non-null snackbar across recompositions, so content stays visible while
    // AnimatedVisibility plays its exit after current becomes null.
    val lastShown = remember { mutableStateOf(current) }
    // Updated during composition, so it always matches what is on screen.
    if (current != null) lastShown.value = current

    // Forces right-to-left direction inside the host, whatever the surrounding layout direction
    // is.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            // Offsets are half the toast's height, so an 80 px tall toast enters from -40 px and
            // exits to -40 px.
            AnimatedVisibility(
                visible = current != null,
                enter = fadeIn() + slideInVertically(initialOffsetY = { -it / 2 }),
                exit = fadeOut() + slideOutVertically(targetOffsetY = { -it / 2 }),
            ) {
                (current ?: lastShown.value)?.let { snackbar ->
                    AppToast(
                        message = snackbar.message,
                        type = snackbar.type,
                        modifier = Modifier
                            .padding(top = 50.dp)
                            .wrapContentWidth()
                    )
                }
            }
        }
    }
}
