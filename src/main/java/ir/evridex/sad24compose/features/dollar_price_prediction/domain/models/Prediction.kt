/*
 * Holds the prediction data series. It carries dates, real prices and predicted prices as parallel
 * string lists, a single predicted price with its text and accuracy, and lists of Sentiment, Price
 * and News items, all filled by Gson.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Prices arrive as strings, not numbers, so any chart or arithmetic must parse them first.
 */
@Keep
@StabilityInferred(parameters = 0)
data class Prediction(
    @SerializedName("Dates")
    val dates: List<String>?,
    @SerializedName("RealPrices")
    val realPrices: List<String>?,
    @SerializedName("PredictedPrices")
    val predictedPrices: List<String>?,
    @SerializedName("PredictedPrice")
    val predictedPrice: String?,
    @SerializedName("PredictedPriceText")
    val predictedPriceText: String?,
    @SerializedName("Accuracy")
    val accuracy: String?,
    @SerializedName("Sentiments")
    val sentiments: List<Sentiment>?,
    @SerializedName("Prices")
    val prices: List<Price>?,
    @SerializedName("News")
    val news: List<News>?
)
