/*
 * Holds Gson-parsed data for a ranged display: three text labels, float start and end bounds, and
 * a current float value.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

/**
 * No ordering among startValue, value and endValue is enforced here; they are stored as the JSON
 * gives them.
 */
data class ProgressModel(
    @SerializedName("type") val type: Int,
    @SerializedName("start") val start: String,
    @SerializedName("center") val center: String,
    @SerializedName("end") val end: String,
    @SerializedName("startValue") val startValue: Float,
    @SerializedName("endValue") val endValue: Float,
    @SerializedName("value") val value: Float,
)
