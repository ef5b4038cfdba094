/*
 * Describes one row of the return on investment list inside ResultCalculate, carrying the same
 * fields as ReturnCapitalTrend plus an optional help section.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Price is read through FlexibleStringDeserializer, and helpModel is nullable, so callers must
 * handle rows that have no help section.
 */
data class ReturnInvestment(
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
    val chart: String,
    @SerializedName("helpModel")
    val helpModel: HelpModel?
)
