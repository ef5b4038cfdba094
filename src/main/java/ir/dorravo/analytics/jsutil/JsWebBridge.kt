/*
 * Parses JSON text into a string-keyed map using a Moshi instance built on first use, and calls a
 * named JavaScript function in a WebView with one string argument.
 */
package ir.dorravo.analytics.jsutil

import android.webkit.WebView
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal object JsWebBridge {

    private val moshiLazy = lazy { Moshi.Builder().build() }


    fun parseJson(json: String): Map<String, Any>? = moshiLazy.value.adapter<Map<String, Any>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    ).fromJson(json)

    fun runJavascript(view: WebView?, commandName: String, value: String) {
        view ?: return
        view.post {
            evaluateScript(commandName, value, view)
        }
    }

    private fun evaluateScript(commandName: String, value: String, view: WebView) {
        // Escape the value so it stays inside the single-quoted JS string literal
        val escapedValue = value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
        // Backslashes are doubled before quotes are escaped so the newly added backslashes are not
        // doubled again; for example a'b is passed as 'a\'b'.
        view.loadUrl(
                "javascript:$commandName('$escapedValue');"
        )
    }

}
