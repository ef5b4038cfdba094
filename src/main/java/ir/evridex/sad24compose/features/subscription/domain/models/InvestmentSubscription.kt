/*
 * Groups a title with a list of Feature entries parsed from JSON.
 */
package ir.evridex.sad24compose.features.subscription.domain.models

import com.google.gson.annotations.SerializedName

data class InvestmentSubscription(
    @SerializedName("title")
    val title: String,
    @SerializedName("features")
    val features: List<Feature>,
)
