/*
 * Provides an AppColorScheme and AppTypography to content through composition locals. Each color
 * except settingsPrimary goes through animateColorAsState, so passing a different scheme fades
 * those colors to their new values instead of switching at once. settingsPrimary is copied
 * unchanged and switches instantly. Children that read LocalAppColorScheme get the in-between
 * colors on each animation frame.
 */
package ir.evridex.sad24compose.common.theme

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue

import ir.evridex.sad24compose.common.theme.theme_colors.AppColorScheme
import ir.evridex.sad24compose.common.theme.theme_colors.DefaultAppColorScheme
import ir.evridex.sad24compose.common.theme.theme_colors.LocalAppColorScheme
import ir.evridex.sad24compose.common.theme.theme_fonts.AppTypography
import ir.evridex.sad24compose.common.theme.theme_fonts.DefaultAppTypography
import ir.evridex.sad24compose.common.theme.theme_fonts.LocalAppTypography

@Composable
fun AppTheme(
    scheme: AppColorScheme = DefaultAppColorScheme,
    typography: AppTypography = DefaultAppTypography,
    content: @Composable () -> Unit
) {

    // The shimmer color is held under the name animatedSurface. Labels only identify each
    // animation in tooling.
    val animatedSurface by animateColorAsState(scheme.shimmer, label = "shimmer")
    val animatedDivider by animateColorAsState(scheme.divider, label = "divider")
    val animatedBackground by animateColorAsState(scheme.background, label = "background")
    val animatedText by animateColorAsState(scheme.text, label = "text")
    val animatedCard by animateColorAsState(scheme.cardColor, label = "cardColor")
    val animatedPrimary by animateColorAsState(scheme.primary, label = "primary")
    val animatedPredictPricePrimary by animateColorAsState(scheme.predictPricePrimary, label = "predictPricePrimary")
    val animatedPredictPriceAlertCard by animateColorAsState(scheme.predictPriceAlertCard, label = "predictPriceAlertCard")
    val animatedNewsPrimary by animateColorAsState(scheme.newsPrimary, label = "newsPrimary")
    val animatedWhiteBlack by animateColorAsState(scheme.whiteBlack, label = "whiteBlack")
    val animatedSecondaryText by animateColorAsState(scheme.secondaryText, label = "secondaryText")

    // A fresh scheme is built on every recomposition while colors animate, so consumers of
    // LocalAppColorScheme recompose as the values move.
    val animatedScheme = AppColorScheme(
        primary = animatedPrimary,
        predictPricePrimary = animatedPredictPricePrimary,
        predictPriceAlertCard = animatedPredictPriceAlertCard,
        settingsPrimary = scheme.settingsPrimary,
        newsPrimary = animatedNewsPrimary,
        shimmer = animatedSurface,
        divider = animatedDivider,
        background = animatedBackground,
        text = animatedText,
        cardColor = animatedCard,
        whiteBlack = animatedWhiteBlack,
        secondaryText = animatedSecondaryText,
    )

    // Typography is provided as given, with no animation.
    CompositionLocalProvider(
        LocalAppColorScheme provides animatedScheme,
        LocalAppTypography provides typography,
        content = content
    )
}
