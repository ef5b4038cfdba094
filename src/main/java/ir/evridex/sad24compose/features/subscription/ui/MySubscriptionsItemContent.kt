/*
 * Renders one lazy-list item of the subscription screen by handing FadeSwitcher a shimmer
 * placeholder, an error view and the main screen content, chosen from the view model's uiState.
 * The class holds the view model, context, ads state, navigation controller and coroutine scope,
 * and passes all of them into a new MySubscriptionsScreenContent each time either content slot is
 * composed.
 */
package ir.evridex.sad24compose.features.subscription.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ir.evridex.sad24compose.common.AdsModel
import ir.evridex.sad24compose.common.components.FadeSwitcher
import ir.evridex.sad24compose.features.subscription.ui.components.MySubscriptionShimmer
import ir.evridex.sad24compose.features.subscription.viewmodel.MySubscriptionViewModel
import kotlinx.coroutines.CoroutineScope

class MySubscriptionsItemContent(
    private val viewModel: MySubscriptionViewModel,
    private val context: Context,
    private val adsModel: MutableState<List<AdsModel>>,
    private val navController: NavController,
    private val scope: CoroutineScope,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        val contentModifier = Modifier
            .fillMaxSize()
            .padding(top = 12.dp)

        // A null data counts as loading, so the shimmer shows even when isLoading is false but
        // data has not arrived yet.
        val isLoading = viewModel.uiState.isLoading || viewModel.uiState.data == null
        val errorMessage = viewModel.uiState.errorMessage

        // The emptyContent slot gets the same screen content as content, and dataIsEmpty is passed
        // as a constant false.
        FadeSwitcher(
            isLoading = isLoading,
            errorMessage = errorMessage,
            modifier = contentModifier,
            loadingContent = { MySubscriptionShimmer() },
            content = { MySubscriptionsScreenContent(viewModel, context, adsModel, navController, scope).Content() },
            errorContent = { MySubscriptionsErrorContent(viewModel) },
            emptyContent = { MySubscriptionsScreenContent(viewModel, context, adsModel, navController, scope).Content() },
            dataIsEmpty = false
        )
    }
}
