/*
 * Carries a status flag, a message and a token string, plus a nested ServiceData object parsed
 * from the "serviceData" key.
 */
package ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models

import com.google.gson.annotations.SerializedName

data class ResultOTP(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("serviceData")
    val serviceData: ServiceData,
)
