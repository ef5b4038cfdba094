/*
 * Exposes the SDK's public calls as one object, and each call queues its work on cpuExecutor, so
 * it returns before that work runs. Inside the task, getMetrixOrFail looks up the MetrixComponent.
 * When that component is absent, the safe-call chain turns the call into a no-op with an error
 * log. Otherwise the arguments go to one part of the component, such as the event courier, user
 * configuration, attribution manager or session-id provider.
 */
package ir.dorravo

import android.util.Log

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.messaging.RevenueCurrency
import ir.dorravo.session.SessionIdListener
import ir.dorravo.session.SessionNumberListener

object MetrixApi {

    fun addUserAttributes(userAttrs: Map<String, String>) {
        cpuExecutor {
            // The map is passed on as given, and this method neither checks nor copies it.
            getMetrixOrFail("Unable to add user attributes")?.eventCourier()?.setGlobalUserAttributes(userAttrs)
        }
    }

    fun newEvent(slug: String, customAttributes: Map<String, String>?) {
        cpuExecutor {
            getMetrixOrFail("Unable to send new event")?.eventCourier()?.newCustomEvent(slug, customAttributes)
        }
    }

    fun newRevenue(slug: String, revenue: Double, currency: RevenueCurrency, orderId: String?) {
        cpuExecutor {
            getMetrixOrFail("Unable to send new revenue")?.eventCourier()?.newRevenue(slug, revenue, currency, orderId)
        }
    }

    fun setDefaultTracker(trackerToken: String) {
        cpuExecutor {
            // Assigns the token directly on the UserConfiguration, replacing any earlier value, so
            // the last task the executor runs wins.
            getMetrixOrFail("Unable to set default tracker")?.userConfiguration()?.trackerToken = trackerToken
        }
    }

    fun setOnAttributionChangedListener(listener: OnAttributionChangeListener?) {
        cpuExecutor {
            getMetrixOrFail("Setting attribution change listener failed")?.attributionManager()
                ?.setAttributionListenerCallback(listener)
        }
    }

    fun setOnDeeplinkResponseListener(listener: OnDeeplinkResponseListener?){
        cpuExecutor {
            getMetrixOrFail("Setting attribution change listener failed")?.deeplinkLauncher()
                ?.setDeepLinkResponseListener(listener)
        }
    }

    fun setPushToken(pushToken: String?) {
        cpuExecutor {
            getMetrixOrFail("Unable to set push token")?.eventCourier()?.pushTokenReceived(pushToken)
        }
    }

    fun setSessionIdListener(listener: SessionIdListener) {
        cpuExecutor {
            getMetrixOrFail("Unable to set session id listener")?.sessionIdProvider()?.setSessionIdListener(listener)
        }
    }

    fun setSessionNumberListener(listener: SessionNumberListener){
        cpuExecutor {
            getMetrixOrFail("Unable to set session number listener")?.sessionIdProvider()?.setSessionNumberListener(listener)
        }
    }

    fun setStore(store: String) {
        cpuExecutor {
            getMetrixOrFail("Unable to set store")?.userConfiguration()?.storeName = store
        }
    }

    fun setUserIdListener(listener: UserIdListener?) {
        cpuExecutor {
            getMetrixOrFail("Setting userId listener failed")?.userIdHolder()?.setUserIdListener(listener)
        }
    }

    /** Sets server sdk signature. */
    fun setAppSecret(secretId: Int, info1: Long, info2: Long, info3: Long, info4: Long) {
        // Both overloads forward to setSDKSignature on the authentication helper, one with five
        // numeric parts and the other with a single string.
        cpuExecutor {
            getMetrixOrFail("Setting app secret failed")?.authenticationHelper()?.setSDKSignature(secretId, info1, info2, info3, info4)
        }
    }

    /** Sets server sdk signature. */
    fun setAppSecret(signature: String) {
        cpuExecutor {
            getMetrixOrFail("Setting app secret failed")?.authenticationHelper()?.setSDKSignature(signature)
        }
    }

    /**
     * Returns whatever MetrixInternals holds for MetrixComponent, or null, and apply adds logging
     * without changing that result. An error is logged only when the component is null,
     * developerMode is off and failMessage is non-null and non-empty. A null message therefore
     * silences the log.
     */
    internal fun getMetrixOrFail(failMessage: String?): MetrixComponent? = MetrixInternals.getComponent(MetrixComponent::class.java).apply {
        if (this == null && !MetrixInternals.developerMode && failMessage != null) {
            // An empty message also skips the log through return@apply, yet the null result is
            // still returned.
            if (failMessage.isEmpty()) {
                return@apply
            }
            Log.e("Metrix", failMessage,
                    MetrixException("Unable to obtain the Metrix component. This probably means Metrix initialization has failed."))
        }
    }

}
