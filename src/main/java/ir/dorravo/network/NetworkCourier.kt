/*
 * Wraps a Retrofit ApiClient built with the given Moshi for three requests: attribution data for
 * the app id and current user id, a deeplink by tracker token, and posting a stamped parcel. Each
 * method returns an unexecuted Call, so the caller chooses whether to run it synchronously or
 * enqueue it. For a parcel post, an authentication value is derived from the parcel's device-info
 * stamp data and its first event's time.
 */
package ir.dorravo.network

import ir.dorravo.AttributionData
import ir.dorravo.Authentication
import ir.dorravo.UserInfoHolder
import ir.dorravo.internal.MetrixGlobals
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.network.ServiceGenerator
import ir.dorravo.messaging.ParcelEvent
import ir.dorravo.messaging.StampedParcel
import ir.dorravo.messaging.stamp.OneTimeComputedStamp
import ir.dorravo.messaging.stamp.ParcelStampType
import ir.dorravo.utils.removeNullValues
import java.security.NoSuchAlgorithmException
import retrofit2.Call

internal class NetworkCourier(
    private val userInfoHolder: UserInfoHolder,
    private val authentication: Authentication,
    moshi: MetrixMoshi
) {

    private val client: ApiClient = ServiceGenerator.createService("https://analytics.sdk.example/", ApiClient::class.java, moshi)

    /**
     * Precondition: the parcel must contain a DEVICE_INFO_STAMP that is a OneTimeComputedStamp.
     * Otherwise the !! throws NullPointerException or the cast throws ClassCastException.
     * Null-valued entries are removed before the data is used.
     */
    private fun getSendingDeviceInfo(parcel: StampedParcel): Map<String, Any?> =
        (parcel.stamps.find { it.type == ParcelStampType.DEVICE_INFO_STAMP }!! as OneTimeComputedStamp)
            .getParcelData().removeNullValues()

    fun getAttributionInfo(): Call<AttributionData> = client.getAttributionInfo(MetrixGlobals.appId, userInfoHolder.getUserId())

    fun getDeeplink(trackerToken: String): Call<Void> = client.getDeeplink(trackerToken)

    /**
     * The first event must exist and be a ParcelEvent, because its time in milliseconds feeds the
     * authentication value. NoSuchAlgorithmException from getAuthenticationValue propagates to the
     * caller.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun postParcel(parcel: StampedParcel): Call<ResponseModel> = client.postParcel(
        MetrixGlobals.appId,
        authentication.getAuthenticationValue(
            getSendingDeviceInfo(parcel),
            (parcel.events[0] as ParcelEvent).time.toMillis()
        ),
        "Android-android",
        "1.6.0",
        parcel
    )
}
