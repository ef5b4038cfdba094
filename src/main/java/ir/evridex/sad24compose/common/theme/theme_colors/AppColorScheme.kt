/*
 * Holds the app's named theme colors as an immutable value; a scheme must supply every role except
 * gray500 and black, which default to fixed gray and black.
 */
package ir.evridex.sad24compose.common.theme.theme_colors

import androidx.compose.ui.graphics.Color

data class AppColorScheme(
    val primary: Color,
    val predictPricePrimary: Color,
    val predictPriceAlertCard: Color,
    val newsPrimary: Color,
    val settingsPrimary: Color,
    val shimmer: Color,
    val divider: Color,
    val background: Color,
    val text: Color,
    val cardColor: Color,
    val whiteBlack: Color,
    val secondaryText: Color,
    val gray500: Color = Color(0xFF9E9E9E),
    val black: Color = Color.Black
)
