/*
 * Wraps a decoded plan result under the JSON key result, inheriting whatever fields BaseResponse
 * declares.
 */
package ir.evridex.sad24compose.features.subscription.domain.models

import com.google.gson.annotations.SerializedName
import ir.evridex.sad24compose.core.api_service.token_manager.models.BaseResponse

data class SubscriptionPlanModel(
    @SerializedName("result")
    val result: SubscriptionPlanResult
) : BaseResponse()
