// Stand-in for the attribution SDK's WebView bridge: puts an object under the name
// "MetrixAttributionBridge" on the page and takes it off again. With no attribution server there is
// nothing for the page to read from it.
package ir.dorravo.attribution.webbridge;

import android.webkit.WebView;

public final class MetrixAttributionBridge {

    private static final String JAVASCRIPT_INTERFACE_NAME = "MetrixAttributionBridge";
    private static MetrixAttributionBridge instance;

    private WebView webView;

    private MetrixAttributionBridge(WebView webView) {
        this.webView = webView;
        webView.addJavascriptInterface(this, JAVASCRIPT_INTERFACE_NAME);
    }

    public static synchronized MetrixAttributionBridge registerAndGetInstance(WebView webView) {
        if (instance == null) {
            instance = new MetrixAttributionBridge(webView);
        }
        return instance;
    }

    public static synchronized void unregister() {
        if (instance != null && instance.webView != null) {
            instance.webView.removeJavascriptInterface(JAVASCRIPT_INTERFACE_NAME);
            instance.webView = null;
        }
        instance = null;
    }
}
