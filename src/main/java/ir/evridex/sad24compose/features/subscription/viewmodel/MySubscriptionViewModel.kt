/*
 * Fetches the user's subscriptions from SubscriptionRepository through the inherited loadData. A
 * flag limits this to one request until resetLoading clears it.
 */
package ir.evridex.sad24compose.features.subscription.viewmodel

import android.content.Context
import ir.evridex.sad24compose.core.api_service.NetworkClient
import ir.evridex.sad24compose.core.utils.BaseViewModel
import ir.evridex.sad24compose.features.subscription.domain.models.MySubscriptionModel
import ir.evridex.sad24compose.features.subscription.domain.repository.SubscriptionRepository

class MySubscriptionViewModel(
    private val repository: SubscriptionRepository
) : BaseViewModel<MySubscriptionModel>() {

    private var hasLoaded = false

    fun getMySubscriptions() {
        // Repeat calls return here without making a request.
        if (hasLoaded) return
        // The flag is set before loadData runs, so a failed load still blocks retries until
        // resetLoading is called.
        hasLoaded = true
        loadData {
            repository.getMySubscription()
        }
    }

    fun resetLoading() {
        hasLoaded = false
    }

    companion object {
        /**
         * Builds a new NetworkClient, API service and repository on every call.
         */
        fun create(context: Context): MySubscriptionViewModel {
            val networkClient = NetworkClient()
            val apiService = networkClient.getApiService(context, true)
            val repository = SubscriptionRepository(apiService, context)
            return MySubscriptionViewModel(repository)
        }
    }
}
