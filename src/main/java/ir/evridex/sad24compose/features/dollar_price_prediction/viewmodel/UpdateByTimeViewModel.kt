/*
 * Runs the time-based prediction update for a mode through loadData, typed with a nullable
 * TabsDataModel so that a null from repository.updateByTime is an accepted result.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel

import android.content.Context

import ir.evridex.sad24compose.core.api_service.ApiService
import ir.evridex.sad24compose.core.api_service.NetworkClient
import ir.evridex.sad24compose.core.utils.BaseViewModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.models.TabsDataModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.repository.PredictPriceRepository

class UpdateByTimeViewModel(private val repository: PredictPriceRepository) :
    BaseViewModel<TabsDataModel?>() {


    private var hasLoaded = false

    /**
     * mode is passed to the repository unchanged, and each call starts a new load.
     */
    fun updateByTimePredictions(mode: String) {
        loadData { repository.updateByTime(mode) }
    }

    fun resetLoading() {
        hasLoaded = false
    }

    companion object {
        /**
         * Each call makes its own NetworkClient, ApiService and repository, shared with no other
         * view model.
         */
        fun create(context: Context): UpdateByTimeViewModel {
            val service: ApiService = NetworkClient().getApiService(context, false)
            val repository = PredictPriceRepository(service,context)
            return UpdateByTimeViewModel(repository)
        }
    }
}
