/*
 * Gson model of a tab with an id, a title and an optional value.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

/**
 * value may be null when JSON carries null, and its empty-string default applies to Kotlin
 * constructor calls.
 */
data class DynamicTab(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("value") val value: String? = ""
)
