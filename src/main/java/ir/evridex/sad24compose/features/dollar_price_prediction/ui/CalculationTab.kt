/*
 * Exposes the calculation component as a no-argument composable object, so a tab host can invoke
 * it like a lambda; it only forwards navController and result.calculation.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Result
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components.CalculationComponent

internal class CalculationTab(
    private val navController: NavController,
    private val result: Result
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        CalculationComponent(
            navController = navController,
            calculation = result.calculation
        )
    }
}
