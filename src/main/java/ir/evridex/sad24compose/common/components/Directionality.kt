/*
 * Runs content with LocalLayoutDirection overridden, right-to-left unless another direction is
 * given, so start, end and Row ordering inside it mirror.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun Directionality(
    direction: LayoutDirection = LayoutDirection.Rtl,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalLayoutDirection provides direction) {
        content()
    }
}
