package ir.dorravo.analytics.webbridge;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The analytics bridge of the app's web pages: a page opened after another was closed gets it again (WebPagesTest opens one page). */
@RunWith(RobolectricTestRunner.class)
public class MetrixBridgeTest {

    @Test
    public void pageOpenedAfterAClosedOneGetsTheBridge() {
        WebView first = new WebView(ApplicationProvider.getApplicationContext());
        WebView second = new WebView(ApplicationProvider.getApplicationContext());
        MetrixAnalyticsBridge.registerAndGetInstance(first);
        MetrixAnalyticsBridge.unregister();
        MetrixAnalyticsBridge.registerAndGetInstance(second);

        assertNull(shadowOf(first).getJavascriptInterface("MetrixAnalyticsBridge"));
        assertNotNull(shadowOf(second).getJavascriptInterface("MetrixAnalyticsBridge"));
        MetrixAnalyticsBridge.unregister();
    }
}
