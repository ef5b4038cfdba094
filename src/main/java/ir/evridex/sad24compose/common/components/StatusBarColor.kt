/*
 * Applies the given status and navigation bar colors and icon contrast from a composable, sending
 * them to the system UI controller and also writing the status color directly to the host activity
 * window after every successful recomposition.
 */
package ir.evridex.sad24compose.common.components

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun StatusBarColor(
    color: Color,
    navigationBarColor: Color = color,
    darkIcons: Boolean = true,
) {
    val systemUiController = rememberSystemUiController()
    val context = LocalContext.current
    // Null when the context is not an Activity, so the direct window write is then skipped.
    val activity = context as? Activity

    SideEffect {
        systemUiController.setStatusBarColor(
            color = color,
            darkIcons = darkIcons
        )

        // Navigation bar
        systemUiController.setNavigationBarColor(
            color = navigationBarColor,
            darkIcons = darkIcons,
            navigationBarContrastEnforced = false
        )

        // یا مستقیم از window
        activity?.window?.statusBarColor = color.toArgb()
    }
}
