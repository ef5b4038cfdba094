/*
 * Opens a full-screen web page whose address comes from the launching intent's "url" extra. The
 * composable builds a WebView, stores it in state so the back handler can walk its history or
 * close the activity, and shows a spinner until a page first finishes loading. Links with custom
 * prefixes are caught in `shouldOverrideUrlLoading` and are not loaded. Instead, they close the
 * activity, pass the address to `openUrl` with a mode string, or start an Instagram or app-store
 * intent.
 */
package ir.evridex.sad24compose.common.components

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ir.evridex.sad24compose.common.theme.ThemeUtils
import ir.evridex.sad24compose.core.utils.openUrl

class WebViewActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is missing, `url` becomes an empty string rather than null, so the
        // composable always receives a non-null value.
        val url = intent.getStringExtra("url")?:""

        setContent {
            FullScreenWebView(url = url)
        }
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun FullScreenWebView(url: String) {
    FixNavigationBarIcons()
    FixStatusBarIcons()

    // Null until the factory runs. Both the back handler and the factory read or write it, which
    // is how back navigation reaches the view.
    val webView = remember { mutableStateOf<WebView?>(null) }
    // This flag is only ever cleared, in `onPageFinished`. After the first page completes, later
    // navigations do not bring the spinner back.
    val isLoading = remember { mutableStateOf(true) }


    // Back moves through the page history while there is any. After that, it finishes the activity
    // found through the WebView's context. If the view was never created, the back press is
    // consumed and nothing happens.
    BackHandler() {
        if (webView.value?.canGoBack() == true) webView.value?.goBack()
        else
            (webView.value?.context as? ComponentActivity)?.finish()
    }
    // Keyed on `url`, so a new factory lambda is built only when the address changes.
    val webViewFactory = remember(url) {
        { context: Context ->

            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    databaseEnabled = true
                    // Access to the local file system and to content providers is switched off for
                    // loaded pages.
                    allowFileAccess = false
                    allowContentAccess = false
                    loadsImagesAutomatically = true
                    loadWithOverviewMode = true
                    useWideViewPort = false
                    // Fixes the text scale at 100 percent so page text size does not follow the
                    // system setting.
                    textZoom = 100
                    setSupportZoom(false)
                    cacheMode = WebSettings.LOAD_DEFAULT
                    // Every request identifies itself with this fixed user-agent string instead of
                    // the device default.
                    userAgentString =
                        "Mozilla/5.0 (Linux; Android 7.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.97 Mobile Safari/537.36"
                }

                isScrollbarFadingEnabled = true
                isHorizontalScrollBarEnabled = false
                isVerticalScrollBarEnabled = false
                // The transparent background lets the composable's background show through until
                // the page paints.
                setBackgroundColor(android.graphics.Color.TRANSPARENT)
                setLayerType(View.LAYER_TYPE_HARDWARE, null)

                webChromeClient = object : WebChromeClient() {}

                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // Called for each finished page; only the first call changes anything
                        // visible.
                        isLoading.value = false
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?, url: String?
                    ): Boolean {
                        // Both the splash prefix and the finish prefix stop loading and close the
                        // activity.
                        if (url?.startsWith("sad24splash://splash") == true) {
                            view?.stopLoading()
                            (context as? ComponentActivity)?.finish()
                            return true
                        }
                        if (url?.startsWith("webview://finish") == true) {
                            view?.stopLoading()
                            (context as? ComponentActivity)?.finish()
                            return true
                        }

                        if (url?.startsWith("openchrome://") == true) {
                            val realUrl = url.removePrefix("openchrome://")
                            openUrl(context, realUrl, "chrome")
                            return true
                        }
                        if (url?.startsWith("openchrometab://") == true) {
                            val realUrl = url.removePrefix("openchrometab://")
                            openUrl(context, realUrl, "chrome_tab")
                            return true
                        }
                        if (url?.startsWith("openinstagram://") == true) {
                            val realUrl = url.removePrefix("openinstagram://")
                            // Tries the Instagram app first with a "_u/" profile link. If starting
                            // that intent throws, for example because the app is not installed,
                            // the catch opens the plain web profile with no package set.
                            try {
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://instagram.com/_u/$realUrl")
                                )
                                intent.setPackage("com.instagram.android")
                                context.startActivity(intent)
                            } catch (e: Exception) {
                                context.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW, Uri.parse("http://instagram.com/$realUrl")
                                    )
                                )
                            }
                            return true
                        }
                        // The intent is limited to the package set below. If it cannot start, the
                        // exception is swallowed and the link is still reported as handled.
                        if (url?.startsWith("openbazar://") == true) {
                            val realUrl = url.removePrefix("openbazar://")

                            try {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse("bazaar://details?id=$realUrl")
                                intent.setPackage("com.farsitel.bazaar")
                                context.startActivity(intent)
                            } catch (e: Exception) {

                            }

                            return true
                        }

                        return false
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?, request: WebResourceRequest?
                    ): Boolean {
                        // The newer overload forwards to the string version. A null request
                        // becomes the text "null", which matches no prefix, so the result is
                        // false.
                        return shouldOverrideUrlLoading(view, request?.url.toString())
                    }
                }
                // A starting address with the splash prefix closes the activity at once instead of
                // loading anything.
                if (url.startsWith("sad24splash")) {
                    (context as? ComponentActivity)?.finish()
                } else {
                    loadUrl(url)
                }
                // Publishes this instance so the back handler can use it.
                webView.value = this


            }
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = webViewFactory
        )
        // The spinner is drawn centered over the WebView while the first page is loading.
        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = ThemeUtils.colors.primary,
                strokeWidth = 6.dp
            )
        }
    }
}
