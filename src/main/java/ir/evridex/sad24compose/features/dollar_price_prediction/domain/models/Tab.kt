/*
 * Holds one tab read by Gson, with a title, an integer value and a selected flag that defaults to
 * false.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

data class Tab (

    @SerializedName("title")
    val title: String,
    @SerializedName("value")
    val value: Int,
    @SerializedName("selected")
    val selected: Boolean = false
)
