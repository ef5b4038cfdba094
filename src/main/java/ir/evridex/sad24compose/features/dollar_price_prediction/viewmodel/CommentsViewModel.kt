/*
 * Pages through comments from the repository and keeps every loaded page in one list.
 * loadFirstPage resets paging and loads page one through the inherited loadData. loadNextPage
 * fetches the following page in its own coroutine and appends it. A generation counter lets a
 * reset discard next-page results that are still in flight. retry chooses between the two loads
 * depending on whether anything has loaded yet.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel

import android.content.Context

import androidx.lifecycle.viewModelScope

import ir.evridex.sad24compose.core.api_service.NetworkClient
import ir.evridex.sad24compose.core.db.RoomDB
import ir.evridex.sad24compose.core.utils.BaseViewModel
import ir.evridex.sad24compose.core.utils.UiState
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.CommentModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.repository.PredictPriceRepository

import kotlinx.coroutines.launch

class CommentsViewModel(private val repository: PredictPriceRepository) :
    BaseViewModel<List<CommentModel>>() {

    private var currentPage = 1
    private var totalPageCount: Int = 1
    /**
     * Raised by each reset; for example, a next-page load that captured 3 is dropped if
     * loadFirstPage has since raised it to 4.
     */
    private var pageGeneration = 0
    private val allItems = mutableListOf<CommentModel>()

    var endReached = false
        private set


    fun loadFirstPage() {
        pageGeneration++
        currentPage = 1
        endReached = false
        allItems.clear()

        loadData {
            val data = repository.getComments(currentPage)!!
            totalPageCount = data.pagination.pageCount
            allItems.addAll(data.items)
            totalCount = data.pagination.totalCount
            endReached = currentPage >= totalPageCount
            allItems.toList()
        }
    }

    fun loadNextPage() {
        // Skipping while a load is running keeps two page requests from overlapping and appending
        // the same page twice.
        if (endReached || uiState.isLoading) return
        setUiState(uiState.copy(isLoading = true))

        val generation = pageGeneration
        viewModelScope.launch {
            try {
                val data = repository.getComments(currentPage + 1)!!
                if (generation != pageGeneration) return@launch
                currentPage = data.pagination.currentPage
                allItems.addAll(data.items)
                // Uses the server's page number; for page 2 of 2, 2 >= 2 sets endReached, which
                // stops further requests.
                endReached = currentPage >= data.pagination.pageCount
                setUiState(UiState(allItems.toList(), false, null))
            } catch (e: Exception) {
                if (generation != pageGeneration) return@launch
                setUiState(uiState.copy(isLoading = false, error = e.message ?: "خطا در بارگذاری"))
            }
        }
    }

    var totalCount = 0
        private set

    fun retry() {
        if (allItems.isEmpty()) {
            loadFirstPage()
        } else {
            loadNextPage()
        }
    }

    companion object {
        fun create(context: Context): CommentsViewModel {
            val apiService = NetworkClient().getApiService(context, false)
            RoomDB.getInstance(context)
            val repo = PredictPriceRepository(apiService, context)
            return CommentsViewModel(repo)
        }
    }
}
