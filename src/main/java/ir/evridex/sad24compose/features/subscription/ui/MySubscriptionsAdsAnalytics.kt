/*
 * Sends an analytics event whose name joins a fixed prefix with the ad's location value.
 */
package ir.evridex.sad24compose.features.subscription.ui

import android.content.Context
import ir.evridex.sad24compose.common.AdsModel
import ir.evridex.sad24compose.core.utils.Utils

suspend fun trackAdsLocation(adsData: AdsModel, context: Context) {
    //analytic
    Utils.analytics("ads_location_${adsData.adsLocation}", context)
}
