/*
 * Requests an OTP for the voucher inquiry. sendRequestOTP runs the repository call through
 * BaseViewModel.loadData, which is typed to ReceiveOtpModel. The create factory builds a fresh
 * NetworkClient, ApiService and repository from the Context on every call.
 */
package ir.evridex.sad24compose.features.product_voucher_inquiry.viewmodel

import android.content.Context

import ir.evridex.sad24compose.core.api_service.NetworkClient
import ir.evridex.sad24compose.core.utils.BaseViewModel
import ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models.ReceiveOtpModel
import ir.evridex.sad24compose.features.product_voucher_inquiry.domain.repository.ProductVoucherRepository

class SendRequestOTPViewModel(private val repository: ProductVoucherRepository) :
    BaseViewModel<ReceiveOtpModel>() {

    fun sendRequestOTP(data: String) {
        // The data string is passed through unchanged.
        loadData { repository.sendRequestOTP(data) }
    }

    companion object {
        fun create(context: Context): SendRequestOTPViewModel {
            val apiService =
                NetworkClient().getApiService(context, true)
            val repository = ProductVoucherRepository(
                apiService,
                context
            )
            return SendRequestOTPViewModel(repository)
        }
    }
}
