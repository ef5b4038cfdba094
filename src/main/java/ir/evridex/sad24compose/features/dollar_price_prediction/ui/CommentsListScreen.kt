/*
 * Shows a paged list of user comments for the dollar price prediction feature, driven entirely by
 * CommentsViewModel state. The view model is created through a remembered factory, and the first
 * page is requested once the screen enters composition. A toolbar title reflects the total count,
 * and PaginatedList renders each comment as a CommentCard. PaginatedList calls back into the view
 * model to load further pages or retry after an error. ShimmerList serves as the placeholder while
 * loading.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import ir.evridex.sad24compose.common.components.PaginatedList
import ir.evridex.sad24compose.common.components.ShimmerWrapper
import ir.evridex.sad24compose.common.components.ToolbarComponent
import ir.evridex.sad24compose.common.theme.ThemeManager
import ir.evridex.sad24compose.common.theme.theme_colors.DarkAppColorScheme
import ir.evridex.sad24compose.common.theme.theme_colors.LightAppColorScheme
import ir.evridex.sad24compose.core.utils.GenericViewModelFactory
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.CommentCard
import ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel.CommentsViewModel

@Composable
fun CommentsListScreen(
    navController: NavController
) {
    // Read during composition, so the toolbar colour follows ThemeManager.isDarkTheme at each
    // recomposition.
    val appColorScheme = if (ThemeManager.isDarkTheme) DarkAppColorScheme else LightAppColorScheme
    val context = LocalContext.current
    // viewModel() returns the existing instance for the current owner, and the factory lambda runs
    // only when none exists yet; remembering it per context keeps the same lambda across
    // recompositions.
    val viewModel: CommentsViewModel = viewModel(
        factory = GenericViewModelFactory(
            remember(context) {
                { CommentsViewModel.create(context) }
            }
        )
    )

    // Keyed on Unit, so the first page loads once per entry into composition and not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadFirstPage()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The count suffix appears only when totalCount is above zero: a count of 5 gives the
        // title followed by " (5)", while 0 leaves the bare title.
        val title = if (viewModel.totalCount > 0) {
            "\u0646\u0638\u0631\u0627\u062a \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 (${viewModel.totalCount})"
        } else {
            "\u0646\u0638\u0631\u0627\u062a \u06a9\u0627\u0631\u0628\u0631\u0627\u0646"
        }

        ToolbarComponent(
            navController = navController,
            title = title,
            color = appColorScheme.predictPricePrimary,
        )


        // Null data is shown as an empty list, and the load-more and retry lambdas are remembered
        // per view model so PaginatedList gets stable callbacks.
        PaginatedList(
            controller = navController,
            items = viewModel.uiState.data ?: emptyList(),
            contentPadding = PaddingValues(bottom = 16.dp, top = 16.dp),
            isLoading = viewModel.uiState.isLoading,
            endReached = viewModel.endReached,
            errorMessage = viewModel.uiState.errorMessage,
            onLoadMore = remember(viewModel) { { viewModel.loadNextPage() } },
            onRetry = remember(viewModel) { { viewModel.retry() } },

            shimmer = {
                ShimmerList()
            },
        ) { comment, index ->

            val lastIndex = viewModel.uiState.data?.lastIndex ?: -1
            // lastIndex is read from the current data for each item, so after a new page arrives
            // the former last item gains a divider.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                CommentCard(
                    name = comment.nickName,
                    time = comment.createDate,
                    body = comment.comment,
                    avatar = comment.avatar,
                )

                // No divider after the last comment
                if (index != lastIndex) {
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp, bottom = 4.dp),
                        color = Color(0xFFF7F7F7)
                    )
                }
            }
        }
    }
}

/**
 * Draws ten fixed-height placeholder blocks, each 100dp including its padding, regardless of how
 * many comments eventually load.
 */
@Composable
fun ShimmerList() {
    Column(
        modifier = Modifier.padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        repeat(10) {
            ShimmerWrapper(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                isVisible = true
            ) {}
        }
    }
}
