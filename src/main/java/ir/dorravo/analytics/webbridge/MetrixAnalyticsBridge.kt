/*
 * Keeps one process-wide MetrixBridgeInstance, created lazily by either getter and dropped by
 * unregister so that the next call builds a fresh one. The two getters and unregister all lock on
 * this object.
 */
package ir.dorravo.analytics.webbridge

import android.webkit.WebView

object MetrixAnalyticsBridge {

    private var defaultInstance: MetrixBridgeInstance? = null

    @JvmStatic
    @Synchronized
    fun getDefaultInstance(): MetrixBridgeInstance {
        if (defaultInstance == null) {
            defaultInstance = MetrixBridgeInstance()
        }
        return defaultInstance!!
    }

    @JvmStatic
    @Synchronized
    fun registerAndGetInstance(view: WebView): MetrixBridgeInstance {
        // An existing instance is returned unchanged, and view is then ignored.
        if (defaultInstance == null) {
            defaultInstance = MetrixBridgeInstance(view)
        }
        return defaultInstance!!
    }

    @JvmStatic
    fun setWebView(webView: WebView) {
        getDefaultInstance().setWebView(webView)
    }

    @JvmStatic
    @Synchronized
    fun unregister() {
        defaultInstance?.unregister()
        defaultInstance = null
    }
}
