/*
 * Shorthand accessors that read the current app colors and typography from composition locals, so
 * screens pick up whatever scheme an enclosing provider installs.
 */
package ir.evridex.sad24compose.common.theme

import androidx.compose.runtime.Composable
import ir.evridex.sad24compose.common.theme.theme_colors.AppColorScheme
import ir.evridex.sad24compose.common.theme.theme_colors.LocalAppColorScheme
import ir.evridex.sad24compose.common.theme.theme_fonts.AppTypography
import ir.evridex.sad24compose.common.theme.theme_fonts.LocalAppTypography

object ThemeUtils {

    /**
     * Readable only from composable code.
     */
    val colors: AppColorScheme
        @Composable
        get() = LocalAppColorScheme.current

    val typography: AppTypography
        @Composable
        get() = LocalAppTypography.current

}
