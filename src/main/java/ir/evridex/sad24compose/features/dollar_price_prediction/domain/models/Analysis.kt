/*
 * Gson model for one analysis tab, with its guide, its alert and an optional list and banners.
 * banners goes through BannersDeserializer, so a JSON null or array there leaves it null instead
 * of failing.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class Analysis(
    @SerializedName("tabTitle")
    val tabTitle: String,
    @SerializedName("list")
    val list: List<ListItem>? = null,
    @SerializedName("guide")
    val guide: List<Guide>,
    @SerializedName("alertTitle")
    val alertTitle: String,
    @SerializedName("alert")
    val alert: String,
    @SerializedName("banners")
    @JsonAdapter(BannersDeserializer::class)
    val banners: Banners? = null

)
