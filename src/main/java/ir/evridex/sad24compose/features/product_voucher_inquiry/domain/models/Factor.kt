/*
 * Holds one title/value pair that Gson reads from the JSON keys "title" and "value".
 */
package ir.evridex.sad24compose.features.product_voucher_inquiry.domain.models

import com.google.gson.annotations.SerializedName

data class Factor(
    @SerializedName("title")
    val title: String,
    @SerializedName("value")
    val value: String,
)
