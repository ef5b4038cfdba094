package ir.dorravo.referrer.bazaar.broadcast

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.referrer.bazaar.ReferrerClient
import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.seconds

/**
 * Gets Bazaar's referrer by broadcast. A reply reaches handleResponse, and a 5-second timer calls
 * onConnected if no reply comes.
 */
internal class BazaarBroadcastReferrer(
    val context: Context,
    val onConnected: () -> Unit,
) : ReferrerClient, ReferrerListener {

    /**
     * Stays null until Bazaar replies, and the timeout relies on that.
     */
    private var response: Bundle? = null

    /**
     * Creates an intent addressed to Bazaar carrying this app's package name in its extras.
     * Each call returns a new instance, so callers may change it freely before sending.
     */
    private fun createBaseIntent(): Intent {
        val extras = Bundle()
        extras.putString("packageName", context.packageName)
        val intent = Intent()
        intent.setPackage("com.farsitel.bazaar")
        intent.putExtras(extras)
        return intent
    }

    private fun sendIntent(intent: Intent) {
        context.sendBroadcast(intent)
    }

    init {
        // Ask Bazaar for the referrer; the answer arrives in handleResponse
        val extras = createBaseIntent()
        extras.action = "com.farsitel.bazaar.referrer.get"
        sendIntent(extras)

        // Makes sure onConnected is still called if Bazaar never answers
        cpuExecutor(seconds(5)) {
            // If a reply has already set response, onConnected has run and is not called again
            // here.
            if (response == null) {
                // No response was delivered by then, we should consider result as none
                onConnected()
            }
        }
    }

    override val referrer: Bundle?
        get() = response

    override fun sendInstallBeginTime(installBeginTime: Time) {
        val extras = createBaseIntent()
        extras.putExtra("installTime", installBeginTime.toMillis())
        extras.action = "com.farsitel.bazaar.referrer.consume"
        context.sendBroadcast(extras)
    }

    override fun handleResponse(intent: Intent?) {
        if (intent != null && intent.action == "com.farsitel.bazaar.referrer.get") {
            // An empty Bundle stands in for a missing extra, so a reply without data still counts
            // as answered.
            response = intent.getBundleExtra("response") ?: Bundle()
            onConnected()
        }
    }
}
