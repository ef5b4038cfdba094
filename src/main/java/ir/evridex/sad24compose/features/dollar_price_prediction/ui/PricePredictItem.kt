/*
 * Draws one price-prediction box as a lazy-list item with a right-to-left layout. The class stores
 * the screen's colors, loading flag, view models, result, navigation controller, server tabs and
 * shared state, then hands all of them in the same order to PricePredictBoxContent, whose Content
 * builds the UI. rangeLock and selectedPeriod are MutableState, so any writes made inside the
 * content reach the code that created them.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavController

import ir.evridex.sad24compose.common.theme.theme_colors.AppColorScheme
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.DynamicTab
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Result
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.TabsDataModel
import ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel.PredictPriceViewModel
import ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel.UpdateByTimeViewModel

/**
 * isLoading, result and tabsFromServer are plain values fixed at construction, so showing new
 * values takes a new instance.
 */
class PricePredictItem(
    private val colorScheme: AppColorScheme,
    private val isLoading: Boolean,
    private val viewModel: PredictPriceViewModel,
    private val result: Result,
    private val viewModelUpdate: UpdateByTimeViewModel,
    private val navController: NavController,
    private val tabsFromServer: List<DynamicTab>,
    private val prediction: State<TabsDataModel>,
    private val rangeLock: MutableState<Boolean>,
    private val selectedPeriod: MutableState<String>,
) {

    /**
     * Being an operator invoke, an instance can be called like a function, for example item(this).
     */
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // Every composable nested in this block lays out right-to-left, which mirrors rows and
        // start/end padding.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // The arguments are passed by position, so their order must match
            // PricePredictBoxContent's parameters.
            PricePredictBoxContent(
                colorScheme,
                isLoading,
                viewModel,
                result,
                viewModelUpdate,
                navController,
                tabsFromServer,
                prediction,
                rangeLock,
                selectedPeriod
            ).Content()
        }
    }
}
