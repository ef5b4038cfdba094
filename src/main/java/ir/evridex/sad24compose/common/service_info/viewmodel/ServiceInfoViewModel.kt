/*
 * Fetches service info once per view model and chooses which bottom sheet to show from the
 * result's price, minimum price and wallet balance. getServiceInfo sets the hasLoaded guard before
 * launching the request, so repeated calls do nothing until resetLoading clears it.
 * bottomSheetType starts at NONE and changes only when loadData reports success. resetBottomSheet
 * returns it to NONE.
 */
package ir.evridex.sad24compose.common.service_info.viewmodel

import android.content.Context

import androidx.lifecycle.viewModelScope

import ir.evridex.sad24compose.common.service_info.ServiceSheetType
import ir.evridex.sad24compose.common.service_info.models.ServiceInfoModel
import ir.evridex.sad24compose.common.service_info.repository.ServiceInfoRepository
import ir.evridex.sad24compose.core.api_service.NetworkClient
import ir.evridex.sad24compose.core.utils.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ServiceInfoViewModel(
    private val repository: ServiceInfoRepository
) : BaseViewModel<ServiceInfoModel>() {

    private var hasLoaded = false

    // BottomSheet state
    private val _bottomSheetType = MutableStateFlow(ServiceSheetType.NONE)
    val bottomSheetType: StateFlow<ServiceSheetType> = _bottomSheetType

    companion object {
        fun create(context: Context): ServiceInfoViewModel {
            // The false flag passed here differs from WalletChargeViewModel, which passes true.
            val apiService = NetworkClient().getApiService(context, false)
            val repository = ServiceInfoRepository(apiService)
            return ServiceInfoViewModel(repository)
        }
    }

    fun getServiceInfo(serviceId: Int) {
        if (hasLoaded) return
        // The flag is set before launching, so a second call made while the first request is still
        // running also returns early. It stays true after a failed load, so a retry needs
        // resetLoading first.
        hasLoaded = true
        viewModelScope.launch {
            loadData(
                loadBlock = { repository.getServiceInfo(serviceId) },
                onSuccess = { successData ->
                    val price = successData.result.price
                    val minPrice = successData.result.minPrice
                    val wallet = successData.result.wallet

                    // Wallet top-up only when the balance is short and the price is under the minimum
                    _bottomSheetType.value = if (price > wallet && price < minPrice) {
                        // Example: with price 50, wallet 30 and minPrice 100, the result is
                        // WALLET. With price 150 and the same wallet, price is not under minPrice,
                        // so the result is FACTOR.
                        ServiceSheetType.WALLET
                    } else {
                        ServiceSheetType.FACTOR
                    }
                }
            )
        }
    }

    fun resetBottomSheet() {
        _bottomSheetType.value = ServiceSheetType.NONE
    }


    fun resetLoading() {
        // This leaves bottomSheetType as it is. Call resetBottomSheet separately to hide a sheet.
        hasLoaded = false
    }

}
