/*
 * Response model wrapping a TokenResult, inheriting message and userAlerts from BaseResponse.
 */
package ir.evridex.sad24compose.core.api_service.token_manager.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TokenResponse(
    @SerializedName("result")
    val result: TokenResult
) : BaseResponse()
