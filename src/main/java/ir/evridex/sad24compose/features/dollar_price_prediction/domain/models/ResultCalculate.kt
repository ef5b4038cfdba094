/*
 * Models the result of a profit calculation: a title, a potential profit as a whole number, alert
 * text, and two lists of per-entry rows.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

/**
 * Both lists hold row models that share the title, price, date, percent and chart fields.
 */
data class ResultCalculate(
    @SerializedName("title")
    val title: String,
    @SerializedName("potentialProfit")
    val potentialProfit: Long,
    @SerializedName("alertTitle")
    val alertTitle: String,
    @SerializedName("alertText")
    val alertText: String,
    @SerializedName("returnInvestment")
    val returnInvestment: List<ReturnInvestment>,
    @SerializedName("returnCapitalTrend")
    val returnCapitalTrend: List<ReturnCapitalTrend>
)
