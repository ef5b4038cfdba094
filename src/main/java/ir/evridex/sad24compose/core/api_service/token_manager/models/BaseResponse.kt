/*
 * Shared Gson-mapped base for API responses, carrying an optional message and user alerts string.
 */
package ir.evridex.sad24compose.core.api_service.token_manager.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class BaseResponse {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("userAlerts")
    var userAlerts: String? = null
}
