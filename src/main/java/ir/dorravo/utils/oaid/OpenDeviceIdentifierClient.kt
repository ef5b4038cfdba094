/*
 * Fetches the device's open advertising identifier and its tracking-limit flag by binding to a
 * service in the com.huawei.hwid package and reading them through the connector's binder.
 * getOaidInfo drives the retries, fetchOaid waits for the binder, and getOaidConnector either
 * reuses an existing connection or starts a new bind, releasing it when binding fails.
 */
package ir.dorravo.utils.oaid

import android.content.Context
import android.content.Intent
import android.os.RemoteException
import ir.dorravo.internal.log.Mlog
import ir.dorravo.utils.OaidInfo
import java.util.concurrent.TimeUnit

class OpenDeviceIdentifierClient(private val openDeviceIdentifierConnector: OpenDeviceIdentifierConnector,
                                 private val context: Context) {
    companion object OaidPackages {
        private const val OAID_INTENT_ACTION = "com.uodis.opendevice.OPENIDS_SERVICE"
        private const val HUAWEI_PACKAGE_NAME = "com.huawei.hwid"
    }

    @Throws(RemoteException::class)
    private fun fetchOaid(): OaidInfo {
        val connector = getOaidConnector()
        // Blocks for up to 3000 ms waiting for the binder. When there is no connector or the wait
        // times out, both fields of the result are null.
        val oaidService = connector?.getOaidService(3000, TimeUnit.MILLISECONDS)

        return OaidInfo(oaidService?.oaid, oaidService?.isOaidTrackLimited)
    }

    private fun getOaidConnector(): OpenDeviceIdentifierConnector? {
        if (openDeviceIdentifierConnector.isServiceConnected()) {
            return openDeviceIdentifierConnector
        }
        var successfullyBound = false
        try {
            val intent = Intent(OAID_INTENT_ACTION).apply {
                setPackage(HUAWEI_PACKAGE_NAME)
            }
            // Sets the connector's unbind flag before binding, so that unbindAndReset actually
            // releases this bind later, whether in the finally block below or on binder death.
            openDeviceIdentifierConnector.shouldUnbind()
            successfullyBound = context.bindService(intent, openDeviceIdentifierConnector, Context.BIND_AUTO_CREATE)

            if (!successfullyBound) {
                return null
            }
            return openDeviceIdentifierConnector
        } catch (e: Exception) {
            Mlog.error("Utils", e)
        } finally {
            // Release the connection whenever binding did not succeed
            if (!successfullyBound) {
                openDeviceIdentifierConnector.unbindAndReset()
            }
        }
        return null
    }

    /**
     * This counter is never reset, so each client makes at most two fetches over its lifetime,
     * even across separate getOaidInfo calls.
     */
    private var oaidFetchAttempts = 0

    fun getOaidInfo(): OaidInfo {
        var oaidInfo = OaidInfo()
        try {
            while (oaidInfo.notAvailable() && oaidFetchAttempts < 2) {
                oaidFetchAttempts++
                oaidInfo = fetchOaid()
            }
            return oaidInfo
        } catch (e: RemoteException) {
            Mlog.warn("Utils", e)
        }
        return oaidInfo
    }
}
