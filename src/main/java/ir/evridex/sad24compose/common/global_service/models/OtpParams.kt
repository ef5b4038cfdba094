/*
 * Two string values nested under "otpParams" in Params.
 */
package ir.evridex.sad24compose.common.global_service.models

import com.google.gson.annotations.SerializedName

data class OtpParams(
    @SerializedName("param1")
    val param1: String,
    @SerializedName("param2")
    val param2: String,
)
