/*
 * Sends the start-free request to the UI through the base class's loadData, which takes a
 * BaseResponse result. create builds the repository over an ApiService obtained with true as the
 * second argument, whereas the other prediction view models pass false.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.viewmodel

import android.content.Context

import ir.evridex.sad24compose.core.api_service.ApiService
import ir.evridex.sad24compose.core.api_service.NetworkClient
import ir.evridex.sad24compose.core.api_service.token_manager.models.BaseResponse
import ir.evridex.sad24compose.core.utils.BaseViewModel
import ir.evridex.sad24compose.features.dollar_price_prediction.domain.repository.PredictPriceRepository

class StartFreeViewModel(private val repository: PredictPriceRepository) : BaseViewModel<BaseResponse>() {

    private var hasLoaded = false

    /**
     * No guard applies, so each call starts a new request.
     */
    fun startFree() {
        loadData { repository.startFree() }
    }

    fun resetLoading() {
        hasLoaded = false
    }

    companion object {
        fun create(context: Context): StartFreeViewModel {
            val service: ApiService = NetworkClient().getApiService(context, true)
            val repository = PredictPriceRepository(service,context)
            return StartFreeViewModel(repository)
        }
    }
}
