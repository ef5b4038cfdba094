/*
 * Gson fills one labelled list row, which may nest a HelpModel and a ProgressModel.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * The value is read through FlexibleStringDeserializer before it is stored as a String; key,
 * percent, helpModel and progressModel are declared nullable.
 */
data class ListItem(
    @SerializedName("key") val key: String?=null,
    @SerializedName("title") val title: String,
    @SerializedName("value")
    @JsonAdapter(FlexibleStringDeserializer::class)
    val value: String,
    @SerializedName("isPrice") val isPrice: Boolean,
    @SerializedName("percent") val percent: String?,
    @SerializedName("helpModel") val helpModel: HelpModel?,
    @SerializedName("progressModel") val progressModel: ProgressModel?
)
