/*
 * Holds one market rate entry as Gson reads it from JSON, with each property bound to the key
 * named in its SerializedName annotation.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Price is parsed through FlexibleStringDeserializer instead of Gson's default string handling,
 * and percent stays null when the JSON omits it.
 */
data class MarketRate(
        @SerializedName("icon") val icon: String,
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String,
        @SerializedName("price")
        @JsonAdapter(FlexibleStringDeserializer::class)
        val price: String,
        @SerializedName("percent") val percent: Int? = null,
        @SerializedName("priceType") val priceType: String,
)
