/*
 * Holds the state for the dollar price prediction screen: a prediction stream chosen by a string
 * key and a Compose-observable list of pending comments. updateKey switches which repository flow
 * prediction follows. loadPrediction refreshes from the server through loadData once, until
 * resetLoading clears the flag, and merges the response's inactive comments into the pending list
 * without repeats. create builds the ApiService and repository from a Context.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel

import android.content.Context

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope

import ir.evridex.sad24compose.core.api_service.ApiService
import ir.evridex.sad24compose.core.api_service.NetworkClient
import ir.evridex.sad24compose.core.utils.BaseViewModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.PendingCommentModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.TabsDataModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.repository.PredictPriceRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PredictPriceViewModel(private val repository: PredictPriceRepository) :
    BaseViewModel<TabsDataModel>() {

    val pendingComments = mutableStateListOf<PendingCommentModel>()
    /**
     * Set before the load starts, so a second call returns at once even while the first is still
     * running.
     */
    private var hasLoaded = false

    private val _predictionKey = MutableStateFlow("")

    /**
     * flatMapLatest drops the previous key's flow when the key changes; the state starts as null
     * and keeps the upstream alive for 5 seconds after the last collector leaves.
     */
    val prediction: StateFlow<TabsDataModel?> = _predictionKey
        .flatMapLatest { key -> repository.observePrediction(key) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    fun addPendingComment(comment: PendingCommentModel) {
        pendingComments.add(comment)
    }

    /**
     * Gives a separate repository flow for mode, unrelated to the current key and the shared
     * prediction state.
     */
    fun getPredictionObserver(mode: String): Flow<TabsDataModel?> {
        return repository.observePrediction(mode)
    }

    fun loadPrediction() {
        if (hasLoaded) return
        hasLoaded = true
        loadData {
            val response = repository.refreshFromServer()
            // If the response or any link in this chain is null, the merge is skipped.
            val inActiveComments = response?.result?.comments?.inActiveComments?.map {
                PendingCommentModel(it.nickName, it.comment, it.avatar)
            }
            inActiveComments?.let { setPendingComments(it) }
            // The block needs a non-null response; a null one throws here, after the comment step.
            response!!
        }
    }

    fun refreshPredictionFromServer() {
        // The returned value is discarded and hasLoaded is left unchanged.
        viewModelScope.launch {
            repository.refreshFromServer()
        }
    }

    fun resetLoading() {
        hasLoaded = false
    }

    // Adds only comments whose text and name are not already pending.
    fun setPendingComments(comments: List<PendingCommentModel>) {
        // Only the existing list is checked, and avatar is ignored: with pending (A, "hi"),
        // incoming (A, "hi") and (B, "hi") add just B, while two incoming copies of (C, "yo") are
        // both added.
        val items = comments.filter { item1 ->
            val duplicateItemFound = pendingComments.any {
                item2 -> item1.comment == item2.comment && item1.name == item2.name
            }
            !duplicateItemFound
        }
        pendingComments.addAll(items)
    }

    fun updateKey(newKey: String) {
        _predictionKey.value = newKey
    }

    companion object {
        fun create(context: Context): PredictPriceViewModel {

            val service: ApiService = NetworkClient().getApiService(context, false)
            val repository = PredictPriceRepository(service,context)
            return PredictPriceViewModel(repository)
        }
    }
}
