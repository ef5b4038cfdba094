/*
 * Gson fills a help entry's title, description and long description from JSON keys of the same
 * names.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

data class HelpModel(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("longDescription")
    val longDescription: String
)
