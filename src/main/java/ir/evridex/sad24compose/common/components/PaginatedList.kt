/*
 * Renders a generic paged list in Compose and asks the caller for more data when the user scrolls
 * to the end. The caller owns all paging state and passes it in as items, isLoading, endReached
 * and errorMessage; the list only reads these flags and reports back through onLoadMore and
 * onRetry. FadeSwitcher picks between the shimmer, error, empty and list content. Inside the list,
 * footer rows show progress or a retry prompt once some items are already loaded. A LaunchedEffect
 * watches the scroll layout of the same list state to trigger the next page.
 */
package ir.evridex.sad24compose.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ir.evridex.sad24compose.common.theme.ThemeUtils

@Composable
fun <T> PaginatedList(
    controller: NavController? = null,
    items: List<T>,
    contentPadding: PaddingValues,
    isLoading: Boolean,
    endReached : Boolean,
    errorMessage: String?,
    onLoadMore: () -> Unit,
    onRetry : () -> Unit,
    shimmer : @Composable () -> Unit,
    itemContent: @Composable (item: T,index: Int) -> Unit,
) {
    // Remembered across recompositions and shared by the LazyColumn and the LaunchedEffect below,
    // so the effect observes the same scroll layout the user sees.
    val state = rememberLazyListState()

    // Loading is only passed on while the list is empty, so the shimmer covers the first page
    // only; later pages keep the list visible and use the spinner footer instead.
    FadeSwitcher(
        isLoading = isLoading && items.isEmpty(),
        errorMessage = errorMessage,
        dataIsEmpty = items.isEmpty() && !isLoading && errorMessage == null,
        loadingContent = shimmer,
        errorContent = {
            ErrorComponent(onRetry = onRetry)
        },
        emptyContent = {
            Text("داده ای یافت نشد!",
                color = ThemeUtils.colors.gray500,
                style = ThemeUtils.typography.regular,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center)
        }) {
        LazyColumn(
            state = state,
            contentPadding = contentPadding,
            modifier = Modifier.fillMaxSize(),
            reverseLayout = false,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ){
            // itemsIndexed yields (index, item), but itemContent takes the item first.
            itemsIndexed (items){ index, item ->
                itemContent(item,index)
            }

            // The footer spinner appears only while a further page loads below existing rows.
            if (isLoading && items.isNotEmpty()){
                item {

                    CircularProgressIndicator(
                        modifier = Modifier.fillMaxWidth().wrapContentWidth().size(24.dp),
                        color = ThemeUtils.colors.predictPricePrimary
                    )
                }
            }

            // A failure after some rows have loaded keeps those rows and appends an inline retry
            // row instead of replacing the list.
            if (!isLoading && errorMessage != null && items.isNotEmpty())
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "دریافت اطلاعات با خطا مواجه شد، دوباره تلاش کنید.",
                            style = ThemeUtils.typography.regular,
                            textAlign = TextAlign.Center
                        )
                        Spacer(Modifier.height(12.dp))
                        PrimaryButton(
                            modifier = Modifier.width(180.dp),
                            text = "تلاش مجدد",
                            colors = ButtonColors(
                                containerColor = ThemeUtils.colors.predictPricePrimary,
                                contentColor = ThemeUtils.colors.predictPricePrimary,
                                disabledContainerColor = Color.Gray,
                                disabledContentColor = Color.Gray
                            ),
                            onClick = onRetry,
                        )
                    }
                }



            // This row is added only when the list is empty and nothing is loading.
            if (!isLoading && items.isEmpty()) {
                item {
                    EmptyComponent(Modifier.fillMaxWidth())
                }
            }


        }
    }


    // Requests the next page when the scroll position reaches the last item,
    // unless a load is running, the end was reached or the last load failed.
    LaunchedEffect(state, isLoading, endReached, errorMessage) {
        // Emits on every layout change, such as a scroll or a change in item count. Any emission
        // that meets the condition calls onLoadMore, so it can run more than once before the
        // caller sets isLoading.
        snapshotFlow { state.layoutInfo }
            .collect { layoutInfo ->
                val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                // This is the index of the last row. With 20 items and no footer it is 19, so
                // seeing row 19 triggers a load. With no items it is -1, and the fallback index 0
                // still passes the check.
                val totalItems = layoutInfo.totalItemsCount - 1


                if (!isLoading && !endReached && (errorMessage.isNullOrEmpty()) && lastVisibleIndex >= totalItems) {
                    onLoadMore()
                }
            }
    }


}
