/*
 * Connects an InstallReferrerClient and handles the setup response code on cpuExecutor. Response 0
 * turns ReferrerDetails into ReferrerData, with both timestamps in seconds, and passes it to
 * onReferrerFetchSuccess. Response 1, a disconnect, a RemoteException while reading details and
 * any exception while starting the connection all go to onReferrerFetchRetry. That method
 * recaptures after a three-second delay until two retries have run, then reports failure. Every
 * other code fails at once.
 */
package ir.dorravo.referrer

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.seconds
import ir.dorravo.referrer.internal.ReferrerLifecycle
import java.util.concurrent.TimeUnit

internal class GooglePlayReferrerCapturer(
    private val referrerStore: ReferrerStore,
    referrerLifecycle: ReferrerLifecycle,
    context: Context
) : ReferrerCapturer(referrerStore, referrerLifecycle) {

    private val deviceStoreSource = DeviceStoreSourceType.GOOGLE_PLAY

    /**
     * The counter is raised inside the delayed block, so it counts retries that have started
     * rather than ones scheduled. It is never reset, so the limit of two applies for the lifetime
     * of this capturer.
     */
    private var connectionRetryCount = 0

    internal val referrerClient: InstallReferrerClient by lazy {
        InstallReferrerClient.c(context).a()
    }

    /**
     * The data is marked valid and tagged with the GOOGLE_PLAY name. Both timestamps are wrapped
     * as seconds, not milliseconds.
     */
    internal fun onReferrerDataRetrieved(referrerDetails: ReferrerDetails) {
        onReferrerFetchSuccess(
            ReferrerData(
                referrerDataValid = true,
                deviceStoreSource = DeviceStoreSourceType.GOOGLE_PLAY.name,
                clickTime = Time(referrerDetails.b(), TimeUnit.SECONDS),
                installTime = Time(referrerDetails.f(), TimeUnit.SECONDS),
                referrer = referrerDetails.d()
            )
        )
    }

    internal fun onReferrerFetchRetry() {
        // Once referrerStore reports this source as retrieved, nothing happens. A disconnect after
        // a successful fetch therefore neither retries nor reports failure.
        if (!referrerStore.referrerRetrieved(deviceStoreSource)) {
            Mlog.warn("Referrer", "Capturing referrer data of ${deviceStoreSource.name} failed. Scheduling a retry.")
            // Worked case: the first failure schedules a retry and the count becomes 1 when it
            // runs. The second failure schedules another and the count becomes 2. The third
            // failure finds 2 < 2 false and calls onReferrerFetchFail, so at most three attempts
            // are made.
            if (connectionRetryCount < 2) {
                cpuExecutor(REFERRER_CONNECTION_RETRY_DELAY) {
                    connectionRetryCount++
                    captureReferrerData()
                }
            } else {
                onReferrerFetchFail()
            }
        }
    }

    override fun captureReferrerData() {
        Mlog.debug("Referrer", "Performing $deviceStoreSource referrer data request")

        try {
            // If registering the listener throws, the outer catch sends the error down the same
            // retry path as a failed connection.
            referrerClient.d(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    cpuExecutor {
                        when (responseCode) {
                            // OK
                            0 -> {
                                try {
                                    val referrerDetails = referrerClient.b()
                                    // If b() returns null, neither success nor failure is
                                    // reported, yet a() is still called.
                                    referrerDetails?.let { onReferrerDataRetrieved(it) }
                                    referrerClient.a()
                                } catch (e: RemoteException) {
                                    // A RemoteException skips the a() call and goes straight to
                                    // the retry path.
                                    onReferrerFetchRetry()
                                }

                            }
                            // Feature not supported
                            2 -> {
                                onReferrerFetchFail()
                                referrerClient.a()
                            }
                            // Service unavailable
                            1 -> {
                                // Unlike the failing branches, a() is not called before retrying.
                                onReferrerFetchRetry()
                            }
                            else -> {
                                onReferrerFetchFail()
                                referrerClient.a()
                            }
                        }
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {
                    cpuExecutor {
                        onReferrerFetchRetry()
                    }
                }
            })
        } catch (e: Exception) {
            Mlog.error("Referrer", "Error establishing connection with $deviceStoreSource referrer client.")
            onReferrerFetchRetry()
        }
    }

    override fun getDeviceStoreSource(): DeviceStoreSourceType {
        return deviceStoreSource
    }

    companion object {
        private val REFERRER_CONNECTION_RETRY_DELAY = seconds(3L)
    }
}
