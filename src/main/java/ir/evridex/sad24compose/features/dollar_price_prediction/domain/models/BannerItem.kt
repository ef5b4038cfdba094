/*
 * Gson model for one banner: an image and the url it links to.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

data class BannerItem(
    @SerializedName("image") val image: String,
    @SerializedName("url") val url: String
)
