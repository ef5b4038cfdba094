/*
 * Describes one chart range option read from JSON: a display name, a string value, a lock flag, an
 * accuracy and a real price.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

data class ChartRange(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String,
    @SerializedName("locked") val locked:Boolean,
    @SerializedName("accuracy") val accuracy:Float,
    @SerializedName("realPrice") val realPrice:Long
)
