package ir.evridex.sad24compose.features.dollar_price_prediction.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Result
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components.MarketComponent

internal class MarketTab(
    private val navController: NavController,
    private val result: Result
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // isVisible takes result.hasSubscription unchanged. Unlike the analysis tab, rangeLock
        // has no effect on this tab.
        MarketComponent(
            navController = navController,
            market = result.market,
            isVisible = result.hasSubscription
        )
    }
}
