/*
 * Holds a composable lambda that shows ProductVoucherScreen with a NavController built from the
 * current composition's Context.
 */
package ir.evridex.sad24compose.features.product_voucher_inquiry.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController

object ComposableSingletonsProductVoucherScreen {
    internal val screenContent: @Composable () -> Unit = {
        ProductVoucherScreen(NavController(LocalContext.current))
    }
}
