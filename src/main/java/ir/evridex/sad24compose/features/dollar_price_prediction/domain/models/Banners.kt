/*
 * Gson model for the top and bottom banners; either may be missing and stay null.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

data class Banners(
    @SerializedName("bottom") val bottom: BannerItem? = null,
    @SerializedName("top") val top: BannerItem? = null
)
