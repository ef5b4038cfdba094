/*
 * Parameter block of ResultData: a "mainPrams" string, spelled as in the JSON, plus nested
 * OtpParams.
 */
package ir.evridex.sad24compose.common.global_service.models

import com.google.gson.annotations.SerializedName

data class Params(
    @SerializedName("mainPrams")
    val mainPrams: String,
    @SerializedName("otpParams")
    val otpParams: OtpParams,
)
