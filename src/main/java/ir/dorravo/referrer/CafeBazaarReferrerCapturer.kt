/*
 * Fetches install referrer data from CafeBazaar through its ReferrerClient and reports to the
 * ReferrerCapturer base. onAvailable leads to onReferrerFetchSuccess and onNotAvailable to
 * onReferrerFetchFail. Unlike the Google Play capturer, nothing here schedules a retry.
 */
package ir.dorravo.referrer

import android.content.Context
import ir.dorravo.internal.log.Mlog
import ir.dorravo.referrer.cafebazaar.ReferrerClient
import ir.dorravo.referrer.cafebazaar.ReferrerListener
import ir.dorravo.referrer.internal.ReferrerLifecycle

internal class CafeBazaarReferrerCapturer(
    referrerStore: ReferrerStore,
    referrerLifecycle: ReferrerLifecycle,
    context: Context
) : ReferrerCapturer(referrerStore, referrerLifecycle) {

    private val deviceStoreSource = DeviceStoreSourceType.CAFEBAZAAR

    /**
     * The client is built from the context only when the first capture runs, and later captures
     * reuse the same instance.
     */
    private val referrerClient: ReferrerClient by lazy {
        ReferrerClient.createReferrerClient(context)
    }

    override fun captureReferrerData() {
        Mlog.debug("Referrer", "Performing $deviceStoreSource referrer data request")
        referrerClient.fetchReferrerData(object : ReferrerListener {
            override fun onAvailable(referrerData: ReferrerData) {
                onReferrerFetchSuccess(referrerData)
            }

            override fun onNotAvailable() {
                onReferrerFetchFail()
            }
        })
    }

    override fun getDeviceStoreSource(): DeviceStoreSourceType {
        return deviceStoreSource
    }
}
