/*
 * Represents one subscription as Gson decodes it. Dates stay raw strings, and totalDays and
 * diffDays are plain integers from the server, not computed here.
 */
package ir.evridex.sad24compose.features.subscription.domain.models

import com.google.gson.annotations.SerializedName

data class Subscription(
    @SerializedName("title")
    val title: String,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("endDate")
    val endDate: String,
    @SerializedName("totalDays")
    val totalDays: Int,
    @SerializedName("diffDays")
    val diffDays: Int,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("type")
    val type: String
)
