/*
 * Fetches subscription plans via SubscriptionRepository using the inherited loadData. The
 * hasLoaded flag limits this to one request until resetLoading is called.
 */
package ir.evridex.sad24compose.features.subscription.viewmodel

import android.content.Context
import ir.evridex.sad24compose.core.api_service.NetworkClient
import ir.evridex.sad24compose.core.utils.BaseViewModel
import ir.evridex.sad24compose.features.subscription.domain.models.SubscriptionPlanModel
import ir.evridex.sad24compose.features.subscription.domain.repository.SubscriptionRepository

class SubscriptionViewModel(
    private val repository: SubscriptionRepository
) : BaseViewModel<SubscriptionPlanModel>() {
    private var hasLoaded = false
    fun getSubscriptionPlan(){
        // A second call before resetLoading does nothing.
        if (hasLoaded) return
        // The flag is raised before the load starts, so even an unsuccessful load keeps later
        // calls blocked.
        hasLoaded = true
        loadData {
            repository.getSubscriptionsPlan()
        }
    }
    fun resetLoading() {
        hasLoaded = false
    }
    companion object {
        /**
         * Every call constructs its own NetworkClient and repository from the given context.
         */
        fun create(context: Context): SubscriptionViewModel {
            val networkClient = NetworkClient()
            val apiService = networkClient.getApiService(context, true)
            val repository = SubscriptionRepository(apiService, context)
            return SubscriptionViewModel(repository)
        }
    }
}
