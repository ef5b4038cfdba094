/*
 * Describes one predefined price option: a Long price, a gift flag, and optional display text and
 * image URL, all read from the matching JSON keys.
 */
package ir.evridex.sad24compose.features.subscription.domain.models

import com.google.gson.annotations.SerializedName

data class PredefinePriceItem(
    @SerializedName("price")
    val price: Long,
    @SerializedName("isGift")
    val isGift: Boolean,
    @SerializedName("text")
    val text: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?
)
