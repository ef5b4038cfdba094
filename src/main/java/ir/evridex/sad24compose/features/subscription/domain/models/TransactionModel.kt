/*
 * Wraps a transaction result under the JSON key "result", alongside the fields inherited from
 * BaseResponse.
 */
package ir.evridex.sad24compose.features.subscription.domain.models

import com.google.gson.annotations.SerializedName
import ir.evridex.sad24compose.core.api_service.token_manager.models.BaseResponse

data class TransactionModel(
    @SerializedName("result") val result: TransactionResult
) : BaseResponse()
