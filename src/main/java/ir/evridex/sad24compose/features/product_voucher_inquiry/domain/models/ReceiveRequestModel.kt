/*
 * Wraps the JSON "result" object as a ResultRequestData, alongside the fields that BaseResponse
 * contributes to the same response.
 */
package ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models

import com.google.gson.annotations.SerializedName
import ir.evridex.sad24compose.core.api_service.token_manager.models.BaseResponse

data class ReceiveRequestModel(
    @SerializedName("result")
    val result: ResultRequestData,
) : BaseResponse()
