/*
 * Describes one row of the capital trend list inside ResultCalculate, pairing a title and date
 * with a price, percent and chart value.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Only price goes through FlexibleStringDeserializer; the other fields use Gson's default string
 * handling.
 */
data class ReturnCapitalTrend(
    @SerializedName("title")
    val title: String,
    @SerializedName("price")
    @JsonAdapter(FlexibleStringDeserializer::class)
    val price: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("percent")
    val percent: String,
    @SerializedName("chart")
    val chart: String
)
