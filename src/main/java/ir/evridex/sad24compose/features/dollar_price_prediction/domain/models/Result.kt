/*
 * Holds the decoded dollar price prediction response that Gson builds from JSON, bundling the
 * chart, analysis, calculation, market and comment sections into one object. Each property reads
 * the JSON key of the same name through @SerializedName, so a Kotlin property can be renamed
 * without changing which key it reads.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.domain.models

import com.google.gson.annotations.SerializedName

/**
 * Only cacheUpdateTime, intro, permission and realtimePrice are nullable with null defaults; all
 * other properties are non-nullable and have no defaults.
 */
data class Result(
    @SerializedName("cacheUpdateTime")
    val cacheUpdateTime: String? = null,
    @SerializedName("zoomChart")
    val zoomChart: ZoomChart,
    @SerializedName("advancedChart")
    val advancedChart: AdvancedChart,
    @SerializedName("intro")
    val intro: Boolean? = null,
    @SerializedName("permission")
    val permission: String? = null,
    @SerializedName("hasSubscription")
    val hasSubscription: Boolean,
    @SerializedName("chartRange")
    val chartRange: List<ChartRange>,
    @SerializedName("analysis")
    val analysis: Analysis,
    @SerializedName("calculation")
    val calculation: Calculation,
    @SerializedName("market")
    val market: Market,
    @SerializedName("comments")
    val comments: Comments,
    @SerializedName("cacheTime")
    val cacheTime: Long,
    @SerializedName("realtimePrice")
    val realtimePrice: String? = null
)
