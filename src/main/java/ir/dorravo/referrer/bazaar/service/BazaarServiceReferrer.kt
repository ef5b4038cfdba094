package ir.dorravo.referrer.bazaar.service

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.referrer.bazaar.ReferrerClient
import ir.dorravo.utils.common.Time

/**
 * Connects to Bazaar's referrer service and reports back through the [onConnected] callback
 * once the connection is set up.
 */
internal class BazaarServiceReferrer(
    val context: Context,
    val onConnected: () -> Unit,
) : ServiceConnection, ReferrerClient {

    /**
     * Null before the service connects, after it disconnects, or when the binder was null.
     */
    private var connection: ReferrerProviderService? = null

    override val referrer: Bundle?
        get() = connection?.fetchReferrer(context.packageName)

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        cpuExecutor {
            // A null binder leaves connection null, but onConnected still runs. Callers then see a
            // null referrer.
            connection = if (service == null) {
                null
            } else {
                // This returns an object only when the service runs in this process. Otherwise
                // calls go through the Binder proxy.
                val iService = service.queryLocalInterface("com.farsitel.bazaar.referrerprovider.ReferrerProviderService")
                // If there is no local implementation, talk to the service through the proxy
                iService as? ReferrerProviderService ?: ReferrerProviderService.Stub.Proxy(service)
            }
            onConnected()
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        cpuExecutor {
            connection = null
        }
    }

    /**
     * Whether [packageName] is Bazaar's and [name] is present.
     */
    fun isBazaarPackage(packageName: String?, name: String?): Boolean =
        ("com.farsitel.bazaar" == packageName) and (name != null)

    /**
     * Does nothing when no service is connected.
     */
    override fun sendInstallBeginTime(installBeginTime: Time) {
        connection?.consumeReferrer(context.packageName, installBeginTime.toMillis())
    }
}
