/*
 * Wraps the JSON "result" object as a Result holding transaction and service IDs, next to
 * BaseResponse's inherited fields.
 */
package ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models

import com.google.gson.annotations.SerializedName
import ir.evridex.sad24compose.core.api_service.token_manager.models.BaseResponse

data class ResultTransactionModel(
    @SerializedName("result")
    val result: Result,
)  : BaseResponse()
