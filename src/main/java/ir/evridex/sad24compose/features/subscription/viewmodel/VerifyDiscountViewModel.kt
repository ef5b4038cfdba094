/*
 * Checks a discount code for a service through SubscriptionRepository, handing the call to the
 * inherited loadData. The companion factory builds the repository from a Context.
 */
package ir.evridex.sad24compose.features.subscription.viewmodel

import android.content.Context
import ir.evridex.sad24compose.core.api_service.NetworkClient
import ir.evridex.sad24compose.core.utils.BaseViewModel
import ir.evridex.sad24compose.features.subscription.domain.models.VerifyDiscountCodeModel
import ir.evridex.sad24compose.features.subscription.domain.repository.SubscriptionRepository

class VerifyDiscountViewModel(
    private val repository: SubscriptionRepository
) : BaseViewModel<VerifyDiscountCodeModel>() {
    /**
     * There is no guard flag here, so every call sends a new verification with the given code and
     * service id.
     */
    fun verifyDiscountCode(discountCode: String, serviceId: String){
        loadData {
            repository.verifyDiscountCode(discountCode, serviceId)
        }
    }
    companion object {
        /**
         * Creates a fresh NetworkClient and repository on each call.
         */
        fun create(context: Context): VerifyDiscountViewModel {
            val networkClient = NetworkClient()
            val apiService = networkClient.getApiService(context, true)
            val repository = SubscriptionRepository(apiService, context)
            return VerifyDiscountViewModel(repository)
        }
    }
}
