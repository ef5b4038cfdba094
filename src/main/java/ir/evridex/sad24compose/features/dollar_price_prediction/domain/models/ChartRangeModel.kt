/*
 * Carries the same JSON fields as ChartRange plus an isLoading flag, and locked defaults to false
 * when Kotlin code builds it without that value.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

data class ChartRangeModel(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String,
    @SerializedName("locked") val locked:Boolean= false,
    @SerializedName("accuracy") val accuracy:Float,
    @SerializedName("realPrice") val realPrice:Long,
    @SerializedName("isLoading") val isLoading:Boolean
)
