/*
 * Renders an icon button that calls onToggle when tapped and leaves the theme state to the caller.
 * The icon, tint and accessibility description depend on isDarkTheme: a yellow Favorite icon when
 * dark, and a gray AccountCircle otherwise.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun ToggleTheme(
    isDarkTheme: Boolean,
    onToggle: () -> Unit
) {
    IconButton(onClick = onToggle) {
        // Each description names the theme that a tap switches to, not the current one.
        if (isDarkTheme) {
            Icon(
                imageVector = Icons.Default.Favorite,
                contentDescription = "Switch to Light Theme",
                tint = Color.Yellow
            )
        } else {
            Icon(
                imageVector = Icons.Filled.AccountCircle,
                contentDescription = "Switch to Dark Theme",
                tint = Color.Gray
            )
        }
    }
}
