/*
 * Token payload mapped by Gson from JSON keys; all four fields, expiry values included, are kept
 * as strings.
 */
package ir.evridex.sad24compose.core.api_service.token_manager.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TokenResult(
    @SerializedName("timestampExpire")
    val timestampExpire: String,
    @SerializedName("expiresIn")
    val expiresIn: String,
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String
)
