/*
 * Wraps the ApiService calls of the product voucher flow, one method per endpoint, each passing
 * its arguments straight through and returning the parsed model. Only the info fetch also stores
 * its response as JSON in preferences under "product_voucher_info". ProductVoucherViewModel
 * observes that same key, so the screen can show the stored copy.
 */
package ir.evridex.sad24compose.features.product_voucher_inquiry.domain.repository

import android.content.Context

import ir.evridex.sad24compose.common.global_service.models.GlobalServiceModel
import ir.evridex.sad24compose.core.api_service.ApiService
import ir.evridex.sad24compose.core.db.PreferenceRepository
import ir.evridex.sad24compose.core.utils.JsonHelper
import ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models.ReceiveOtpModel
import ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models.ReceiveRequestModel
import ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models.ResultTransactionModel

class ProductVoucherRepository(
    private val apiService: ApiService,
    private val context: Context
) {
    suspend fun getProductVoucherInfo(): GlobalServiceModel {
        val repository = PreferenceRepository(context)
        // The stored JSON and the returned model come from two separate productVoucherInfo calls.
        // The preference is written before the method returns.
        repository.insertPreference(
            "product_voucher_info",
            JsonHelper.serialize(apiService.productVoucherInfo())
        )
        return apiService.productVoucherInfo()
    }

    suspend fun requestBuy(data: String, mobile: String): ResultTransactionModel {
        return apiService.buyInquiryVoucher(data, mobile)
    }

    suspend fun sendRequestData(data: String): ReceiveRequestModel {
        return apiService.sendRequestData(data)
    }

    suspend fun sendRequestOTP(data: String): ReceiveOtpModel {
        return apiService.sendRequestOTP(data)
    }
}
