/*
 * Gson maps each JSON key named in the annotations onto the matching property of this immutable
 * subscription payload.
 */
package ir.evridex.sad24compose.features.subscription.domain.models

import com.google.gson.annotations.SerializedName

data class ResultModel(
    @SerializedName("serviceIds") val serviceIds: List<Int>,
    @SerializedName("subscriptions") val subscriptions: List<Subscription>,
    @SerializedName("investmentSubscription") val investmentSubscription: InvestmentSubscription,
    @SerializedName("faq") val faq: List<Faq>
)
