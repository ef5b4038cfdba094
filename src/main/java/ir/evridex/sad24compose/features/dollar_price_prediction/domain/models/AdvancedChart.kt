/*
 * Gson model for chart settings: whether to show it, its url and how to open it.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

data class AdvancedChart(
    @SerializedName("show")
    val show: Boolean,
    @SerializedName("url")
    val url: String,
    @SerializedName("openType")
    val openType: String
)
