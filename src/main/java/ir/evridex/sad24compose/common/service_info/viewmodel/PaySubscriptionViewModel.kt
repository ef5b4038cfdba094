/*
 * Requests a subscription payment with a discount code once until reset, sending a null sale
 * process type as 0 and leaving the suspend call to the base class's loadData. resetLoading
 * reopens the guard and clears the base state together, while resetState only clears the state and
 * keeps the guard closed.
 */
package ir.evridex.sad24compose.common.service_info.viewmodel

import android.content.Context
import ir.evridex.sad24compose.common.service_info.repository.ServiceInitRepository
import ir.evridex.sad24compose.core.api_service.NetworkClient
import ir.evridex.sad24compose.core.utils.BaseViewModel
import ir.evridex.sad24compose.features.subscription.domain.models.TransactionModel

class PaySubscriptionViewModel(private val repository: ServiceInitRepository) :
    BaseViewModel<TransactionModel>() {


    private var hasLoaded = false

    fun paySubscription(
        discountCode: String,
        serviceId: Int,
        saleProcessObjectType: Int? = null
    ) {
        if (hasLoaded) return
        hasLoaded = true

        loadData {
            repository.paySubscription(
                serviceId = serviceId,
                discountCode = discountCode,
                saleProcessObjectType = saleProcessObjectType ?: 0,
            )
        }
    }

    fun resetLoading() {
        hasLoaded = false
        clearState()
    }

    /**
     * hasLoaded stays set, so after this paySubscription does nothing until resetLoading is
     * called.
     */
    fun resetState() {
        clearState()
    }

    companion object {
        fun create(context: Context): PaySubscriptionViewModel {
            val apiService = NetworkClient().getApiService(context, true)
            val repository = ServiceInitRepository(apiService)

            return PaySubscriptionViewModel(repository)
        }
    }
}
