/*
 * Sends request data for the voucher inquiry. sendRequestData passes the string to the repository
 * inside BaseViewModel.loadData, which is typed to ReceiveRequestModel. The create factory builds
 * a fresh NetworkClient, ApiService and repository from the given Context on each call.
 */
package ir.evridex.sad24compose.features.product_voucher_inquiry.viewmodel

import android.content.Context

import ir.evridex.sad24compose.core.api_service.NetworkClient
import ir.evridex.sad24compose.core.utils.BaseViewModel
import ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models.ReceiveRequestModel
import ir.evridex.sad24compose.features.product_voucher_inquiry.domain.repository.ProductVoucherRepository

class SendRequestDataViewModel(private val repository: ProductVoucherRepository) :
    BaseViewModel<ReceiveRequestModel>() {

    /**
     * The string goes to the endpoint unchanged.
     */
    fun sendRequestData(data: String) {
        loadData { repository.sendRequestData(data) }
    }

    companion object {
        fun create(context: Context): SendRequestDataViewModel {
            val apiService =
                NetworkClient().getApiService(context, true)
            val repository = ProductVoucherRepository(
                apiService,
                context
            )
            return SendRequestDataViewModel(repository)
        }
    }
}
