/*
 * Shows a URL full screen in a WebView; back presses walk the page's history first and call
 * onClose only when none is left.
 */
package ir.evridex.sad24compose.common.components

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WebViewFullScreen(url: String, onClose:()->Unit) {
    // Set by the factory so the back handler can reach the WebView; null until the view exists.
    var webView by remember { mutableStateOf<WebView?>(null) }


    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = WebViewClient()
                webChromeClient = WebChromeClient()
                // The factory runs once, so a later url change does not reload the page.
                loadUrl(url)
                webView = this
            }
        },
        modifier = Modifier.fillMaxSize()
    )

    BackHandler() {
        // While webView is null this is false, so back closes.
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            onClose()
        }
    }
}
