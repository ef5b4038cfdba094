/*
 * Payload of GlobalServiceModel: three URLs, the method as a plain string rather than an
 * HttpMethod, headers as ApiHeader pairs, request parameters and an integer timer.
 */
package ir.evridex.sad24compose.common.global_service.models

import com.google.gson.annotations.SerializedName

data class ResultData(
    @SerializedName("url")
    val url: String,
    @SerializedName("otpUrl")
    val otpUrl: String,
    @SerializedName("finalUrl")
    val finalUrl: String,
    @SerializedName("method")
    val method: String,
    @SerializedName("headers")
    val headers: List<ApiHeader>,
    @SerializedName("params")
    val params: Params,
    @SerializedName("timer")
    val timer: Int,
)
