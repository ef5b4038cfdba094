/*
 * Wraps a CommentResult under the JSON key result and inherits the shared response fields of
 * BaseResponse.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName
import ir.evridex.sad24compose.core.api_service.token_manager.models.BaseResponse

data class CommentsModel(
    @SerializedName("result") val result: CommentResult
) : BaseResponse()
