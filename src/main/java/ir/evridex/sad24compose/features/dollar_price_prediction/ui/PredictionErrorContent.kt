/*
 * Shows a fixed error message with a retry action that starts the prediction load again through
 * the view model.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui

import androidx.compose.runtime.Composable
import ir.evridex.sad24compose.common.components.ErrorComponent
import ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel.PredictPriceViewModel

internal class PredictionErrorContent(
    private val viewModel: PredictPriceViewModel
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // On each tap, retry calls resetLoading first and then loadPrediction.
        ErrorComponent(
            message = "خطایی رخ داده است، مجددا تلاش کنید",
            onRetry = {
                viewModel.resetLoading()
                viewModel.loadPrediction()
            }
        )
    }
}
