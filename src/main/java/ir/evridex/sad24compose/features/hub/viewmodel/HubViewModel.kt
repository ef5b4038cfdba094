/*
 * Holds the hub's category list and exposes a filtered view of it to Compose. getHubItems loads
 * the full list through the repository into allCategories. search and selectCategory each store
 * one criterion, and every change reruns applyFilter, which rebuilds filteredCategories from that
 * full list. Because filteredCategories is backed by mutableStateOf, each reassignment lets
 * composables that read it recompose.
 */
package ir.evridex.sad24compose.features.hub.viewmodel

import android.content.Context

import androidx.compose.runtime.mutableStateOf

import ir.evridex.sad24compose.core.api_service.NetworkClient
import ir.evridex.sad24compose.core.utils.BaseViewModel
import ir.evridex.sad24compose.core.utils.normalizeForSearch
import ir.evridex.sad24compose.core.utils.toEnglishNumber
import ir.evridex.sad24compose.features.hub.domain.models.Categories
import ir.evridex.sad24compose.features.hub.domain.models.HubModel
import ir.evridex.sad24compose.features.hub.domain.repository.HubRepository

class HubViewModel(private val repository: HubRepository) : BaseViewModel<HubModel>() {
    private val filteredCategoriesState = mutableStateOf<List<Categories>>(emptyList())
    var filteredCategories: List<Categories>
        get() = filteredCategoriesState.value
        private set(value) { filteredCategoriesState.value = value }

    private var allCategories: List<Categories> = emptyList()
    private var selectedCategoryId: Int? = null
    private var searchQuery: String = ""

    /**
     * The filter starts from the complete list every time, so criteria never stack on an earlier
     * result: first the category match, then the text search. With no category and a blank query,
     * the whole list is shown. Only each item's text is normalized and converted to English
     * digits; the query is matched as given, ignoring case.
     */
    private fun applyFilter() {
        var result = allCategories
        if (selectedCategoryId != null) {
            result = result.filter { it.categoryIdRef == selectedCategoryId }
        }
        if (searchQuery.isNotBlank()) {
            result = result.filter {
                it.text.normalizeForSearch().toEnglishNumber()
                    .contains(searchQuery, ignoreCase = true)
            }
        }
        filteredCategories = result
    }

    private var hasLoaded = false
    fun getHubItems() {
        // The flag is set before loading starts, so repeated calls do nothing until resetLoading
        // runs. This includes calls made while a load is in flight or after a failed load.
        if (hasLoaded) return
        hasLoaded = true
        loadData(
            loadBlock = { repository.getHubItems() },
            onSuccess = { data ->
                allCategories = data.categories
                applyFilter()
            }
        )
    }

    fun resetLoading() {
        hasLoaded = false
    }

    fun search(query: String) {
        searchQuery = query
        applyFilter()
    }

    // -1 clears the category selection
    fun selectCategory(id: Int?) {
        // Both null and -1 clear the selection, so selectCategory(-1) shows every category again.
        selectedCategoryId = if (id == -1) null else id
        applyFilter()
    }

    companion object {
        fun create(context: Context): HubViewModel {
            val api = NetworkClient().getApiService(context, true)
            val repository = HubRepository(api, context)
            return HubViewModel(repository)
        }
    }
}
