/*
 * Wraps the service-info Result under the JSON key result, extending BaseResponse so it passes as
 * that type.
 */
package ir.evridex.sad24compose.common.service_info.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import ir.evridex.sad24compose.core.api_service.token_manager.models.BaseResponse

@StabilityInferred(parameters = 0)
data class ServiceInfoModel(
    @SerializedName("result")
    val result: Result
):BaseResponse()
