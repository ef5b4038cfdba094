/*
 * Sends a wallet charge request for a service through ServiceInitRepository, and BaseViewModel
 * holds the resulting state. Each chargeWallet call issues a new request. resetLoading clears the
 * flag and calls the base clearState before the screen is reused.
 */
package ir.evridex.sad24compose.common.service_info.viewmodel

import android.content.Context

import ir.evridex.sad24compose.common.service_info.models.WalletChargeModel
import ir.evridex.sad24compose.common.service_info.repository.ServiceInitRepository
import ir.evridex.sad24compose.core.api_service.NetworkClient
import ir.evridex.sad24compose.core.utils.BaseViewModel

class WalletChargeViewModel(
    private val repository: ServiceInitRepository
) : BaseViewModel<WalletChargeModel>() {

    private var hasLoaded = false

    companion object {
        fun create(context: Context): WalletChargeViewModel {
            val apiService = NetworkClient().getApiService(context, true)
            val repository = ServiceInitRepository(apiService)
            return WalletChargeViewModel(repository)
        }
    }

    fun chargeWallet(serviceId: Int, data: String, bankName: String) {
        // loadData is called directly here, without viewModelScope.launch, unlike in
        // ServiceInfoViewModel.
        loadData(
            loadBlock = { repository.chargeWallet(serviceId, data, bankName) }
        )
    }

    fun resetLoading() {
        hasLoaded = false
        clearState()
    }

}
