/*
 * Response model with one string result, inheriting message and userAlerts from BaseResponse.
 */
package ir.evridex.sad24compose.core.api_service.token_manager.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimeStampResponse(
    @SerializedName("result")
    val result: String
) : BaseResponse()
