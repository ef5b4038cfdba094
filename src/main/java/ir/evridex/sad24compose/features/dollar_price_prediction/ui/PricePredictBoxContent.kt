/*
 * Lays out the prediction screen's outer frame. A fixed 70dp coloured band runs across the top,
 * and a FadeSwitcher is drawn over it that shows a shimmer, an error view or the main column.
 * PricePredictBoxContent holds no logic of its own. Except colorScheme and isLoading, every
 * constructor value is forwarded unchanged into PricePredictColumnContent, and viewModel also goes
 * to the error view. Content() must be called from a composable scope.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ir.evridex.sad24compose.common.components.FadeSwitcher
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.PredictPriceShimmer
import ir.evridex.sad24compose.common.theme.theme_colors.AppColorScheme
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.DynamicTab
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Result
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.TabsDataModel
import ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel.PredictPriceViewModel
import ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel.UpdateByTimeViewModel

/**
 * Plain holder for the screen's inputs. rangeLock and selectedPeriod are MutableState objects
 * owned by the caller, so writes made further down reach the caller, and a new instance of this
 * wrapper sees the same values.
 */
internal class PricePredictBoxContent(
    private val colorScheme: AppColorScheme,
    private val isLoading: Boolean,
    private val viewModel: PredictPriceViewModel,
    private val result: Result?,
    private val viewModelUpdate: UpdateByTimeViewModel,
    private val navController: NavController,
    private val tabsFromServer: List<DynamicTab>,
    private val prediction: State<TabsDataModel?>,
    private val rangeLock: MutableState<Boolean>,
    private val selectedPeriod: MutableState<String>,
) {
    /**
     * Box stacks its children in declaration order. The band is painted first, and the switcher's
     * content starts only 12dp down, so it overlaps the lower 58dp of the band (70 - 12).
     */
    @Composable
    fun Content() {
        // Only isLoading is handed to FadeSwitcher, and emptyContent renders nothing. The error
        // view and the column are each built and invoked inline inside their slot lambdas.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Top primary background
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .background(colorScheme.predictPricePrimary)
            )

            // Fading switch between loading and content
            FadeSwitcher(
                isLoading = isLoading,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 12.dp),
                loadingContent = { PredictPriceShimmer() },
                errorContent = { PredictionErrorContent(viewModel)() },
                emptyContent = {},
                content = {
                    PricePredictColumnContent(
                        result = result,
                        viewModel = viewModel,
                        viewModelUpdate = viewModelUpdate,
                        navController = navController,
                        tabsFromServer = tabsFromServer,
                        prediction = prediction,
                        rangeLock = rangeLock,
                        selectedPeriod = selectedPeriod
                    ).Content()
                }
            )
        }
    }
}
