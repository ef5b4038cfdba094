/*
 * Starts a bank payment request once per view model. Null optional arguments become empty strings
 * or zero before the call goes to the repository inside the base class's loadData. A flag blocks
 * repeat requests until resetLoading is called, so a screen that retries must reset first. The
 * create factory builds its own network client and repository.
 */
package ir.evridex.sad24compose.common.service_info.viewmodel

import android.content.Context
import ir.evridex.sad24compose.common.service_info.models.PayByBankModel
import ir.evridex.sad24compose.common.service_info.repository.ServiceInitRepository
import ir.evridex.sad24compose.core.api_service.NetworkClient
import ir.evridex.sad24compose.core.utils.BaseViewModel

class PayByBankViewModel(private val repository: ServiceInitRepository) :
    BaseViewModel<PayByBankModel>() {


    private val payByBankModel: MutableList<PayByBankModel> = mutableListOf()

    private var hasLoaded = false

    fun payByBank(
        payMethod: Int,
        serviceId: Int,
        serverData: String? = null,
        data: String,
        htmlCbi: String? = null,
        saleProcessObjectType: Int? = null
    ) {
        // The flag is set before loadData runs, so a second call returns without a request even
        // while the first is still in flight.
        if (hasLoaded) return
        hasLoaded = true

        loadData {
            repository.payByBank(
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
     * This only reopens the guard. It does not clear the state the base class holds from the
     * previous request.
     */
    fun resetLoading() {
        hasLoaded = false
    }

    companion object{
        fun create(context: Context): PayByBankViewModel {
            val apiService = NetworkClient().getApiService(context, true)
            val repository = ServiceInitRepository(apiService)

            return PayByBankViewModel(repository)
        }
    }
}
