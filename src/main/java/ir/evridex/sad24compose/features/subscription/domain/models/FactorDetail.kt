/*
 * Pairs a title with a value read from JSON; either may arrive as null.
 */
package ir.evridex.sad24compose.features.subscription.domain.models

import com.google.gson.annotations.SerializedName

data class FactorDetail(
    @SerializedName("title")
    val title: String?,
    @SerializedName("value")
    val value: String?
)
