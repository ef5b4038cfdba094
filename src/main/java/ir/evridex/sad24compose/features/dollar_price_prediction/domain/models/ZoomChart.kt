/*
 * Holds three values read by Gson from the keys "show", "url" and "openType": a flag and two
 * strings.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

data class ZoomChart(
    @SerializedName("show")
    val show: Boolean,
    @SerializedName("url")
    val url: String,
    @SerializedName("openType")
    val openType: String
)
