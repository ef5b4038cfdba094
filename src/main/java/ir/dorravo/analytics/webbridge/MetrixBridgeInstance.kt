/*
 * Exposes the analytics API to JavaScript running in a WebView. setWebView stores the view and
 * injects this object under one fixed name, and the page then calls the annotated methods. Those
 * methods turn strings, JSON text and numbers into the types that MetrixAnalytics and its User
 * object take. Every exposed method except teardown first checks that a web view is attached and
 * does nothing otherwise, so once unregister clears the view, late calls from the page are
 * dropped. The only shared state is the stored web view, which the user-id callback also reads
 * later.
 */
package ir.dorravo.analytics.webbridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import ir.dorravo.analytics.MetrixAnalytics
import ir.dorravo.analytics.jsutil.JsWebBridge
import ir.dorravo.analytics.messaging.MessageChannel
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.analytics.messaging.UserGender
import java.io.IOException

class MetrixBridgeInstance {

    /**
     * Set by setWebView and cleared by unregister. Whether it is present, not which view it is,
     * decides whether the bridge methods act.
     */
    private var webView: WebView? = null

    private var isInitialized = false

    /**
     * Builds an unattached instance, whose bridge calls are ignored until setWebView is called.
     */
    constructor()

    constructor(webView: WebView) {
        setWebView(webView)
    }

    private fun hasWebView(): Boolean {
        return webView != null
    }

    @JavascriptInterface
    fun deleteUserCustomId() {
        if (!hasWebView()) return
        MetrixAnalytics.User.deleteUserCustomId()
    }

    @JavascriptInterface
    fun newEvent(slug: String) {
        if (!hasWebView()) return
        MetrixAnalytics.newEvent(slug)
    }

    /**
     * IOException is declared for Java callers and nothing here catches it, so anything thrown by
     * parseJson ends the call before the event is recorded.
     */
    @JavascriptInterface
    @Throws(IOException::class)
    fun newEvent(slug: String, attributesJson: String) {
        if (!hasWebView()) return
        val attributes = JsWebBridge.parseJson(attributesJson)
        MetrixAnalytics.newEvent(slug, attributes)
    }

    @JavascriptInterface
    fun newEventByName(name: String) {
        if (!hasWebView()) return
        MetrixAnalytics.newEventByName(name)
    }

    @JavascriptInterface
    @Throws(IOException::class)
    fun newEventByName(name: String, attributesJson: String) {
        if (!hasWebView()) return
        val attributes = JsWebBridge.parseJson(attributesJson)
        MetrixAnalytics.newEventByName(name, attributes)
    }

    @JavascriptInterface
    fun newRevenueByNameCurrency(name: String, revenue: Double, currency: String) {
        if (!hasWebView()) return
        // currency must be a name that RevenueCurrency.valueOf accepts; if that call throws, the
        // revenue is not recorded.
        MetrixAnalytics.newRevenueByName(name, revenue, RevenueCurrency.valueOf(currency))
    }

    @JavascriptInterface
    fun newRevenueByNameSimple(name: String, revenue: Double) {
        if (!hasWebView()) return
        MetrixAnalytics.newRevenueByName(name, revenue)
    }

    @JavascriptInterface
    fun newRevenueCurrency(slug: String, revenue: Double, currency: String) {
        if (!hasWebView()) return
        MetrixAnalytics.newRevenue(slug, revenue, RevenueCurrency.valueOf(currency))
    }

    @JavascriptInterface
    fun newRevenueSimple(slug: String, revenue: Double) {
        if (!hasWebView()) return
        MetrixAnalytics.newRevenue(slug, revenue)
    }

    @JavascriptInterface
    @Throws(IOException::class)
    fun setUserAttributes(userAttributesJson: String) {
        if (!hasWebView()) return
        val userAttributes = JsWebBridge.parseJson(userAttributesJson)
        // parseJson may yield null, and then no attribute is set. Otherwise each entry is sent as
        // its own custom-attribute call, so a failure partway through leaves the earlier keys
        // already set.
        if (userAttributes != null) {
            for ((key, value) in userAttributes) {
                MetrixAnalytics.User.setCustomAttribute(key, value)
            }
        }
    }

    @JavascriptInterface
    fun setUserBirthday(birthday: Double) {
        if (!hasWebView()) return
        // JavaScript numbers arrive as Double, and toLong drops the fraction toward zero, so
        // 1234.9 becomes 1234 and NaN becomes 0.
        MetrixAnalytics.User.setBirthday(birthday.toLong())
    }

    @JavascriptInterface
    fun setUserCity(city: String) {
        if (!hasWebView()) return
        MetrixAnalytics.User.setCity(city)
    }

    @JavascriptInterface
    fun setUserCountry(country: String) {
        if (!hasWebView()) return
        MetrixAnalytics.User.setCountry(country)
    }

    @JavascriptInterface
    fun setUserCustomId(id: String) {
        if (!hasWebView()) return
        MetrixAnalytics.User.setUserCustomId(id)
    }

    @JavascriptInterface
    fun setUserEmail(email: String) {
        if (!hasWebView()) return
        MetrixAnalytics.User.setEmail(email)
    }

    @JavascriptInterface
    fun setUserFcmToken(fcmToken: String) {
        if (!hasWebView()) return
        MetrixAnalytics.User.setFcmToken(fcmToken)
    }

    @JavascriptInterface
    fun setUserFirstName(firstName: String) {
        if (!hasWebView()) return
        MetrixAnalytics.User.setFirstName(firstName)
    }

    @JavascriptInterface
    fun setUserGender(gender: String) {
        if (!hasWebView()) return
        MetrixAnalytics.User.setGender(UserGender.valueOf(gender))
    }

    @JavascriptInterface
    fun setUserIdListener(userIdCallbackName: String) {
        if (!hasWebView()) return
        // The web view is read when the callback fires, so it may be null by then
        MetrixAnalytics.setUserIdListener { userId ->
            JsWebBridge.runJavascript(
                webView, userIdCallbackName, userId
            )
        }
    }

    @JavascriptInterface
    fun setUserHashedEmail(hashedEmail: String) {
        if (!hasWebView()) return
        MetrixAnalytics.User.setHashedEmail(hashedEmail)
    }

    @JavascriptInterface
    fun setUserHashedPhoneNumber(hashedPhoneNumber: String) {
        if (!hasWebView()) return
        MetrixAnalytics.User.setHashedPhoneNumber(hashedPhoneNumber)
    }

    @JavascriptInterface
    fun setUserLastName(lastName: String) {
        if (!hasWebView()) return
        MetrixAnalytics.User.setLastName(lastName)
    }

    @JavascriptInterface
    fun setUserLocality(locality: String) {
        if (!hasWebView()) return
        MetrixAnalytics.User.setLocality(locality)
    }

    @JavascriptInterface
    fun setUserPhoneNumber(phoneNumber: String) {
        if (!hasWebView()) return
        MetrixAnalytics.User.setPhoneNumber(phoneNumber)
    }

    @JavascriptInterface
    fun setUserRegion(region: String) {
        if (!hasWebView()) return
        MetrixAnalytics.User.setRegion(region)
    }

    /**
     * Public but not exposed to JavaScript, and also used by the second constructor. Injecting the
     * interface makes this object visible to the page under JAVASCRIPT_INTERFACE_NAME from its
     * next page load.
     */
    fun setWebView(webView: WebView) {
        this.webView = webView
        webView.addJavascriptInterface(this, JAVASCRIPT_INTERFACE_NAME)
    }

    @JavascriptInterface
    fun teardown() {
        isInitialized = false
    }

    @JavascriptInterface
    fun userChannelDisabled(channel: String) {
        if (!hasWebView()) return
        MetrixAnalytics.User.channelDisabled(MessageChannel.valueOf(channel))
    }

    @JavascriptInterface
    fun userChannelEnabled(channel: String) {
        if (!hasWebView()) return
        MetrixAnalytics.User.channelEnabled(MessageChannel.valueOf(channel))
    }

    /**
     * Not exposed to JavaScript. It returns early when nothing is attached, so a second call has
     * no further effect. Otherwise it removes the injected object and clears the view, after which
     * every guarded bridge method does nothing.
     */
    fun unregister() {
        if (!hasWebView()) return

        webView?.let {
            it.removeJavascriptInterface(JAVASCRIPT_INTERFACE_NAME)
            webView = null
        }
        isInitialized = false
    }

    companion object {
        /**
         * Global name the page uses to reach this object, as in
         * MetrixAnalyticsBridge.newEvent(slug) in JavaScript.
         */
        private const val JAVASCRIPT_INTERFACE_NAME = "MetrixAnalyticsBridge"
    }
}
