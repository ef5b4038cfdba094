/*
 * Hosts a web portal in a single WebView and connects it to native features through cookies,
 * custom URL schemes and resource-load hooks. At startup, onCreate binds the views and reads the
 * open mode and domain from preferences. It then calls loadWithCookies, which seeds fixed cookies
 * and passes to loadUrlInWebView; that method configures the view, replays saved cookies and
 * installs the clients that watch every loaded resource. Payment requests seen in onLoadResource
 * are sent to openExternalUrl, and the page's scheme links (contacts, scanner, dialer, mail,
 * close) are handled in shouldOverrideUrlLoading, with picker results written back as cookies.
 * Navigation state lives in flags set by onLoadResource (atHomePage, pendingReload,
 * pendingBackNavigation, pendingTransactionsReturn), which onBackPressed, isAtRootPage and
 * navigateBack read to choose between in-page back, reloading the start URL or leaving for
 * MainActivity.
 */
package ir.evridex.app.sadPlus.newSadplus;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Set;

import ir.evridex.app.R;
import ir.evridex.app.activity.BaseActivity;
import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.sadPlus.SadplusNoInternetActivity;
import ir.evridex.app.utility.DialogUtils;
import ir.evridex.app.views.main.MainActivity;

import ma.ConnectivityReceiver;

import la.PageTracker;
import na.AnalyticsHelper;
import na.CookieConstants;
import na.ErrorReporter;
import na.NavigationHelper;
import na.WebCacheHelper;

import oa.AppUtils;
import se.PermissionUtils;
import uc.UserPrefs;
import wa.MenuBottomSheet;
import wa.SessionManager;
import wa.StatusBarStyler;
import wa.SupportDialog;

public class SadPlusActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static, so every method here, and any other reader, acts on the view most recently bound by
     * bindViews in any instance.
     */
    public static WebView webView;
    /**
     * currentUrl is the start page: appendSsoToken builds it with an SSO token, onPageFinished
     * cuts it back to the bare address, and navigateBack and onResume reload it. sadPlusBaseUrl is
     * the target of every setCookie call, and onCreate replaces it with the sadPlusDomain
     * preference.
     */
    public static String currentUrl = "", sadPlusBaseUrl = "https://plus.portal.example/plus/";
    /**
     * Set true when a page should count as top level: a pay result not reached from reports, or a
     * contact, about or rules page with no history. navigateBack then compares the WebView URL
     * with currentUrl to choose between reloading the start page and leaving.
     */
    public static boolean atHomePage;

    /**
     * receiverRegistered becomes true only when onReceivedError registers the connectivity
     * receiver. It is reset from unregisterConnectivityReceiver, which returns false on both
     * paths; while it is true, onPageFinished skips the reveal animation. errorOccurred marks that
     * the last load failed and steers onResume.
     */
    static boolean receiverRegistered, errorOccurred;
    /**
     * Holds the failing URL passed to onReceivedError, not its description; onResume reloads it
     * and then empties it.
     */
    static String lastErrorDescription = "";

    /**
     * Read only in onResume. resumeAfterError must be set true before an errored load is retried.
     * openedInChromeTab makes the next resume rebuild the page through showDataLoadingState.
     * openedInExternalBrowser keeps resume from reloading anything.
     */
    public static boolean resumeAfterError, openedInChromeTab, openedInExternalBrowser;
    /**
     * Chooses the branch of openExternalUrl: "ChromeTab", "Chrome" or "WebView". Any other value,
     * including "null" from loadOpenMode, opens the system browser.
     */
    public static String openMode = "WebView";
    /**
     * Set from the dialog_chanel extra and cleared again in the same onCreate once the
     * dialog-style start has run.
     */
    public static boolean openedFromDialog;
    /**
     * 1 while the preparing-data dialog is shown; each onPageFinished logs it and resets it to 0.
     */
    public static Integer loadingState = 0;
    LinearLayout mainLayout, loadingLayout;
    /**
     * Window in milliseconds within which a second back press at the root page exits; 3000 means
     * the second press must come less than three seconds after the first.
     */
    private int loadTimeoutMs = 3000;
    /**
     * Time of the last back press at the root page. It stays 0 until then, so the first press can
     * never fall inside the exit window.
     */
    private long lastBackPressTime;
    CookieManager cookieManager;
    String savedCookies;
    ImageView menuButton, lockButton, infoButton;
    TextView httpsText;
    /**
     * pendingBackNavigation makes navigateBack swallow a press, and onLoadResource clears it on a
     * pay diversion or pay result. pendingTransactionsReturn is set when the payType [1] report
     * list loads, and makes back walk history until it is empty. pendingReload is set after an
     * error retry, so the next back reloads the start page.
     */
    boolean pendingBackNavigation = false, pendingTransactionsReturn = false, pendingReload = false;
    /**
     * lastTransactionsUrl records the latest transactions request, so a pay result can tell it was
     * opened from reports. pendingLoginUrl is non-empty between the verify-code request and the
     * next vaccount view, which marks a fresh login.
     */
    String lastTransactionsUrl = "", pendingLoginUrl = "";
    /**
     * Field initialisers run once the Activity object exists, so this is the activity itself; it
     * serves as the Context for preferences, dialogs and the permission-request cast.
     */
    Context appContext = this;
    protected final IntentFilter connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    /**
     * Registered only after a load error; the next page finish, resume or destroy unregisters it.
     */
    protected final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver("Main");
    /**
     * Base path passed to AnalyticsHelper.trackPage on each resource load.
     */
    String basePath = "/";

    /**
     * Starts MainActivity with a slide-down animation. This activity is not finished here, so it
     * stays in the back stack below MainActivity.
     */
    public static void openMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class), ActivityOptions.makeCustomAnimation(context, R.anim.slide_down, R.anim.smalhold).toBundle());
    }

    /**
     * Must run after bindViews assigns webView, and before onCreate clears the extras, or the
     * ClearCache flag would be lost.
     */
    private void clearCacheIfRequested() {
        if (getIntent().getBooleanExtra("ClearCache", false)) WebCacheHelper.clearCache(webView);
    }

    /**
     * Opens a diverted payment URL according to openMode. The ChromeTab and Chrome branches set
     * flags that onResume reads when the user comes back. The Chrome and fallback branches also
     * pause the WebView and show a dialog pointing the user to the browser. WebView mode loads the
     * URL in place, and onLoadResource does not divert it again because it already carries
     * utm_app.
     */
    private void openExternalUrl(String url) {
        if (openMode.equals("ChromeTab")) {
            openedInChromeTab = true;
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
            builder.enableUrlBarHiding();
            builder.setShowTitle(true);
            CustomTabsIntent customTabsIntent = builder.build();
            PackageManager pm = getPackageManager();
            pm.queryIntentActivities(customTabsIntent.intent, PackageManager.MATCH_DEFAULT_ONLY);
            Intent activityIntent = customTabsIntent.intent;
            // The custom tab intent is pinned to one package, and launchUrl then opens the same
            // data.
            activityIntent.setData(Uri.parse(url));
            activityIntent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(appContext, activityIntent.getData());
        } else if (openMode.equals("Chrome")) {
            webView.onPause();
            openedInExternalBrowser = true;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            AppUtils.showMessageDialog(appContext, "عملیات بانکی", "لطفا جهت انجام عملیات بانکی به مرورگر رجوع کنید. ", true);
        } else if (openMode.equals("WebView")) {
            webView.loadUrl(url);
            PageTracker pageTracker = new PageTracker();
            pageTracker.track(this, url);
        } else {
            webView.onPause();
            openedInExternalBrowser = true;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            AppUtils.showMessageDialog(appContext, "عملیات بانکی", "لطفا جهت انجام عملیات بانکی به مرورگر رجوع کنید. ", true);
        }
    }

    /**
     * Builds currentUrl from the base URL, the link and an SadSsoToken parameter, using & when the
     * link already has a query. For example, link "" with hasQueryParams false gives base +
     * "?SadSsoToken=" + token. For guests the token stays empty and nothing loads. For other users
     * the access token is encoded and loaded with showLoading true, so the URL is used exactly as
     * built.
     */
    private void appendSsoToken(String link, boolean hasQueryParams, Context context) {
        if (hasQueryParams) {
            currentUrl = UserPrefs.getBaseUrl(context) + link + "&SadSsoToken=";
        } else {
            currentUrl = UserPrefs.getBaseUrl(context) + link + "?SadSsoToken=";
        }
        if (!UserPrefs.isGuest(context)) {
            String uid = AppUtils.getPreference(context, "accessToken");
            String token = DialogUtils.encodeToken(context, uid);
            currentUrl = currentUrl + token;
            loadWithCookies(currentUrl, true);
        }
    }

    /**
     * showLoading true hides the loading layout and false shows it. The WebView itself starts
     * invisible, and the animation in onPageFinished reveals it.
     */
    private void configureWebView(boolean showLoading) {
        if (showLoading) {
            loadingLayout.setVisibility(View.GONE);

        } else {
            loadingLayout.setVisibility(View.VISIBLE);

        }
        webView.setVisibility(View.INVISIBLE);

        Log.i("appCachePath", getCacheDir().getAbsolutePath());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setTextZoom(100);
        WebCacheHelper.setup(appContext, webView);
        // Offline, cached pages are served even when stale, so a page visited before can still
        // render.
        if (AppUtils.isNetworkAvailable(this))
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        else
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setBackgroundColor(0x00000000);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        cookieManager.setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }

    /**
     * Replays the cookie string from the cookie preference onto sadPlusBaseUrl: one setCookie per
     * ';' part, each split at its first '='. Keys are matched with and without the leading space
     * that "; " separators leave. Four utm keys get fixed or current values instead of the saved
     * ones; all others are written back as key=value. For example, "a=1; utm_webview=no" sets
     * "a=1" and "utm_webview=yes". A null savedCookies throws inside the try, and no cookie is
     * set.
     */
    private void setSavedCookies() {
        try {
            String[] allCookies = savedCookies.split(";");
            for (int i = 0; i < allCookies.length; i++) {
                String[] data = allCookies[i].split("=", 2);
                String mKey = data[0];
                String mValue = data.length > 1 ? data[1] : "";
                if (mKey.equals(" utm_webview") || mKey.equals("utm_webview")) {
                    mKey = "utm_webview=yes";
                } else if (mKey.equals(" utm_webview_android") || mKey.equals("utm_webview_android")) {
                    mKey = "utm_webview_android=yes";
                } else if (mKey.equals(" utm_webview_version") || mKey.equals("utm_webview_version")) {
                    mKey = "utm_webview_version=4.0.0";
                } else if (mKey.equals(" utm_FCM_TOKEN") || mKey.equals("utm_FCM_TOKEN")) {
                    // The FCM cookie is built from AnalyticsHelper's prefix and its current token,
                    // not from the saved value.
                    mKey = AnalyticsHelper.fcmCookiePrefix + AnalyticsHelper.fcmToken;
                } else {
                    mKey = mKey + "=" + mValue;
                }
                cookieManager.setCookie(sadPlusBaseUrl, mKey);
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Marks the scanner as started for the page by clearing utm_scanner_number and setting its
     * start flag. Nothing is set on a device without a camera, and any exception shows a toast.
     */
    private void enableScannerCookies(Context context) {
        try {
            boolean hasCamera = DialogUtils.hasCamera();
            if (hasCamera) {
                cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.setCookie(sadPlusBaseUrl, "utm_scanner_number=");
                cookieManager.setCookie(sadPlusBaseUrl, "utm_scanner_number_start=start");
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "امکان استفاده از دوربین گوشی وجود ندارد", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decides what a back action does, in strict priority. First, any page overlay that
     * NavigationHelper reports open is closed and the press is consumed. Next, away from home, the
     * pending flags or WebView history apply. Then, if the WebView is not on currentUrl, the start
     * page is reloaded. An exit request stops loading and, like a press on the start page itself,
     * falls through to openMainActivity.
     */
    private void navigateBack() {
        if (NavigationHelper.isExitRequested()) {
            webView.stopLoading();
        } else if (NavigationHelper.isMenuOpen()) {
            NavigationHelper.closeMenu();
            return;
        } else if (NavigationHelper.isSheetOpen()) {
            NavigationHelper.closeSheet();
            return;
        } else if (NavigationHelper.isDialogOpen()) {
            NavigationHelper.closeDialog();
            return;
        } else if (NavigationHelper.isPopupOpen()) {
            NavigationHelper.closePopup();
            return;
        } else if (NavigationHelper.isPickerOpen()) {
            NavigationHelper.closePicker();
            return;
        } else if (NavigationHelper.isSearchOpen()) {
            NavigationHelper.closeSearch();
            return;
        } else if (NavigationHelper.isFilterOpen()) {
            NavigationHelper.closeFilter();
            return;
        } else if (NavigationHelper.isDetailsOpen()) {
            NavigationHelper.closeDetails();
            return;
        } else if (NavigationHelper.isInfoOpen() || NavigationHelper.isHelpOpen()) {
            NavigationHelper.closeInfo();
            return;
        } else if (!atHomePage) {
            // After an error retry, back reloads the start page through loadUrlInWebView. That
            // path skips loadWithCookies, so the previously read savedCookies are replayed.
            if (pendingReload) {
                loadUrlInWebView(currentUrl, true);
                pendingReload = false;
                return;
            } else if (pendingBackNavigation) {
                pendingBackNavigation = true;
                return;
            } else if (pendingTransactionsReturn) {
                if (webView.canGoBack()) webView.goBack();
                else {
                    atHomePage = true;
                    pendingTransactionsReturn = false;
                    onBackPressed();
                }
                return;
            } else if (webView.canGoBack()) {
                webView.goBack();
                // Going back leaves any report or login context, so both markers are cleared.
                lastTransactionsUrl = "";
                pendingLoginUrl = "";
                return;
            } else {
                // With no history, the start page is reloaded instead of leaving.
                webView.loadUrl(currentUrl);
                return;
            }
        } else if (!currentUrl.equals(webView.getUrl())) {
            atHomePage = false;
            webView.loadUrl(currentUrl);
            return;
        }
        openMainActivity(SadPlusActivity.this);
    }

    /**
     * Prepares the view, replays saved cookies, installs a WebViewClient and a WebChromeClient,
     * then loads url. Each call replaces both clients, so the listeners below are the only ones in
     * effect. Any exception, including one during setup, is swallowed and the page does not load.
     */
    @SuppressLint("JavascriptInterface")
    public void loadUrlInWebView(String url, boolean showLoading) {
        try {


            configureWebView(showLoading);
            setSavedCookies();
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    // Runs for every resource, so pull-to-refresh follows the current page URL as
                    // it changes.
                    updateRefreshEnabled();
                    if ((url.contains("baman/api/rest/auth/send-mobile-verify-code?Mobile"))) {
                        String mobileLink = url;
                        // Takes the text after the first '=' (up to any further '=') as the mobile
                        // number. For a fixed set of numbers it shares the stored fcm_token
                        // preference.
                        String[] parts = mobileLink.split("=");
                        String mobileNumber = parts[1];
                        if ((mobileNumber.equals("09000000001") || mobileNumber.equals("09000000002") || mobileNumber.equals("09000000003"))) {
                            AppUtils.shareToken(getApplicationContext(), AppUtils.getPreference(appContext, "fcm_token"));

                        }
                    }

                    // Payment requests are sent out of the WebView. The utm_app marker added below
                    // stops the same URL from being diverted again when WebView mode reloads it.
                    if ((url.contains("api/ui/charge/pay") || url.contains("api/ui/internet/pay") || url.contains("api/ui/bill/pay") || url.contains("api/ui/bill/pay-by-bill-id-pay-id") || url.contains("api/ui/bill/buy-charge") || url.contains("api/ui/vaccount/pay"))) {
                        if (!url.contains("utm_app")) {

                            webView.stopLoading();
                            pendingBackNavigation = false;
                            if (!url.startsWith("http://") && !url.startsWith("https://"))
                                url = "https://" + url;

                            String externalUrl = url + "&utm_app=baman";

                            // Clears loading and error state before leaving, so a later resume
                            // does not take the error-retry path.
                            loadingLayout.setVisibility(View.GONE);
                            errorOccurred = false;
                            pendingBackNavigation = false;
                            loadingState = 0;

                            openExternalUrl(externalUrl);


                        }
                    } else {
                        try {
                            AnalyticsHelper.trackPage(basePath, webView.getUrl(), view);

                            // Info pages with no history count as top level, so back returns to
                            // the start URL.
                            if (view.getUrl().contains("contact") || view.getUrl().contains("about") || view.getUrl().contains("rules")) {
                                if (!webView.canGoBack())
                                    atHomePage = true;
                            }

                            // Marks a login as in progress; the next vaccount view load completes
                            // it.
                            if ((url.contains("api/rest/auth/verify-code-and-login-or-register"))) {
                                byte[] bytes = url.getBytes();
                                String value = new String(bytes, "UTF-8");
                                view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                                Log.i("restcookie", view.getTitle());
                                Log.i("restcookieee", view.getDisplay().toString());
                                pendingLoginUrl = url;
                            }
                            // Landing on the start URL drops earlier history, so back cannot
                            // return to pages before it.
                            if (webView.getUrl().equals(currentUrl)) {
                                webView.clearHistory();
                            }
                            // The account view follows a successful login. Its cookies are stored
                            // in the cookie preference so setSavedCookies can replay them on later
                            // loads, and a pending login is logged once with history cleared.
                            if ((url.contains("api/rest/vaccount/view"))) {

                                cookieManager.setAcceptCookie(true);
                                String restduccesgetRS = cookieManager.getCookie(url);

                                AnalyticsHelper.syncUser(appContext);
                                AppUtils.savePreference(appContext, "cookie", restduccesgetRS);

                                if (!pendingLoginUrl.equals("")) {
                                    AnalyticsHelper.logEvent("login", "login_or_register", url, AnalyticsHelper.trackerId);

                                    webView.clearHistory();
                                    pendingLoginUrl = "";
                                }
                                atHomePage = false;
                                pendingTransactionsReturn = false;
                            }
                            // The payType [1] report list sets pendingTransactionsReturn, so back
                            // walks its history before leaving.
                            if (url.contains("api/rest/common/get-all-transactions?type=%7B%22type%22:[],%22payType%22:[1]%7D")) {
                                if ((url.contains("api/rest/common/get-all-transactions?") && url.contains("%7B%22type%22:[],%22payType%22:[1]%7D"))) {

                                    pendingTransactionsReturn = true;
                                    AnalyticsHelper.logEvent("vaccount", "reports", view.getUrl(), AnalyticsHelper.trackerId);

                                }
                            }
                            // The unfiltered report list only logs an analytics event.
                            if (url.contains("api/rest/common/get-all-transactions?type=%7B%22type%22:[],%22payType%22:[]%7D")) {
                                {
                                    AnalyticsHelper.logEvent("index", "reports", view.getUrl(), AnalyticsHelper.trackerId);

                                }
                            }
                            // On logout, all cookies, the saved cookie preference, history and
                            // cache are cleared. The fixed identification cookies are then set
                            // again so the next page still receives them; systemWebViewCookie is
                            // rebuilt first from the WebView version and SDK level.
                            if (url.contains("api/rest/auth/logout")) {
                                CookieConstants.systemWebViewCookie = "utm_SystemWebView=" + AppUtils.getWebViewVersion(SadPlusActivity.this) + ("," + Build.VERSION.SDK_INT);
                                cookieManager.setAcceptCookie(true);
                                AppUtils.savePreference(appContext, "cookie", "");
                                cookieManager.removeAllCookie();
                                cookieManager.removeSessionCookie();
                                webView.clearHistory();
                                webView.clearCache(true);
                                cookieManager.setCookie(sadPlusBaseUrl, CookieConstants.webViewCookie);
                                cookieManager.setCookie(sadPlusBaseUrl, CookieConstants.androidCookie);
                                cookieManager.setCookie(sadPlusBaseUrl, CookieConstants.channelCookie);
                                cookieManager.setCookie(sadPlusBaseUrl, CookieConstants.deviceCookie);
                                cookieManager.setCookie(sadPlusBaseUrl, CookieConstants.versionCookie);
                                cookieManager.setCookie(sadPlusBaseUrl, CookieConstants.systemWebViewCookie);
                                cookieManager.setCookie(sadPlusBaseUrl, AnalyticsHelper.userCookie);
                                CookieSyncManager.getInstance().sync();
                            }
                            if (url.contains("api/rest/common/get-all-transactions")) {
                                lastTransactionsUrl = url;
                            }
                            // A pay result reached without an open report (lastTransactionsUrl
                            // empty) becomes top level with history cleared, except a bill result
                            // page not marked from=billPay. A pay result reached from a report
                            // stays off home, so back returns to the report.
                            if (url.contains("api/rest/charge/get-pay-result") || url.contains("api/rest/internet/get-pay-result") || url.contains("api/rest/bill/get-pay-result") || url.contains("api/rest/bill/get-charge-pay-result") || url.contains("api/rest/vaccount/result")) {

                                if (lastTransactionsUrl.equals("")) {
                                    if (!webView.getUrl().contains("bill/result") || webView.getUrl().contains("from=billPay")) {
                                        webView.clearHistory();
                                        atHomePage = true;
                                    }
                                } else {
                                    atHomePage = false;
                                }
                                pendingBackNavigation = false;
                                errorOccurred = false;
                            }
                        } catch (Exception e) {
                        }
                    }

                    super.onLoadResource(view, url);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    return super.shouldInterceptRequest(view, request);
                }

                // Handles the page's custom schemes and returns true for each one it consumes.
                // Other URLs, and any that throw, fall through to the default handling, so the
                // WebView loads them.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        if (url.startsWith("sad24://profile")) {
                            Intent intent = new Intent(SadPlusActivity.this, LoginActivity.class);
                            intent.putExtra("isSplash", false);
                            startActivity(intent);
                            return true;
                        } else if (url.startsWith("scanner:fine")) {
                            webView.stopLoading();
                            if (!PermissionUtils.hasPermission(appContext, Manifest.permission.CAMERA)) {
                                PermissionUtils.requestPermission((Activity) appContext,
                                        "برای اسکن بارکد نیاز به دسترسی دوربین گوشی می باشد، لطفا درخواست دسترسی را تایید نمایید", 111, Manifest.permission.CAMERA);

                            } else {
                                enableScannerCookies(appContext);
                            }
                            return true;
                        } else if (url.startsWith("sad24://sadPlus")) {
                            navigateBack();
                            return true;
                        } else if (url.startsWith("baman24://main")) {
                            navigateBack();
                            return true;
                        } else if (url.startsWith("sadplusclose:true")) {
                            openMainActivity(SadPlusActivity.this);
                            return true;
                        }
                        if (url.startsWith("webviewupdatelink:true")) {
                            view.stopLoading();
                            AppUtils.openWebViewUpdate(SadPlusActivity.this);

                        }

                        // Opens the address after the prefix in another app, ignoring a failure to
                        // start it. History is cleared either way.
                        if (url.startsWith("siteaddress:")) {
                            url = url.replace("siteaddress:", "");
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);

                            } catch (Exception e) {
                            }

                            webView.clearHistory();
                            return true;

                        }
                        // The prefix is dropped and '@' becomes '#'; for example, "tel:*1@" opens
                        // the dialer with "*1#". This only opens the dialer; it does not place the
                        // call.
                        if (url.startsWith("tel:")) {
                            url = url.replace("tel:", "");
                            url = url.replace("@", "#");
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", url.toString(), null));
                            view.getContext().startActivity(intent);
                            return true;
                        }
                        // A mail app is started only when one resolves; otherwise nothing opens.
                        // History is cleared either way.
                        if (url.startsWith("mailto:")) {
                            url = url.replace("mailto:", "");
                            try {
                                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + url));
                                intent.putExtra(Intent.EXTRA_EMAIL, url);
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                }

                            } catch (Exception e) {
                            }

                            webView.clearHistory();
                            return true;
                        }
                        // Marks the contact pick as started in cookies, then opens the
                        // phone-number picker with request code 1. onActivityResult writes the
                        // chosen number back as utm_contact_number.
                        if (url.startsWith("bamancontacts:") || url.startsWith("BamanContacts:")) {
                            webView.stopLoading();
                            String[] x = url.split(":");
                            String path = x[1];
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("vnd.android.cursor.dir/phone_v2");
                            cookieManager = CookieManager.getInstance();
                            cookieManager.setAcceptCookie(true);
                            cookieManager.setCookie(sadPlusBaseUrl, "utm_contact_number=");
                            cookieManager.setCookie(sadPlusBaseUrl, "utm_contact_number_start=start");
                            CookieSyncManager.getInstance().sync();
                            startActivityForResult(intent, 1);
                            return true;
                        }

                    } catch (Exception e) {
                    }

                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {

                    // Runs only while no connectivity receiver is registered, so after an error
                    // the reveal animation and page tracking are skipped and the WebView stays
                    // hidden. The unregister call returns false, which leaves receiverRegistered
                    // false.
                    if (!receiverRegistered) {
                        receiverRegistered = unregisterConnectivityReceiver();
                        if (openMode.equals("WebView")) {
                            PageTracker pageTracker = new PageTracker();
                            pageTracker.track(SadPlusActivity.this, url);
                        }
                        // Slides the loading layout up by its own height while fading it out over
                        // 400 ms; the WebView becomes visible as soon as the animation starts.
                        loadingLayout.animate()
                                .translationY(loadingLayout.getHeight() * (-1))
                                .alpha(0.0f)
                                .setDuration(400)
                                .setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        StatusBarStyler.apply(true, SadPlusActivity.this, getResources().getColor(R.color.white), false);
                                        webView.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });
                    }
                    AppUtils.logState(loadingState, "onpagefinish");
                    loadingState = 0;
                    // Cuts the SSO token off the start URL once the page has loaded. For example,
                    // "B?SadSsoToken=xyz" becomes "B"; the & form is cut the same way and keeps
                    // any earlier query.
                    if (currentUrl.contains("&SadSsoToken=")) {
                        int n = (currentUrl.indexOf("&SadSsoToken="));
                        currentUrl = currentUrl.substring(0, n);
                    }
                    if (currentUrl.contains("?SadSsoToken=")) {
                        int n = (currentUrl.indexOf("?SadSsoToken="));
                        currentUrl = currentUrl.substring(0, n);
                    }
                }

                // Registers for connectivity changes and hides the WebView. The failing URL is
                // kept so onResume can retry it once resumeAfterError is set.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    receiverRegistered = registerConnectivityReceiver();
                    errorOccurred = true;
                    if (errorOccurred) {
                        lastErrorDescription = failingUrl;
                        webView.setVisibility(View.INVISIBLE);
                    }
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            });

            webView.setWebChromeClient(new WebChromeClient() {
                // Logs console output and returns true, which marks the message as handled and
                // suppresses the default console logging.
                @Override
                public boolean onConsoleMessage(ConsoleMessage cm) {
                    Log.i("log_webconsole", cm.message());
                    if (!receiverRegistered) {
                        boolean restValue = cm.message().equals("utm_webview loaded successfully");
                    }

                    return true;
                }
            });
            webView.setSaveEnabled(true);
            webView.setAlwaysDrawnWithCacheEnabled(true);
            webView.setAnimationCacheEnabled(true);
            webView.loadUrl(url);

        } catch (Exception e) {
        }
    }

    /**
     * Concatenating with "" turns a null preference into the text "null", so openMode is never
     * null; that value reaches the external-browser branch of openExternalUrl.
     */
    public void loadOpenMode() {
        openMode = "" + AppUtils.getPreference(SadPlusActivity.this, "modelOpenUrl");
    }

    /**
     * True only when the WebView has no history and neither atHomePage nor any of the three
     * pending flags is set. In that case onBackPressed handles exiting instead of calling
     * navigateBack.
     */
    public boolean isAtRootPage() {
        if (webView.canGoBack())
            return false;
        if (atHomePage)
            return false;
        if (pendingBackNavigation) {
            return false;
        }
        if (pendingTransactionsReturn) {
            return false;
        }
        if (pendingReload) {
            return false;
        }
        return true;
    }

    /**
     * Disables pull-to-refresh on the token-bearing start URL and on pages marked
     * AppRefresh=false, and enables it elsewhere. setEnabled is called only when the state
     * changes. With base "B", "B?SadSsoToken=x" disables it and "B/page" enables it. Nothing
     * happens while the WebView has no URL.
     */
    public void updateRefreshEnabled() {
        String addString;
        String uuId = UserPrefs.getBaseUrl(appContext);
        addString = uuId;
        SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
        if (webView != null && webView.getUrl() != null) {
            boolean enable = !webView.getUrl().contains(addString + "?SadSsoToken");
            if (webView.getUrl().contains("AppRefresh=false"))
                enable = false;
            if (enable && pullToRefresh.isEnabled())
                return;
            if (!enable && !pullToRefresh.isEnabled())
                return;
            pullToRefresh.setEnabled(enable);
        }
    }

    /**
     * Returns whether registration succeeded; callers store the result in receiverRegistered.
     */
    public Boolean registerConnectivityReceiver() {
        try {
            registerReceiver(connectivityReceiver, connectivityFilter);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Runs on return from a custom tab. It blanks the page and history, shows the preparing
     * dialog, and reloads the start URL with freshly seeded cookies.
     */
    public void showDataLoadingState() {
        openedInChromeTab = false;
        mainLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        webView.loadUrl("about:blank");
        webView.clearHistory();
        webView.setVisibility(View.VISIBLE);
        loadingState = 1;
        AppUtils.showMessageDialog(appContext, "دریافت اطلاعات", "در حال آماده سازی و دریافت اطلاعات...لطفا شکیبا باشید.", false);
        loadWithCookies(currentUrl, true);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }


    ///////////////ردیف دکمه های زیر وب / دکمه ها
    public void setupClickListeners() {
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuBottomSheet bottomSheet = new MenuBottomSheet("MenuSadPlus", SadPlusActivity.this, webView.getUrl(), "empty");
                bottomSheet.show(getSupportFragmentManager(), "example boutem sheet");
            }
        });
        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuBottomSheet bottomSheet = new MenuBottomSheet("sslSadPlus", SadPlusActivity.this, "cache", "empty");
                bottomSheet.show(getSupportFragmentManager(), "example boutem sheet");
            }
        });
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatusBarStyler.apply(false, SadPlusActivity.this, getResources().getColor(R.color.colorSecondaryTransparnet90), false);
                SupportDialog.show(SadPlusActivity.this);
            }
        });
        httpsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuBottomSheet bottomSheet = new MenuBottomSheet("sslSadPlus", SadPlusActivity.this, "cache", "empty");
                bottomSheet.show(getSupportFragmentManager(), "example boutem sheet");
            }
        });
    }

    /**
     * Returns false on both paths, so every caller that assigns the result to receiverRegistered
     * resets that flag. Unregistering a receiver that is not registered throws, and the exception
     * is caught.
     */
    public Boolean unregisterConnectivityReceiver() {
        try {
            if (connectivityReceiver != null) {
                unregisterReceiver(connectivityReceiver);
            }
            return false;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * At the root page, the first press opens MainActivity and records the time. A second press
     * within loadTimeoutMs runs the default back handling and moves the task to the back. For
     * example, presses at 10000 ms and 12000 ms exit, since 10000 + 3000 > 12000. Off the root
     * page, navigateBack decides.
     */
    @Override
    public void onBackPressed() {
        try {
            if (isAtRootPage()) {
                if (lastBackPressTime + loadTimeoutMs > System.currentTimeMillis()) {
                    super.onBackPressed();
                    moveTaskToBack(true);
                } else {
                    lastBackPressTime = System.currentTimeMillis();
                    openMainActivity(SadPlusActivity.this);
                }
            } else {
                navigateBack();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets up the screen in a fixed order: layout, domain and open mode, views, optional cache
     * clear, listeners, intent extras, notification channel, analytics, then one of the two start
     * paths. Pull-to-refresh is wired last, once a URL is loading.
     */
    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_sad_plus);
            setContentView(R.layout.activity_sad_plus);

        } catch (Exception e) {
            finish();
            SessionManager.reset(appContext);
            ErrorReporter.report(getApplicationContext(), currentUrl);
            return;
        }

        SadplusNoInternetActivity.backSource = "Main";

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // From here on, every cookie set in this activity targets this domain.
        sadPlusBaseUrl = AppUtils.getPreference(appContext, "sadPlusDomain");

        StatusBarStyler.apply(false, this, getResources().getColor(R.color.colorPrimary), false);

        loadOpenMode();

        // Must come before clearCacheIfRequested and setupClickListeners, which use the bound
        // views.
        bindViews();

        clearCacheIfRequested();

        setupClickListeners();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ServiceWorkerController swController = ServiceWorkerController.getInstance();
            swController.setServiceWorkerClient(new ServiceWorkerClient() {
                @Override
                public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
                    return super.shouldInterceptRequest(request);
                }
            });
        }


        Intent intent = getIntent();
        Bundle extras = getIntent().getExtras();
        String link = "";
        // Reads the notification link and the dialog flag, then empties the extras so they are not
        // applied again if the intent is read later.
        if (extras != null) {
            if (getIntent().getExtras().size() > 1) {
                Set<String> keys = getIntent().getExtras().keySet();
                for (String key : keys) {
                    Object data = getIntent().getExtras().get(key);
                }
            }
            if (intent.hasExtra("notification_link")) {
                link = extras.getString("notification_link");
            }
            if (intent.hasExtra("dialog_chanel")) {
                openedFromDialog = true;
            }

            extras.clear();
            intent.replaceExtras(new Bundle());
        }

        // Creating a channel whose id already exists does not add a second one, so this can run on
        // every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            NotificationChannel channel = new NotificationChannel("baman", "baman", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            channel.setShowBadge(true);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{500, 500, 500, 500});
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);

        }

        mainLayout = (LinearLayout) findViewById(R.id.layout_main);
        loadingLayout = (LinearLayout) findViewById(R.id.linerLoading);

        // Both stay hidden until one of the start paths below chooses what to show.
        loadingLayout.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);

        AppUtils.logState(1, "oncreate");

        AnalyticsHelper.init(appContext);
        AnalyticsHelper.syncUser(appContext);

        // The dialog start shows the preparing dialog and loads the start URL with an SSO token.
        // Otherwise the loading layout is shown, and either the notification link is loaded as
        // given or, when the link is empty, currentUrl is loaded.
        if (openedFromDialog) {
            mainLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            AppUtils.logState(1, "bundle_extra_dialog_chanel");

            loadingState = 1;
            AppUtils.showMessageDialog(appContext, "دریافت اطلاعات", "در حال آماده سازی و دریافت اطلاعات...لطفا کمی صبر کنید.", false);
            openedInChromeTab = false;
            openedInExternalBrowser = false;
            openedFromDialog = false;

            appendSsoToken("", false, appContext);
        } else {
            loadingLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.INVISIBLE);
            if (link != null && !link.equals("")) loadWithCookies(link, true);
            else loadWithCookies("", false);
        }

        if (cookieManager == null) cookieManager = CookieManager.getInstance();
        String cookieRest = cookieManager.getCookie(currentUrl);
        SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(this);
        updateRefreshEnabled();
    }

    /**
     * Stops cookie syncing while the activity is paused; onResume starts it again.
     */
    @Override
    protected void onPause() {
        try {
            super.onPause();

            CookieSyncManager.getInstance().stopSync();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when the flag shows a registration.
        if (receiverRegistered) receiverRegistered = unregisterConnectivityReceiver();
        super.onDestroy();
    }

    /**
     * Reloads through JavaScript so the page reloads itself, and stops the spinner at once instead
     * of waiting for the load.
     */
    @Override
    public void onRefresh() {
        SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
        webView.loadUrl("javascript:window.location.reload( true )");
        pullToRefresh.setRefreshing(false);
    }


    /**
     * After a custom tab, the page is rebuilt through showDataLoadingState; after the external
     * browser, nothing reloads. Otherwise, if there is no error and the receiver is registered,
     * currentUrl is reloaded. After an error, a retry happens only when resumeAfterError is set:
     * the failing URL is reloaded with the loading layout shown, and pendingReload makes the next
     * back return to the start page.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Log.i("recive_contact", "onResume: ");
        try {
            if (!openedInChromeTab && !openedInExternalBrowser) {
                if (!errorOccurred) {
                    if (receiverRegistered) {
                        resumeAfterError = false;
                        receiverRegistered = unregisterConnectivityReceiver();

                        webView.loadUrl(currentUrl);
                    }
                } else {
                    if (resumeAfterError) {
                        errorOccurred = false;
                        receiverRegistered = unregisterConnectivityReceiver();
                        resumeAfterError = false;

                        loadingLayout.setVisibility(View.VISIBLE);
                        loadUrlInWebView(lastErrorDescription, false);
                        lastErrorDescription = "";
                        pendingReload = true;

                        atHomePage = false;
                        pendingTransactionsReturn = false;
                        pendingBackNavigation = false;
                    }
                }
            } else {
                if (openedInChromeTab) {
                    showDataLoadingState();
                }
            }
            CookieSyncManager.getInstance().startSync();

        } catch (Exception e) {

        }
    }

    /**
     * Replaces the static webView, so any earlier instance's view is no longer the one referenced.
     */
    public void bindViews() {
        menuButton = findViewById(R.id.menu);
        lockButton = findViewById(R.id.lock);
        infoButton = findViewById(R.id.info);
        httpsText = findViewById(R.id.https);
        webView = findViewById(R.id.web);

    }

    /**
     * Request 1 is the contact picker and 2 the scanner, both handled only with RESULT_OK. Any
     * cancel sets both start cookies to stop so the page stops waiting; other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String source = "";
        if (requestCode == 1 && resultCode == RESULT_OK) {
            webView.onResume();
            source = "contact";
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            webView.onResume();
            source = "scanner";
        } else if (resultCode == RESULT_CANCELED) {
            cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(sadPlusBaseUrl, "utm_contact_number_start=stop");
            cookieManager.setCookie(sadPlusBaseUrl, "utm_scanner_number_start=stop");
            CookieSyncManager.getInstance().sync();
            return;
        } else {
            return;
        }
        handleActivityResultData(data, source);
    }

    /**
     * Writes the picked value back as cookies for the page to read. For the scanner this is the
     * result extra; for a contact, it is the first row's number with spaces removed, so "12 34 5"
     * becomes "12345".
     */
    protected void handleActivityResultData(Intent data, String source) {
        if (source.equals("scanner")) {
            String barcode = data.getStringExtra("result");
            cookieManager.setCookie(sadPlusBaseUrl, "utm_scanner_number=" + barcode);
            cookieManager.setCookie(sadPlusBaseUrl, "utm_scanner_number_start=stop");
        } else if (source.equals("contact")) {
            Uri contactData = data.getData();
            String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME};
            Cursor c = getContentResolver().query(contactData, projection, null, null, null);
            String number;

            if (c != null && c.moveToFirst()) { // data exists
                int phoneIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int nameIndex = c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                number = c.getString(phoneIndex);
                String name = c.getString(nameIndex);

                number = number.trim();
                number = number.replace(" ", "");
                cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.setCookie(sadPlusBaseUrl, "utm_contact_number=" + number);
                cookieManager.setCookie(sadPlusBaseUrl, "utm_contact_number_start=stop");
            }
            if (c != null) c.close();
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Rebuilds systemWebViewCookie, reads the saved cookie string for setSavedCookies, sets the
     * fixed identity cookies on sadPlusBaseUrl, then loads the page. With showLoading true the url
     * is loaded as given; with false it is appended to currentUrl, so currentUrl "B" and url ""
     * load "B". Exceptions are swallowed.
     */
    public void loadWithCookies(String url, Boolean showLoading) {
        try {
            CookieConstants.systemWebViewCookie = "utm_SystemWebView=" + AppUtils.getWebViewVersion(SadPlusActivity.this) + ("," + Build.VERSION.SDK_INT);
            savedCookies = AppUtils.getPreference(appContext, "cookie");
            CookieSyncManager.createInstance(appContext);
            cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(sadPlusBaseUrl, CookieConstants.webViewCookie);
            cookieManager.setCookie(sadPlusBaseUrl, CookieConstants.androidCookie);
            cookieManager.setCookie(sadPlusBaseUrl, CookieConstants.channelCookie);
            cookieManager.setCookie(sadPlusBaseUrl, CookieConstants.deviceCookie);
            cookieManager.setCookie(sadPlusBaseUrl, CookieConstants.versionCookie);
            cookieManager.setCookie(sadPlusBaseUrl, CookieConstants.systemWebViewCookie);
            cookieManager.setCookie(sadPlusBaseUrl, AnalyticsHelper.userCookie);
            CookieSyncManager.getInstance().sync();

            if (showLoading) {
                loadUrlInWebView(url, true);
            } else {
                loadUrlInWebView(currentUrl + url, false);
            }
        } catch (Exception e) {
        }
    }
}
