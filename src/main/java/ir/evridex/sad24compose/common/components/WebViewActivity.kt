package ir.evridex.sad24compose.common.components

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class WebViewActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "url" extra becomes an empty string rather than null.
        val url = intent.getStringExtra("url")?:""

        setContent {
            FullScreenWebView(url = url)
        }
    }
}
