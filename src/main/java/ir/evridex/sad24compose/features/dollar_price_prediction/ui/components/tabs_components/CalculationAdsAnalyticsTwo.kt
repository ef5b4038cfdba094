/*
 * reports an ad placement by passing Utils.analytics a key made from adsLocation, plus the given
 * context.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components

import android.content.Context
import ir.evridex.sad24compose.common.AdsModel
import ir.evridex.sad24compose.core.utils.Utils

/**
 * this is a suspend function, so it must be called from a coroutine; a location of banner gives
 * ads_location_banner.
 */
internal suspend fun CalculationAdsAnalyticsTwo(adsData: AdsModel, context: Context) {
    // send the ad location analytics event
    Utils.analytics("ads_location_${adsData.adsLocation}", context)
}
