package ir.evridex.sad24compose.core.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ir.evridex.sad24compose.common.components.StatusBarColor

/** Gives a screen white system bars with dark icons, through the module's StatusBarColor. */
object SystemUiHelper {
    @Composable
    fun SetSystemBarsColor() {
        StatusBarColor(color = Color.White)
    }
}
