/*
 * Paints the status bar a given color with dark or light icons through the Accompanist system UI
 * controller.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun FixStatusBarIcons(
    forceDarkIcons: Boolean = true,
    color: Color = Color.White,
) {
    val systemUiController = rememberSystemUiController()
    // Reruns only when either argument changes, not on every recomposition.
    LaunchedEffect(forceDarkIcons, color) {
        systemUiController.setStatusBarColor(color = color, darkIcons = forceDarkIcons)
    }
}
