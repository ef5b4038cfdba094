/*
 * Groups the three text styles the app's theme provides by weight.
 */
package ir.evridex.sad24compose.common.theme.theme_fonts

import androidx.compose.ui.text.TextStyle

data class AppTypography(
    val regular: TextStyle,
    val medium: TextStyle,
    val bold: TextStyle
)
