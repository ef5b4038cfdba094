/*
 * Gson fills one market tab: its title, an optional help entry, and lists of sentiments, market
 * rates and news.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Banners are read through BannersDeserializer rather than Gson's default mapping, and the field
 * is nullable.
 */
data class Market(
    @SerializedName("tabTitle") val tabTitle: String,
    @SerializedName("helpModel") val helpModel: HelpModel?,
    @SerializedName("sentiments") val sentiments: List<Sentiment>,
    @SerializedName("marketRate") val marketRate: List<MarketRate>,
    @SerializedName("news") val news: List<News>,
    @SerializedName("banners")
    @JsonAdapter(BannersDeserializer::class)
    val banners: Banners? = null

)
