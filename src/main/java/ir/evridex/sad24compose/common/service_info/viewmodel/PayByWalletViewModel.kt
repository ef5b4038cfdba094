/*
 * Sends a wallet payment request through the repository at most once until resetLoading clears the
 * guard flag, with the base class's loadData running the suspend call. Null server data and HTML
 * fields are sent as empty strings, and a null sale process type is sent as 0.
 */
package ir.evridex.sad24compose.common.service_info.viewmodel

import android.content.Context
import ir.evridex.sad24compose.common.service_info.models.PayByWalletModel
import ir.evridex.sad24compose.common.service_info.repository.ServiceInitRepository
import ir.evridex.sad24compose.core.api_service.NetworkClient
import ir.evridex.sad24compose.core.utils.BaseViewModel

class PayByWalletViewModel(private val repository: ServiceInitRepository) :
    BaseViewModel<PayByWalletModel>() {


    private val payByWalletModel: MutableList<PayByWalletModel> = mutableListOf()

    private var hasLoaded = false

    fun payByWallet(
        payMethod: Int,
        serviceId: Int,
        serverData: String? = null,
        data: String,
        htmlCbi: String? = null,
        saleProcessObjectType: Int? = null
    ) {
        // The flag is raised synchronously, so repeated taps or recompositions that call
        // payByWallet send no second request until resetLoading runs.
        if (hasLoaded) return
        hasLoaded = true

        loadData {
            repository.payByWallet(
                payMethod =  payMethod,
                serviceId =  serviceId,
                serverData =  serverData ?: "",
                data =  data,
                htmlCbi =  htmlCbi ?: "",
                saleProcessObjectType = saleProcessObjectType ?: 0
            )
        }
    }

    /**
     * This only reopens the guard, and whatever state the base class holds from the last request
     * stays in place.
     */
    fun resetLoading() {
        hasLoaded = false
    }


    companion object{
        fun create(context: Context): PayByWalletViewModel {
            val apiService = NetworkClient().getApiService(context, true)
            val repository = ServiceInitRepository(apiService)

            return PayByWalletViewModel(repository)
        }
    }
}
