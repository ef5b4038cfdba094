/*
 * Holds one dollar price prediction calculation as Gson maps it from JSON by its SerializedName
 * keys. It carries tab and alert text, an access day count, tabs, help entries for capital,
 * forecast date and potential profit, a default price, date and selected index, and the return
 * investment and capital trend lists.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Banners are parsed by BannersDeserializer instead of Gson's default field mapping. Banners,
 * realPrice and dollarPricePredict are the only nullable properties, and they default to null when
 * Kotlin code builds the object without them.
 */
data class Calculation(@SerializedName("tabTitle") val tabTitle: String,
                       @SerializedName("accessDay") val accessDay: Int,
                       @SerializedName("title") val title: String,
                       @SerializedName("alertTitle") val alertTitle: String,
                       @SerializedName("alertText") val alertText: String,
                       @SerializedName("tabs") val tabs: List<Tab>,
                       @SerializedName("potentialProfit") val potentialProfit: Int,
                       @SerializedName("defaultPrice") val defaultPrice: Long,
                       @SerializedName("defaultDate") val defaultDate:String,
                       @SerializedName("selectedIndex")val selectedIndex:Int,
                       @SerializedName("amountCapital") val amountCapital: HelpModel,
                       @SerializedName("forecastToDate") val forecastToDate:HelpModel,
                       @SerializedName("potentialProfitHelp") val potentialProfitHelp:HelpModel,
                       @SerializedName("returnInvestment") val returnInvestment: List<ReturnInvestment>,
                       @SerializedName("returnCapitalTrend") val returnCapitalTrend: List<ReturnCapitalTrend>,
                       @SerializedName("banners") @JsonAdapter(BannersDeserializer::class) val banners: Banners?=null,
                       @SerializedName("realPrice") val realPrice:String?=null,
                       @SerializedName("dollarPricePredict") val dollarPricePredict:String?=null,
                       )
