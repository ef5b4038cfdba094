/*
 * Tests the in-app web pages under Robolectric. OpenExternalUrl in WebView mode must start
 * ExternalLinkWebViewActivity with its JavaScript interfaces attached. WebViewActivity must load
 * its Url extra, and a finished page must show the address details. Menu entries must build links
 * that depend on the item tapped. The NoServiceWorkers shadow replaces
 * ServiceWorkerController.getInstance for every test in the class. opened unwraps chooser intents
 * so that the assertions reach the real target.
 */
package ir.evridex.app.webViewExternalLink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;
import android.webkit.WebView;
import android.widget.TextView;


import ir.evridex.app.R;
import ir.evridex.app.activity.WebViewActivity;
import ir.evridex.app.views.main.Home;
import ir.evridex.app.views.main.HomeTest;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.main.init.OnClickMainController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

/** The web pages: a link opened in the app's WebView loads the page with its JavaScript bridge; the plain viewer loads its Url; the menu's links. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ir.evridex.app.api.UrlClass", shadows = WebPagesTest.NoServiceWorkers.class)
public class WebPagesTest {

    /** Robolectric has no WebView provider for service workers: the page's screen gets a controller that keeps its client. */
    @Implements(ServiceWorkerController.class)
    public static class NoServiceWorkers {
        @Implementation
        protected static ServiceWorkerController getInstance() {
            // The anonymous controller returns null for its settings and ignores any client it is
            // given.
            return new ServiceWorkerController() {
                public ServiceWorkerWebSettings getServiceWorkerWebSettings() { return null; }
                public void setServiceWorkerClient(ServiceWorkerClient client) { }
            };
        }
    }

    @Test
    public void linkOpensInTheWebViewWithItsBridge() throws Exception {
        Context context = Home.signIn();
        // The stub server's gateway page serves as an ordinary page to load.
        String page = StubServer.baseUrl() + "gateway/pay?invoice=page";
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // With the queue drained, WebView mode must start ExternalLinkWebViewActivity for the
        // link.
        OpenExternalUrl.openUrl(home, page, "WebView");
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ExternalLinkWebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The controller is kept so that the activity can be destroyed later in the test.
        ActivityController<ExternalLinkWebViewActivity> page1 = Robolectric.buildActivity(ExternalLinkWebViewActivity.class, opened).setup();
        ShadowWebView web = shadowOf((WebView) page1.get().findViewById(R.id.kl));
        assertEquals(page, web.getLastLoadedUrl());
        // Both interfaces are attached by the time setup returns.
        assertNotNull(web.getJavascriptInterface("AnalyticsWebInterface"));
        assertNotNull(web.getJavascriptInterface("MetrixAnalyticsBridge"));
        // Closing the page takes its analytics bridges off.
        page1.destroy();
        // Only MetrixAnalyticsBridge is checked as removed after destroy.
        assertNull(web.getJavascriptInterface("MetrixAnalyticsBridge"));

        // WebViewActivity takes its address from the Url extra.
        Intent plain = new Intent(context, WebViewActivity.class).putExtra("Url", page).putExtra("Title", "راهنما");
        WebViewActivity viewer = Robolectric.buildActivity(WebViewActivity.class, plain).setup().get();
        assertEquals(page, shadowOf((WebView) viewer.findViewById(R.id.webView1)).getLastLoadedUrl());
    }

    @Test
    public void aPageThatLoadsShowsItsContentAndAddress() throws Exception {
        Context context = Home.signIn();
        String page = StubServer.baseUrl() + "gateway/pay?invoice=page";
        Intent intent = new Intent(context, ExternalLinkWebViewActivity.class).putExtra("url", page);
        ActivityController<ExternalLinkWebViewActivity> controller = Robolectric.buildActivity(ExternalLinkWebViewActivity.class, intent).setup();
        ExternalLinkWebViewActivity screen = controller.get();
        WebView web = screen.findViewById(R.id.kl);
        // Robolectric does not run page loads, so onPageFinished is called directly on the client
        // the screen installed.
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pc).getVisibility());
        // For an http address the protocol text reads http.
        assertEquals("http", ((TextView) screen.findViewById(R.id.protocol_text)).getText().toString());
        // Closing it takes its bridges off for the next page.
        controller.destroy();
    }

    /** The next screen the home starts: the one offered in the browser chooser, when it is one. */
    private static Intent opened(MainActivity home) throws InterruptedException {
        // The poll uses peek so that the intent stays queued until it is taken.
        Home.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    @Test
    public void menuLinksAreMadeForTheItemTapped() throws Exception {
        Home.signInWithConfig();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // The payment contracts: from the wallet (45), by direct debit (46) and by Payman's direct debit (47).
        OnClickMainController.dispatchMenuClick(45, home, null, null, 0);
        assertTrue(opened(home).getDataString().endsWith("type=wallet"));
        OnClickMainController.dispatchMenuClick(46, home, null, null, 0);
        assertTrue(opened(home).getDataString().endsWith("type=direct_debit"));
        OnClickMainController.dispatchMenuClick(47, home, null, null, 0);
        // Item 47 must give the same type as item 46.
        assertTrue(opened(home).getDataString().endsWith("type=direct_debit"));
        // The home's tiles of type createLink open the address the server makes for their key, where each item says.
        HomeTest.tap(home, R.id.rv_sad_menu, "باشگاه");
        // The club tile must open inside ExternalLinkWebViewActivity with its address in the url
        // extra. The insurance tile's address must arrive as the intent's data instead, so where a
        // link opens depends on the item.
        Intent page = opened(home);
        assertEquals(ExternalLinkWebViewActivity.class.getName(), page.getComponent().getClassName());
        // Only the prefix is checked, since the user part of the address comes from the signed-in
        // account.
        assertTrue(page.getStringExtra("url").startsWith("https://club.example/start?user="));
        HomeTest.tap(home, R.id.rv_sad_menu, "بیمه");
        assertTrue(opened(home).getDataString().startsWith("https://insurance.example/start?user="));
    }
}
