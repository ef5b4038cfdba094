/*
 * Preset price with optional image, gift flag and text.
 */
package ir.evridex.sad24compose.common.service_info.models

import com.google.gson.annotations.SerializedName

/**
 * The imageURL property reads the JSON key imageUrl.
 */
data class PredefinePrice(
    @SerializedName("price") val price: Long,
    @SerializedName("imageUrl") val imageURL: String?,
    @SerializedName("isGift") val isGift: Boolean,
    @SerializedName("text") val text: String
)
