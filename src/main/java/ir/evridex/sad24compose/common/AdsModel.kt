/*
 * Holds one advertisement entry parsed by Gson, where each SerializedName annotation binds a
 * capitalized JSON key to its camelCase property.
 */
package ir.evridex.sad24compose.common

import com.google.gson.annotations.SerializedName

data class AdsModel (
    @SerializedName("AdsLocation")
    val adsLocation: Int,
    @SerializedName("AnalyticKey")
    val analyticKey : String,
    @SerializedName("AppAdsId")
    val appAdsId : Int,
    @SerializedName("ModelOpenAds")
    val modelOpenAds : String,
    @SerializedName("UrlAds")
    val urlAds : String,
    @SerializedName("UrlImage")
    val urlImage : String
)
