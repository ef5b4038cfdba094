/*
 * Applies a navigation bar color and icon tint via Accompanist's system UI controller, rerunning
 * when either argument changes.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun FixNavigationBarIcons(forceDarkIcons: Boolean = true, navBarColor: Color = Color.White,) {
    val systemUiController = rememberSystemUiController()

    LaunchedEffect(forceDarkIcons, navBarColor) {
        // Contrast enforcement is off, so the system adds no scrim over the given color.
        systemUiController.setNavigationBarColor(
            color = navBarColor,
            darkIcons = forceDarkIcons,
            navigationBarContrastEnforced = false
        )
    }
}
