/*
 * Defines a fixed set of toast kinds, each pairing a light background color with a drawable icon
 * resource.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.ui.graphics.Color
import ir.evridex.sad24compose.R

/**
 * Sealed, so a when over ToastType can cover every kind without an else branch.
 */
sealed class ToastType(val bgColor: Color, val iconRes: Int) {
    object Error : ToastType(Color(0xFFFCE6E6), R.drawable.ic_error_danger)
    object Success : ToastType(Color(0xFFEAF7ED), R.drawable.ic_tick)
    object Warning : ToastType(Color(0xFFFFF3E7), R.drawable.ic_warning)
    object Info : ToastType(Color(0xFFF2F3F7), R.drawable.ic_info)
}
