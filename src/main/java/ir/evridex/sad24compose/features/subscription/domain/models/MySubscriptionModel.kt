/*
 * Response model whose "result" key deserializes into a ResultModel, with the members of
 * BaseResponse inherited alongside it.
 */
package ir.evridex.sad24compose.features.subscription.domain.models

import com.google.gson.annotations.SerializedName
import ir.evridex.sad24compose.core.api_service.token_manager.models.BaseResponse

data class MySubscriptionModel(
    @SerializedName("result") val result: ResultModel
): BaseResponse()
