/*
 * Gson maps JSON keys "Title" (capitalised) and "value" onto this title and double.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

data class Sentiment (
    @SerializedName("Title")
    val title: String,
    @SerializedName("value")
    val value: Double
)
