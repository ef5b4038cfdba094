/*
 * Keeps the app-wide dark theme flag as Compose state. It starts as light and only toggleTheme can
 * change it.
 */
package ir.evridex.sad24compose.common.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

object ThemeManager {
    var isDarkTheme by mutableStateOf(false)   // default value
        private set

    fun toggleTheme() {
        isDarkTheme = !isDarkTheme
    }
}
