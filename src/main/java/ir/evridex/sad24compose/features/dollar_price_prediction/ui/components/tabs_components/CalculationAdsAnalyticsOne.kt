/*
 * hands Utils.analytics a key built from the ad's location, together with the caller's context.
 */
package ir.evridex.sad24compose.features.dollar_price_prediction.ui.components.tabs_components

import android.content.Context
import ir.evridex.sad24compose.common.AdsModel
import ir.evridex.sad24compose.core.utils.Utils

/**
 * the key is the ad location after the ads_location_ prefix, so a location of 3 yields
 * ads_location_3.
 */
internal suspend fun CalculationAdsAnalyticsOne(adsData: AdsModel, context: Context) {
    // send the ad location analytics event
    Utils.analytics("ads_location_${adsData.adsLocation}", context)
}
