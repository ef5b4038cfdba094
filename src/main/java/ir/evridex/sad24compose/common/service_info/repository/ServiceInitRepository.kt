/*
 * Wraps the wallet-charge and payment endpoints of the API service. Each suspend method passes its
 * arguments to one API call and returns the parsed model. Callers must run these from a coroutine,
 * and any failure from the API call reaches the caller unchanged.
 */
package ir.evridex.sad24compose.common.service_info.repository

import ir.evridex.sad24compose.common.service_info.models.PayByBankModel
import ir.evridex.sad24compose.common.service_info.models.PayByWalletModel
import ir.evridex.sad24compose.common.service_info.models.WalletChargeModel
import ir.evridex.sad24compose.core.api_service.ApiService
import ir.evridex.sad24compose.features.subscription.domain.models.TransactionModel

class ServiceInitRepository(
    private val apiService: ApiService
) {
    suspend fun chargeWallet(serviceId: Int, data: String, bankName: String): WalletChargeModel =
        apiService.walletCharge(serviceId, data, bankName)

    suspend fun payByBank(
        payMethod: Int,
        serviceId: Int,
        serverData: String,
        data: String,
        htmlCbi: String,
        saleProcessObjectType: Int
    ): PayByBankModel =
        apiService.payByBank(payMethod, serviceId, serverData, data, htmlCbi, saleProcessObjectType)

    suspend fun payByWallet(
        payMethod: Int,
        serviceId: Int,
        serverData: String,
        data: String,
        htmlCbi: String,
        saleProcessObjectType: Int
    ): PayByWalletModel =
        apiService.payByWallet(payMethod, serviceId, serverData, data, htmlCbi, saleProcessObjectType)

    suspend fun paySubscription(
        serviceId: Int,
        discountCode: String,
        saleProcessObjectType: Int
    ): TransactionModel =
        apiService.paySubscription(discountCode, serviceId, saleProcessObjectType)
}
