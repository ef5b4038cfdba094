/*
 * Hosts a WebView for an address given by the launching intent and switches among three panels
 * (loading, page, error) as loads succeed or fail. onCreate reads the url and fullScreen extras,
 * binds the views and wires the listeners, then loads either the notification_link extra or the
 * url. loadPage configures the view, installs the clients and starts the load. The WebViewClient
 * sends links with custom schemes to external apps, to in-app screens or to closing the activity,
 * and lets every other link load in place. The callbacks share hasError, closing, fullScreen and
 * the static url.
 */
package ir.evridex.app.webViewExternalLink;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ir.dorravo.analytics.webbridge.MetrixAnalyticsBridge;
import ir.dorravo.attribution.webbridge.MetrixAttributionBridge;
import ir.evridex.app.R;
import ir.evridex.app.activity.BaseReminderActivity;
import ir.evridex.app.services.FireBase.Analytics.AnalyticsWebInterface;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.BottomSheetDialog;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.SadAppTourGuild;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.webViewExternalLink.HandlerToolbar.ToolBarViewer;

public class ExternalLinkWebViewActivity extends BaseReminderActivity {


    public WebView webView;
    /**
     * Start address from the intent; because it is static, every instance shares it, and
     * onLoadResource compares the current page with it.
     */
    public static String url = "";
    /**
     * Set to true when the launching intent carries a dialog_chanel extra; as a static field it
     * stays true for later instances in the same process.
     */
    public static boolean dialogChannel;

    public static Integer loadState = 0;


    Context activityContext;

    /**
     * Set by onReceivedError and cleared by the reload button and by back navigation from the page
     * panel; while it is true, onPageFinished leaves the error panel showing.
     */
    boolean hasError = false;

    /**
     * Codes accepted by showViewState; any other value changes no panel.
     */
    private static int VIEW_LOADING = 1, VIEW_WEB = 2, VIEW_ERROR = 3;
    CardView cardView;
    LinearLayout loadingLayout, errorLayout, webContainer;
    /**
     * Set only when the splash scheme closes the activity; after that, showViewState ignores every
     * call.
     */
    boolean closing=false;
    Button reloadButton;
    ImageView helpIcon, tourIcon;

    TextView helpText, urlText;
    private int timeoutMillis=3000;

    //expands every accordion section of the loaded page
    String pageScript="javascript:(function(){var accs=document.querySelectorAll('.accordion-collapse');for(var i=0;i<accs.length;i++){accs[i].classList.add('show');}})()";

    //check clear catch
    private void clearCacheIfRequested() {
        // The ClearCache extra forces a full clear, separate from the version check that
        // configureWebView also runs.
        if (getIntent().getBooleanExtra("ClearCache", false)) {
            CheckVersionForClearCatch.clearWebCache(webView);
        }
    }

    //open link with the openbazar protocol
    private void openBazaarLink(String urlInfo) {
        FirebaseAnalytic.sendEvent("OpenBazzarTagA_ExternalLinkWebViewActivity", ExternalLinkWebViewActivity.this);
        String modifiedString = urlInfo.replace("openbazar://", "");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("bazaar://details?id=" + modifiedString));
            // Tying the intent to the store package makes startActivity throw when that app cannot
            // handle it; the catch then opens the store's web page in a custom tab.
            intent.setPackage("com.farsitel.bazaar");
            startActivity(intent);
        } catch (Exception exception) {
            Constant.openCustomTab("https://cafebazaar.ir/app/" + modifiedString, ExternalLinkWebViewActivity.this);
        }
    }

    private void openChromeTabLink(String urlInfo) {
        FirebaseAnalytic.sendEvent("OpenChromeTabTagA_ExternalLinkWebViewActivity", ExternalLinkWebViewActivity.this);
        // replace removes every occurrence of the prefix; the rest goes to OpenExternalUrl in
        // "ChromeTab" mode, while openChromeLink below passes "Chrome".
        String fixed_url = urlInfo.replace("openchrometab://", "");
        OpenExternalUrl.openUrl(activityContext, fixed_url,"ChromeTab");

    }

    private void openChromeLink(String urlInfo) {
        FirebaseAnalytic.sendEvent("OpenChromeTagA_ExternalLinkWebViewActivity", ExternalLinkWebViewActivity.this);
        String fixed_url = urlInfo.replace("openchrome://", "");
        OpenExternalUrl.openUrl(activityContext, fixed_url , "Chrome");

    }

    private void openInstagramLink(String urlInfo) {
        FirebaseAnalytic.sendEvent("OpenInstagramTagA_ExternalLinkWebViewActivity", ExternalLinkWebViewActivity.this);
        String pageName = urlInfo.replace("openinstagram://", "");
        Uri uri = Uri.parse("http://instagram.com/_u/" + pageName);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        likeIng.setPackage("com.instagram.android");

        try {
            activityContext.startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            activityContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + pageName)));
        }
    }

    private void configureWebView() {
        Log.i("appCachePath", getCacheDir().getAbsolutePath());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setTextZoom(100);

        // Runs before the cache mode is picked, so a version change has already emptied the cache.
        CheckVersionForClearCatch.clearCacheOnVersionChange(activityContext, webView);

        // When offline, LOAD_CACHE_ELSE_NETWORK serves a cached copy even if it has expired; when
        // online, the normal cache rules apply.
        if (SharedPreferencesUtil.isNetworkAvailable(this))
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        else
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportZoom(false);
        // Every page sees this fixed mobile user-agent string instead of the device's own.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 7.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.97 Mobile Safari/537.36");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public void setClickListeners() {
        // The help icon and the help text open the same bottom sheet.
        helpIcon.setOnClickListener(v -> new BottomSheetDialog("sslSadPlus",activityContext,"cache","empty").show(getSupportFragmentManager(), "example boutem sheet"));
        tourIcon.setOnClickListener(v -> {
            // The status bar is restyled before the security tour starts.
            UtilsStatusBar.setStatusBarStyle(false, (Activity)activityContext, getResources().getColor(R.color.B), false);
            SadAppTourGuild.showSecurityTour((Activity)activityContext);
        });
        helpText.setOnClickListener(v -> new BottomSheetDialog("sslSadPlus",activityContext,"cache","empty").show(getSupportFragmentManager(), "example boutem sheet"));
        reloadButton.setOnClickListener(v -> {
            // Reloads the current address, clears hasError and shows the page panel before the
            // load ends; a new failure switches back to the error panel.
            String BaseUrl = webView.getUrl();
            webView.loadUrl(BaseUrl);
            hasError=false;
            showViewState(VIEW_WEB);
        });
    }

    public void showViewState(int type) {
        if (!closing) {
            if (type == VIEW_LOADING) {
                webContainer.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
            } else if (type == VIEW_WEB) {
                webContainer.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
            } else if (type == VIEW_ERROR) {
                webContainer.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills every view field from the layout; showViewState, setClickListeners and loadPage read
     * these fields, so this must run before them.
     */
    public void bindViews() {
        cardView = findViewById(R.id.Mk);
        helpIcon = findViewById(R.id.Qc);
        tourIcon = findViewById(R.id.Ja);
        helpText = findViewById(R.id.A9);
        urlText = findViewById(R.id.z9);
        webView = findViewById(R.id.kl);
        errorLayout = findViewById(R.id.mc);
        loadingLayout = findViewById(R.id.kc);
        webContainer = findViewById(R.id.pc);
        reloadButton = findViewById(R.id.U5);
    }

    public void loadLinkIfSafe(String notificationLink) {
        try {
            // Links starting with sad24splash are not loaded; a null link throws inside the try
            // and is dropped, so nothing loads in that case either.
            if (notificationLink.startsWith("sad24splash")) {
                return;
            }
            loadPage(notificationLink);
        } catch (Exception exception) {
        }
    }

    public void loadPage(String url) {
        try {
            // Settings, including the version-based cache clear, are applied again on every call,
            // before the clients are set and the load starts.
            configureWebView();
            webView.setWebViewClient(new WebViewClient() {




                @Override
                public void onLoadResource(WebView view, final String url) {
                    try {
                        // Whenever the view is on the start address, its history is wiped, so back
                        // navigation cannot go past the first page and onBackPressed then leaves
                        // the activity.
                        if (webView.getUrl().equals(ExternalLinkWebViewActivity.url)) {
                            webView.clearHistory();
                        }
                    } catch (Exception e) {
                    }
                    super.onLoadResource(view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                 // The address bar updates only outside full screen; the page panel returns only
                 // if no error was flagged, and the accordion script runs after every finished
                 // page.
                 if (!fullScreen)
                    new ToolBarViewer().updateToolbar((Activity)activityContext,url);
                    if (!hasError)
                        showViewState(VIEW_WEB);
                    view.evaluateJavascript(pageScript, null);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Only descriptions containing "ERR" switch to the error panel and set
                    // hasError; other errors leave the current panel as it is.
                    if (description.contains("ERR")) {
                        showViewState(VIEW_ERROR);
                        hasError=true;
                    }
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    return super.shouldInterceptRequest(view, request);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Each custom-scheme branch returns true so the WebView does not try to load
                    // the link; prefixes are tested in this order, and anything else falls through
                    // to the default at the end.
                    if (url.startsWith("openchrome://")) {
                        ExternalLinkWebViewActivity.this.openChromeLink(url);
                        view.stopLoading();
                        return true;
                    }

                    if (url.startsWith("openchrometab://")) {
                        ExternalLinkWebViewActivity.this.openChromeTabLink(url);
                        view.stopLoading();
                        return true;
                    }

                    if (url.startsWith("openinstagram://")) {
                        ExternalLinkWebViewActivity.this.openInstagramLink(url);
                        view.stopLoading();
                        return true;
                    }

                    if (url.startsWith("openbazar://")) {
                        ExternalLinkWebViewActivity.this.openBazaarLink(url);
                        view.stopLoading();
                        return true;
                    }
                    if (url.startsWith("webview://finish")) {
                        webView.stopLoading();
                        ExternalLinkWebViewActivity.this.finish();
                        ActivityAmination.playExitAnimation(ExternalLinkWebViewActivity.this);
                        return true;
                    }
                    if (url.startsWith("sad24splash://splash")) {
                        webView.stopLoading();
                        view.stopLoading();
                        // closing is set before finish, so any panel change fired while the
                        // activity winds down is ignored.
                        closing=true;
                        ExternalLinkWebViewActivity.this.finish();
                        ActivityAmination.playExitAnimation(ExternalLinkWebViewActivity.this);
                        return true;
                    }
                    if (url.startsWith("screen://")) {
                        try {
                            view.stopLoading();
                            ActivityAmination.playExitAnimation(ExternalLinkWebViewActivity.this);
                            String params = url.replace("screen://", "");
                            String[] parts = params.split("&");
                            String targetName = parts[0];
                            int hours = Integer.parseInt(parts[1]);
                            String productId = "0";
                            if (parts.length > 2){
                                productId = parts[2];
                            }
                            Utils.openNotificationTargetWithKey(activityContext, hours, targetName, productId );
                        } catch (Exception exception) {
                            Alert.showMessage(ExternalLinkWebViewActivity.this.activityContext, "عملیات قابل اجرا نیست!");
                        }
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }

            });

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    // Every console message is reported as handled.
                    return true; // Return true to indicate that the message has been handled
                }
            });
            webView.setSaveEnabled(true);
            webView.setAlwaysDrawnWithCacheEnabled(true);
            webView.setAnimationCacheEnabled(true);
            webView.loadUrl(url);
        } catch (Exception exception) {
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            // While the error panel is up, going back keeps it and hasError stays true; otherwise
            // the page panel is restored first.
            if (errorLayout.getVisibility() == View.VISIBLE) {
                webView.goBack();
            } else {
                hasError=false;
                showViewState(VIEW_WEB);
                webView.goBack();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is used without a null check, so the activity must be started with extras;
        // url is read before the layout so the fallback below can open it.
        url = getIntent().getExtras().getString("url");
        fullScreen = getIntent().getExtras().getBoolean("fullScreen",false);
        // If the layout cannot be inflated, the activity closes and the address opens externally
        // in "Chrome" mode.
        try {setContentView(R.layout.x);}catch (Exception e){
            finish();
            OpenExternalUrl.openUrl(getApplicationContext(),url,"Chrome");
            return;
        }
        activityContext = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        UtilsStatusBar.setStatusBarStyle(true, (Activity)activityContext, getResources().getColor(R.color.S), false);

        bindViews();
        // Starts on the page panel, not the loading panel.
        showViewState(VIEW_WEB);
        new ToolBarViewer().setUrlText(urlText, url, "https://");
        // Full screen hides the card that holds the address bar.
        if  (fullScreen){
            cardView.setVisibility(View.GONE);
        }
        clearCacheIfRequested();
        setClickListeners();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and above, a service-worker client is installed that defers every request
            // to the default handling.
            ServiceWorkerController.getInstance().setServiceWorkerClient(new ServiceWorkerClient() {
                @Override
                public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
                    return super.shouldInterceptRequest(request);
                }
            });
        }

        Intent intent = getIntent();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            if (getIntent().getExtras().size() > 1) {
                Bundle extras = getIntent().getExtras();
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);

                }
            }


            // A notification_link extra takes the place of url as the page to load.
            if (intent.hasExtra("notification_link")) {
                loadLinkIfSafe(bundle.getString("notification_link"));
            }
            if (intent.hasExtra("dialog_chanel"))
                dialogChannel = true;


            bundle.clear();
        }


        // The url from the extras is loaded only when no notification link was given.
        if (!intent.hasExtra("notification_link"))
            loadLinkIfSafe(url);

        // Exposes analytics objects to page scripts; the two bridges registered here are
        // unregistered in onDestroy.
        webView.addJavascriptInterface(new AnalyticsWebInterface(this), "AnalyticsWebInterface");
        MetrixAnalyticsBridge.registerAndGetInstance(webView);
        MetrixAttributionBridge.registerAndGetInstance(webView);
    }

    @Override
    protected void onDestroy() {
        MetrixAnalyticsBridge.unregister();
        MetrixAttributionBridge.unregister();
        // webView is still null when onCreate returned early after the layout failed.
        if (webView != null)
            webView.destroy();
        super.onDestroy();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.S);
    }

    /**
     * processHTML can be called from page script once an instance is registered with
     * addJavascriptInterface, and it passes the received text to the clipboard helper.
     */
    class MyJavaScriptInterface {

        @JavascriptInterface
        public void processHTML(String html) {
            SharedPreferencesUtil.copyToClipboard(activityContext,html);
        }

    }
    protected final IntentFilter connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
/**
 * Read from the fullScreen extra, false by default; when true, it hides the address card and skips
 * toolbar updates in onPageFinished.
 */
boolean fullScreen = false;
}
