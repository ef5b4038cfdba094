/*
 * Renders the comments component as a callable composable object. It combines the loaded comments
 * in result with the pending comments held on the view model.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.Result
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components.CommentsComponent
import ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel.PredictPriceViewModel

internal class CommentsTab(
    private val navController: NavController,
    private val result: Result,
    private val viewModel: PredictPriceViewModel
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // The comment limit comes from result.comments.maxCommentNumber, the same loaded data as
        // the list, while pendingComments comes from the view model.
        CommentsComponent(
            navController = navController,
            comments = result.comments,
            pendingComments = viewModel.pendingComments,
            maxComments = result.comments.maxCommentNumber
        )
    }
}
