/*
 * Defines one font family and a default AppTypography built from it, then provides that default
 * through a composition local. All three styles use 14sp text on a 24sp line height with
 * right-to-left direction and differ only in weight. The family maps each weight to its own font
 * resource, so Compose picks the file matching a style's weight.
 */
@file:JvmName("AppTypographyKt")

package ir.evridex.sad24compose.common.theme.theme_fonts

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.sp

import ir.evridex.sad24compose.R

val IranSansFontFamily = FontFamily(
    Font(R.font.sans_regular_fa, FontWeight.Normal),
    Font(R.font.sans_medium_fa, FontWeight.Medium),
    Font(R.font.sans_bold_fa, FontWeight.Bold)
)

val DefaultAppTypography = AppTypography(
    regular = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = IranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 24.sp
    ),
    medium = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = IranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 24.sp
    ),
    bold = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = IranSansFontFamily,
        textDirection = TextDirection.Rtl,
        lineHeight = 24.sp
    )
)

/**
 * Reading this without an enclosing provider yields DefaultAppTypography. Being static, providing
 * a new value recomposes the whole subtree under the provider, not just its readers.
 */
val LocalAppTypography = staticCompositionLocalOf { DefaultAppTypography }
