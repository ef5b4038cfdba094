/*
 * Defines light and dark instances of the color scheme, plus a composition local that serves the
 * light one when no provider overrides it.
 */
package ir.evridex.sad24compose.common.theme.theme_colors

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

val LightAppColorScheme = AppColorScheme(
    primary = Color(0xFF00BDA6),
    predictPricePrimary = Color(0xFF154C28),
    predictPriceAlertCard = Color(0xFFFFFCEF),
    newsPrimary = Color(0xFF1976D2),
    settingsPrimary = Color(0xFF6C757D),
    shimmer = Color.Gray,
    divider = Color.LightGray,
    background = Color(0xFFF7F7F7),
    text = Color.Black,
    cardColor = Color.White,
    whiteBlack = Color.White,
    secondaryText = Color.Gray
)

/**
 * Keeps the light scheme's brand and section accents; only the alert card, shimmer, divider,
 * background, text, card and whiteBlack colors change.
 */
val DarkAppColorScheme = AppColorScheme(
    primary = Color(0xFF00BDA6),
    predictPricePrimary = Color(0xFF154C28),
    predictPriceAlertCard = Color(0xFFF5ECED),
    newsPrimary = Color(0xFF1976D2),
    settingsPrimary = Color(0xFF6C757D),
    shimmer = Color(0xFF4A4A4A),
    divider = Color(0xFF707070),
    background = Color(0xFF121212),
    text = Color.White,
    cardColor = Color.DarkGray,
    whiteBlack = Color.Black,
    secondaryText = Color.Gray
)

val DefaultAppColorScheme = LightAppColorScheme

/**
 * Being static, a change to the provided scheme recomposes the whole provided subtree.
 */
val LocalAppColorScheme = staticCompositionLocalOf { DefaultAppColorScheme }
