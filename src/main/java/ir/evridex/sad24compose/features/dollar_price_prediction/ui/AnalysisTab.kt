/*
 * Wraps the analysis component as a callable composable object. It passes result.analysis, plus
 * lock and subscription flags computed from result.hasSubscription and rangeLock.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Result
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components.AnalysisComponent

/**
 * activeLock is always the negation of hasSub, so the component never gets both as true. Reading
 * rangeLock.value inside invoke makes the tab recompose when that state changes.
 */
internal class AnalysisTab(
    private val navController: NavController,
    private val result: Result,
    private val rangeLock: MutableState<Boolean>
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // While rangeLock is true, the analysis stays locked and hasSub is sent as false, whatever
        // result.hasSubscription holds.
        AnalysisComponent(
            navController = navController,
            tab = result.analysis,
            activeLock = !(result.hasSubscription && !rangeLock.value),
            hasSub = result.hasSubscription && !rangeLock.value
        )
    }
}
