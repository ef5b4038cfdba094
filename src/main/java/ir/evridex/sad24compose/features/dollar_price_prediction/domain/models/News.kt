/*
 * Holds one news item parsed by Gson, mapping capitalized JSON keys onto lower-case properties
 * through SerializedName.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

data class News(
    @SerializedName("Title") val title: String,
    @SerializedName("Description") val description: String,
    @SerializedName("DateTime") val dateTime: String,
)
