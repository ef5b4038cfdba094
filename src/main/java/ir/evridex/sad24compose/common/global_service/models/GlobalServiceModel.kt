/*
 * Gson model of a response whose "result" field holds a ResultData, extending BaseResponse.
 */
package ir.evridex.sad24compose.common.global_service.models

import com.google.gson.annotations.SerializedName
import ir.evridex.sad24compose.core.api_service.token_manager.models.BaseResponse

data class GlobalServiceModel(
    @SerializedName("result")
    val result: ResultData,
) : BaseResponse()
