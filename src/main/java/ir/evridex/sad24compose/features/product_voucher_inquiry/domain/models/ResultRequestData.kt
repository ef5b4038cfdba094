/*
 * Carries a status flag, a message, a mobile string and an integer otpLength, each read from the
 * JSON key of the same name.
 */
package ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models

import com.google.gson.annotations.SerializedName

data class ResultRequestData(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("otpLength")
    val otpLength: Int,
)
