/*
 * Runs the voucher purchase for the UI. requestBuy hands the repository call to
 * BaseViewModel.loadData, which is typed to ResultTransactionModel. The create factory builds the
 * NetworkClient, ApiService and repository from a Context, the same wiring the sibling view models
 * use.
 */
package ir.evridex.sad24compose.features.product_voucher_inquiry.viewmodel

import android.content.Context

import ir.evridex.sad24compose.core.api_service.NetworkClient
import ir.evridex.sad24compose.core.utils.BaseViewModel
import ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models.ResultTransactionModel
import ir.evridex.sad24compose.features.product_voucher_inquiry.domain.repository.ProductVoucherRepository

class BuyViewModel(private val repository: ProductVoucherRepository) :
    BaseViewModel<ResultTransactionModel>() {

    fun requestBuy(data: String, mobile: String) {
        // The lambda is suspend and runs inside loadData, so requestBuy itself returns at once.
        loadData { repository.requestBuy(data, mobile) }
    }

    companion object {
        fun create(context: Context): BuyViewModel {
            val apiService =
                NetworkClient().getApiService(context, true)
            val repository = ProductVoucherRepository(
                apiService,
                context
            )
            return BuyViewModel(repository)
        }
    }
}
