/*
 * Gson fills this verification reply: an error flag and message, plus the discount amount and
 * final price as Long values.
 */
package ir.evridex.sad24compose.features.subscription.domain.models

import com.google.gson.annotations.SerializedName

data class ResultVerify(
    @SerializedName("error")
    val error: Boolean,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("discountAmount")
    val discountAmount: Long,
    @SerializedName("finalPrice")
    val finalPrice: Long
)
