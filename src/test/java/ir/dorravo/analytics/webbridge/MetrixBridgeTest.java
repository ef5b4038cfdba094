package ir.dorravo.analytics.webbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import ir.dorravo.attribution.webbridge.MetrixAttributionBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The analytics and attribution bridges on a page: script calls reach the SDK until unregistered. */
@RunWith(RobolectricTestRunner.class)
public class MetrixBridgeTest {

    @Test
    public void pageScriptReachesAnalyticsUntilUnregistered() throws Exception {
        WebView webView = new WebView(ApplicationProvider.getApplicationContext());
        MetrixAnalyticsBridge.registerAndGetInstance(webView);
        MetrixAttributionBridge.registerAndGetInstance(webView);

        // What the page's window.MetrixAnalyticsBridge holds.
        MetrixBridgeInstance bridge = (MetrixBridgeInstance) shadowOf(webView).getJavascriptInterface("MetrixAnalyticsBridge");
        assertNotNull(shadowOf(webView).getJavascriptInterface("MetrixAttributionBridge"));
        ShadowLog.clear();
        bridge.newEvent("buy", "{\"count\":2,\"item\":\"cheque\"}");
        bridge.setUserCity("Tabriz");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Metrix");
        assertEquals(2, logs.size());
        assertEquals("event buy {count=2.0, item=cheque}", logs.get(0).msg);
        assertEquals("user city Tabriz", logs.get(1).msg);

        MetrixAnalyticsBridge.unregister();
        MetrixAttributionBridge.unregister();
        assertNull(shadowOf(webView).getJavascriptInterface("MetrixAnalyticsBridge"));
        assertNull(shadowOf(webView).getJavascriptInterface("MetrixAttributionBridge"));
        // The page's old reference now does nothing.
        bridge.newEvent("late");
        assertEquals(2, ShadowLog.getLogsForTag("Metrix").size());
    }
}
