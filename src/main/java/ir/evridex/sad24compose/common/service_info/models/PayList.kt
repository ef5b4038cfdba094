/*
 * Bank and wallet pay options, each with title, image URL, status and method code.
 */
package ir.evridex.sad24compose.common.service_info.models

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so a key missing from the JSON can leave a non-null property null.
 */
data class PayList(
    @SerializedName("bankImgURL") val bankImgURL: String,
    @SerializedName("walletPayMethod") val walletPayMethod: Long,
    @SerializedName("walletImgURL") val walletImgURL: String,
    @SerializedName("bankStatus") val bankStatus: Long,
    @SerializedName("bankTitle") val bankTitle: String,
    @SerializedName("walletTitle") val walletTitle: String,
    @SerializedName("walletStatus") val walletStatus: Long,
    @SerializedName("bankPayMethod") val bankPayMethod: Long
)
