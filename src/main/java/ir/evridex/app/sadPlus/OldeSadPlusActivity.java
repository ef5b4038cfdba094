/*
 * Hosts a WebView that loads the web app at baseUrl and links that page to native features: the
 * dialer, email, the contact picker, an external browser for payments, Firebase analytics and the
 * FCM token. onCreate reads the launch extras, builds the notification channel, fetches the token
 * and either loads baseUrl or shows the loading layout. openUrl sets the marker cookies and then
 * calls loadWebViewUrl, which configures the WebView and installs clients that react to resource
 * URLs. Those clients set the flags returnToHome, blockBack, onTransactionsPage and pendingReload,
 * which onBackPressed and isAtRootPage read later. Load errors set static retry state, and
 * onResume acts on it.
 */
package ir.evridex.app.sadPlus;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import ir.evridex.app.R;
import ir.evridex.app.activity.BaseActivity;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import la.PageTracker;

import ma.ConnectivityReceiver;

import oa.AppUtils;
import oa.FcmRegistrar;

import ua.StubListener;

import wa.MenuBottomSheet;
import wa.StatusBarStyler;
import wa.SupportDialog;

import ye.Clock;
import ye.DateFormatter;

public class OldeSadPlusActivity extends BaseActivity {

    /**
     * Found in bindViews and found again in onCreate. loadingLayout is the spinner area that
     * onPageFinished slides away once a page has loaded.
     */
    LinearLayout mainLayout, loadingLayout;
    ImageView menuButton, lockButton, infoButton;
    /**
     * The single WebView on screen. loadWebViewUrl configures it again and replaces its clients on
     * every load.
     */
    WebView webView;
    /**
     * Stays null if initAnalytics fails. logPageEvent then throws and swallows the exception, so
     * no event is recorded.
     */
    public FirebaseAnalytics analytics;
    /**
     * Time in milliseconds of the last back press at the root page. Together with exitDelay it
     * forms the double-press exit window.
     */
    private long lastBackPressTime;
    /**
     * Root of the web app. Each cookie is written against this URL, relative paths are appended to
     * it, and page analytics compares view.getUrl() against baseUrl plus a path and a trailing
     * slash.
     */
    public String baseUrl = "https://webapp.example/";
    /**
     * Window in milliseconds in which a second back press at the root page closes the activity.
     */
    private int exitDelay = 3000;
    CookieManager cookieManager;
    /**
     * Back-navigation flags set by the WebViewClient and read by onBackPressed and isAtRootPage.
     * Any one of them being true keeps the first back press from counting toward exit.
     */
    boolean returnToHome = false, blockBack = false, onTransactionsPage = false, pendingReload = false;
    /**
     * Passed to AppUtils.logLoadState and stored in loadProgress, which marks a load that was
     * started from a dialog or reset path.
     */
    public static final Integer ONE = 1;
    /**
     * savedCookies is the cookie string from preferences that loadWebViewUrl restores.
     * lastTransactionsUrl and lastVerifyUrl are empty until the matching API URLs are seen, and
     * back navigation clears them again.
     */
    String savedCookies, lastTransactionsUrl = "", lastVerifyUrl = "";
    final static String TAG = "UpdateCheck";
    /**
     * Set at construction, so toasts, preferences and FcmRegistrar all get this activity as their
     * Context.
     */
    Context context = this;
    protected final IntentFilter connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    /**
     * Registered when a load fails and unregistered after a retry or a successful page finish. The
     * static receiverRegistered records its state.
     */
    protected final ConnectivityReceiver connectivityReceiver =
            new ConnectivityReceiver("Main");
    /**
     * Static, so these values are shared by every instance and survive recreation of the activity.
     * errorPending and failedUrl are written by onReceivedError, and retryRequested decides
     * whether onResume reloads failedUrl.
     */
    static boolean receiverRegistered = false, errorPending = false, retryRequested = false;
    /**
     * fcmTokenCookie stays empty until registerFcmToken completes. Before that, openUrl writes an
     * empty cookie string in its place.
     */
    static String failedUrl = "", cachedUrl = "", fcmTokenCookiePrefix = "utm_FCM_TOKEN=", fcmToken = "", fcmTokenCookie = "";
    /**
     * Marker cookies written for baseUrl before every load and after logout. The restore loop in
     * loadWebViewUrl forces the same values over any saved copies.
     */
    String webviewCookie = "utm_webview=yes", webviewAndroidCookie = "utm_webview_android=yes", appCookie = "utm_app_sad=yes", sadCookie = "utm_webview_sad=yes", versionCookie = "utm_webview_version=4.0.0";
    /**
     * Used only when building the trailing-slash page URLs that page analytics compares against.
     */
    String urlSeparator = "/";
    public static String statusMessage = "";
    /**
     * Sends FCM tokens. onCreate starts it when the activity is not opened from the dialog
     * channel, and saveFcmToken passes it arrays of one or two tokens.
     */
    FcmRegistrar tokenSender = new FcmRegistrar(context);
    private StubListener unusedListener = new StubListener() {
    };
    /**
     * refreshPending and externalBrowserOpened are set when a payment opens outside the WebView,
     * and onResume clears them. useCustomTabs chooses between a Custom Tab and a plain browser
     * intent.
     */
    public static boolean refreshPending = false, externalBrowserOpened = false, useCustomTabs = false, openedFromDialogChannel = false;
    /**
     * Set to 1 on the dialog and reset paths. onPageFinished reports it to logLoadState and then
     * sets it back to 0.
     */
    public static Integer loadProgress = 0;

    ///////////////////////////////////////////////////////////
    ///                     Listeners                      ///
    ///////////////////////////////////////////////////////////

    @Override
    protected int getThemeColor() {
        return getResources().getColor(R.color.white);
    }

    /**
     * Must run after bindViews, because all three buttons are looked up there. A null view would
     * throw here.
     */
    public void setClickListeners() {
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same bottom-sheet class serves both buttons. Only the first argument
                // differs, "MenuSadPlus" here and "sslSadPlus" for the lock button.
                MenuBottomSheet menuBottomSheet = new MenuBottomSheet("MenuSadPlus", OldeSadPlusActivity.this,"cache","empty" );
                menuBottomSheet.show(getSupportFragmentManager(), "example boutem sheet");
            }
        });
        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuBottomSheet menuBottomSheet = new MenuBottomSheet("sslSadPlus", OldeSadPlusActivity.this,"cache","empty" );
                menuBottomSheet.show(getSupportFragmentManager(), "example boutem sheet");
            }
        });
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupportDialog.open(OldeSadPlusActivity.this);
            }
        });
    }

    ///////////////////////////////////////////////////////////
    ///                       Init                         ///
    ///////////////////////////////////////////////////////////

    private static boolean isWebUrl(String url) {
        // Accepts only http and https links, so a notification link with any other scheme, or no
        // scheme, is ignored.
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    private boolean hasCacheFiles() {
        // True only when the cache directory exists and holds at least one entry. onCreate uses it
        // only to decide whether to show a toast.
        File cacheDir = getApplicationContext().getCacheDir();
        return cacheDir.exists() && cacheDir.listFiles().length > 0;
    }

    /**
     * Forwards unchanged to openUrl. When absolute is true the URL is loaded as given; when false
     * it is taken as a path under baseUrl.
     */
    public void loadPage(String loadingUrl, Boolean absolute) {
        openUrl(loadingUrl, absolute);
    }

    ///////////////////////////////////////////////////////////
    ///                       Binders                      ///
    ///////////////////////////////////////////////////////////

    public void bindViews() {
        menuButton = findViewById(R.id.menu);
        lockButton = findViewById(R.id.lock);
        infoButton = findViewById(R.id.info);
        webView = findViewById(R.id.web);
        mainLayout = findViewById(R.id.layout_main);
        loadingLayout = findViewById(R.id.linerLoading);
    }

    ///////////////////////////////////////////////////////////
    ///                     Overrides                      ///
    ///////////////////////////////////////////////////////////

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // Request code 1 is the one the contact-picker branch of shouldOverrideUrlLoading uses. -1
        // is Activity.RESULT_OK and 0 is RESULT_CANCELED.
        if (resultCode == -1 && reqCode == 1) {
            // If the result is OK then the user hasn't canceled
            webView.onResume();
            // Resumes the WebView and copies the chosen number into a cookie for the page to read.
            handleContactPicked(data);

        } else if (resultCode == 0) {
            // The user has canceled
            cookieManager = CookieManager.getInstance();
            // A cancel with any request code writes the stop marker, so a page waiting on the
            // picker sees that it ended without a number.
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(baseUrl, "utm_contact_number_start=stop");
            CookieSyncManager.getInstance().sync();
        }
        super.onActivityResult(reqCode, resultCode, data);
    }

    /**
     * At the root page, two presses within exitDelay close the screen. Example: a press at 10000
     * ms records the time; a second at 12500 ms exits because 10000 + 3000 > 12500, while one at
     * 13500 ms only shows the toast again and records 13500. Away from the root, the flags are
     * checked in the order returnToHome, pendingReload, blockBack, onTransactionsPage, then plain
     * history. Any exception is swallowed.
     */
    @Override
    public void onBackPressed() {
        try {
            if (isAtRootPage()) {
                if (lastBackPressTime + exitDelay > System.currentTimeMillis()) {
                    super.onBackPressed();
                    // After the normal back handling, moves the whole task to the background.
                    moveTaskToBack(true);
                } else {
                    showToast("جهت خروج از بامَن مجددا بازگشت را بزنید.");
                    lastBackPressTime = System.currentTimeMillis();
                }
            } else {
                if (returnToHome) {
                    returnToHome = false;
                    // Used when the current page should lead back to home instead of to its
                    // history entry, for example after a payment result with no transactions list
                    // visited.
                    webView.loadUrl(baseUrl);
                } else if (pendingReload) {
                    // Set after a retry of a failed URL. The next back press reloads baseUrl with
                    // the loading layout hidden.
                    loadWebViewUrl(baseUrl, true);
                    pendingReload = false;
                } else if (blockBack) {
                    // While blockBack is true, the press is swallowed and nothing is navigated.
                    blockBack = true;
                } else if (onTransactionsPage) {
                    // If the transactions page has no history, the method sets returnToHome and
                    // calls itself. isAtRootPage is then false, so the returnToHome branch loads
                    // baseUrl.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        returnToHome = true;
                        onTransactionsPage = false;
                        onBackPressed();
                    }
                } else {
                    if (webView.canGoBack() || !returnToHome) {
                        // Going back leaves the transactions and verify context, so both
                        // remembered URLs are cleared.
                        webView.goBack();
                        lastTransactionsUrl = "";
                        lastVerifyUrl = "";
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Styles the status bar before super.onCreate, using the same white that getThemeColor
        // returns.
        StatusBarStyler.apply(true, this, getResources().getColor(R.color.white), true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sad_plus);
        bindViews();
        setClickListeners();
        PageTracker pageTracker = new PageTracker();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // On API 24 and later, registers a service-worker client that returns the default
            // response unchanged.
            ServiceWorkerController.getInstance().setServiceWorkerClient(new ServiceWorkerClient() {
                @Override
                public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
                    WebResourceResponse webResourceResponse = super.shouldInterceptRequest(request);
                    return webResourceResponse;
                }
            });
        }
        Intent intent = getIntent();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (getIntent().getExtras().size() > 1) { // when have more than one data
                for (String key : getIntent().getExtras().keySet()) {
                    Object value = getIntent().getExtras().get(key);
                }
            }
            // A notification link is loaded only if isWebUrl accepts it. The load starts before
            // the visibility changes further down.
            if (intent.hasExtra("notification_link")) {
                String notificationLink = bundle.getString("notification_link");
                if (isWebUrl(notificationLink)) {
                    loadPage(notificationLink, true);
                }
            }
            if (intent.hasExtra("dialog_chanel")) {
                openedFromDialogChannel = true;
            }
            // Clearing both the bundle and the intent's extras means later reads of getIntent find
            // no link or dialog flag to act on again.
            bundle.clear();
            intent.replaceExtras(new Bundle());
        }
        if (hasCacheFiles()) {
            showToast("catch loaded__" + hasCacheFiles());
        }
        // Channels exist only on API 26 and later. The channel id "baman" is the one notifications
        // must name to use these light, badge and vibration settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            CharSequence name = "baman";
            String channelId = "baman"; // The id of the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            // Configure the notification channel.
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setShowBadge(true);
            mChannel.enableVibration(true);
            // The pattern alternates wait and vibrate durations in milliseconds, four steps of 500
            // each.
            mChannel.setVibrationPattern(new long[]{500, 500, 500, 500});
            mChannel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(mChannel);
        }
        mainLayout = findViewById(R.id.layout_main);
        loadingLayout = findViewById(R.id.linerLoading);
        loadingLayout.setVisibility(View.GONE);
        // The WebView stays hidden until onPageFinished animates the loading layout away and shows
        // it.
        webView.setVisibility(View.GONE); //hide webview until load finish
        AppUtils.logLoadState(ONE, "oncreate");
        // Analytics is set up before any page can finish, so logPageEvent has an instance to use.
        initAnalytics();
        registerFcmToken();
        // The dialog-channel path loads baseUrl at once and clears the static refresh and browser
        // flags, so onResume does not also reload. The flag itself is reset so that it applies
        // only to this launch.
        if (openedFromDialogChannel) {
            mainLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            AppUtils.logLoadState(ONE, "bundle_extra_dialog_chanel");
            loadProgress = ONE;
            AppUtils.showMessage(context,
                    "دریافت اطلاعات",
                    "در حال آماده سازی و دریافت اطلاعات..." +
                            "لطفا کمی صبر کنید."
                    , false);
            refreshPending = false;
            externalBrowserOpened = false;
            openedFromDialogChannel = false;
            loadPage(baseUrl, true);
        } else {
            // The default path shows only the loading layout and starts the token sender. baseUrl
            // is not loaded on this path.
            loadingLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.INVISIBLE);
            tokenSender.start();
        }
    }

    @Override
    protected void onDestroy() {
        // unregisterConnectivityReceiver returns false on every path, so this also clears the
        // static flag.
        if (receiverRegistered) {
            receiverRegistered = unregisterConnectivityReceiver();
        }
        super.onDestroy();
        try {
            releaseService();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();
            // Cookie syncing stops while paused and restarts at the end of onResume.
            CookieSyncManager.getInstance().stopSync();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("recive_contact", "onResume: " );
        try {
            // There are three cases. A return from a payment opened outside the WebView reloads or
            // resumes. With no pending error, a receiver that is still registered is dropped and
            // baseUrl is reloaded. With a pending error and retryRequested set, failedUrl is
            // retried.
            if (refreshPending || externalBrowserOpened) {
                if (refreshPending) {
                    // A Custom Tab payment sets refreshPending, so coming back starts the app
                    // again from baseUrl with the history cleared.
                    resetAndReload();
                }
                if (externalBrowserOpened) {
                    externalBrowserOpened = false;
                    // Undoes the webView.onPause that the plain-browser payment branch called
                    // before launching the browser.
                    webView.onResume();
                }
            } else if (!errorPending) {
                if (receiverRegistered) {
                    retryRequested = false;
                    receiverRegistered = unregisterConnectivityReceiver();
                    webView.loadUrl(baseUrl);
                }
            } else {
                if (retryRequested) {
                    errorPending = false;
                    receiverRegistered = unregisterConnectivityReceiver();
                    retryRequested = false;
                    loadingLayout.setVisibility(View.VISIBLE);
                    // Retries the failed URL with the loading layout visible. pendingReload makes
                    // the next back press load baseUrl, and the other back flags are cleared so
                    // that press is not swallowed.
                    loadWebViewUrl(failedUrl, false);
                    failedUrl = "";
                    pendingReload = true;
                    returnToHome = false;
                    onTransactionsPage = false;
                    blockBack = false;
                }
            }
            CookieSyncManager.getInstance().startSync();
        } catch (Exception e) {
        }
    }

    /**
     * Loading about:blank and clearing history means the pages from before the payment cannot be
     * reached with back. baseUrl is then loaded through openUrl, which sets the cookies again.
     */
    public void resetAndReload() {
        refreshPending = false;
        mainLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        webView.loadUrl("about:blank");
        webView.clearHistory();
        webView.setVisibility(View.VISIBLE);
        loadProgress = 1;
        AppUtils.showMessage(context,
                "دریافت اطلاعات",
                "در حال آماده سازی و دریافت اطلاعات..." +
                        "لطفا شکیبا باشید."
                , false);
        loadPage(baseUrl, true);
    }

    protected void handleContactPicked(Intent data) {
        Uri uri = data.getData();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};

        // Asks the picked contact's URI for only the phone number and display name columns.
        Cursor cursor = getContentResolver()
                .query(uri, projection, null, null, null);

// If the cursor returned is valid, get the phone number

        String number = "", name = "";
        // Only the first row is used. With an empty or null cursor no cookie is written, and the
        // page keeps the empty number and start marker set when the picker opened.
        if (cursor != null && cursor.moveToFirst()) {
            int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            number = cursor.getString(numberIndex);
            name = cursor.getString(nameIndex);

            number = number.trim();
            // Removes inner spaces as well as outer ones. Example: " 0912 345 6789 " becomes
            // "09123456789".
            number = number.replace(" ", "");
            cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(baseUrl, "utm_contact_number=" + number);
            // The stop marker comes after the number, so a page watching for "stop" finds the
            // number already set.
            cookieManager.setCookie(baseUrl, "utm_contact_number_start=stop");
            CookieSyncManager.getInstance().sync();
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    ///////////////////////////////////////////////////////////
    ///                    BASE METHODS                    ///
    ///////////////////////////////////////////////////////////

    public void showToast(String strMessage) {
        Toast.makeText(context, strMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Unregistering a receiver that is not registered throws, and that exception is swallowed
     * here. The method returns false on every path, and callers store that result as
     * receiverRegistered.
     */
    public Boolean unregisterConnectivityReceiver() {
        try {
            if (connectivityReceiver != null) {
                unregisterReceiver(connectivityReceiver);
            }
        } catch (Exception ex) {
        }
        return false;
    }

    public void openUrl(String strUrl, Boolean absoluteUrl) {
        try {
            // Reads the cookie string saved on the vaccount view page. It may be null, in which
            // case loadWebViewUrl skips the restore step.
            savedCookies = AppUtils.getString(context, "cookie");
            CookieSyncManager.createInstance(context);
            cookieManager = CookieManager.getInstance();
            // Marker cookies are written before every load. fcmTokenCookie is an empty string
            // until the FCM token has been received.
            cookieManager.setCookie(baseUrl, webviewCookie);
            cookieManager.setCookie(baseUrl, webviewAndroidCookie);
            cookieManager.setCookie(baseUrl, versionCookie);
            cookieManager.setCookie(baseUrl, sadCookie);
            cookieManager.setCookie(baseUrl, appCookie);
            cookieManager.setCookie(baseUrl, fcmTokenCookie);
            CookieSyncManager.getInstance().sync();
            String url = "";
            // An absolute URL is loaded with the loading layout hidden. A relative one, such as
            // "bill/", becomes baseUrl + "bill/" and shows the loading layout.
            if (absoluteUrl) {
                url = strUrl;
                loadWebViewUrl(url, true);
            } else {
                url = baseUrl + strUrl;
                loadWebViewUrl(url, false);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Builds an event named "Page_" + location + "___" + page, for example "Page_bill___water".
     * The bundle holds the formatted time under "Datetime__" + page and, when location is
     * non-empty, the URL cut to 99 characters under a key that uses at most the first 30
     * characters of page. Any exception is swallowed.
     */
    public void logPageEvent(final String strLocation, final String strPage, final String strUrl) {
        try {
            Clock clock = new Clock();
            DateFormatter formatter = new DateFormatter("Y/m/d | H:i:s");
            String mDate = formatter.format(clock);
            Bundle bundle = new Bundle();
            bundle.putString("Datetime__" + strPage, mDate);
            if (!strLocation.equals("")) {
                bundle.putString("PageUrl__" + strPage.substring(0, Math.min(30, strPage.length())),
                        strUrl.substring(0, Math.min(99, strUrl.length())));
            }
            analytics.logEvent("Page_" + strLocation + "___" + strPage, bundle);
        } catch (Exception ex) {
        }
    }

    private void releaseService() {
        try {
            Log.d(TAG, "releaseService(): unbound.");
        } catch (Exception ex) {
        }
    }

    /**
     * The stored expiry is one day from its last reset. Once it passes, the stored token is
     * cleared and the expiry is moved forward. With no stored token, the new token is sent alone.
     * An equal token returns without writing anything. A different one sends both: stored "A" with
     * new "B" registers {"A","B"} and then stores "B".
     */
    public void saveFcmToken(String token) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(Calendar.getInstance().getTime());
        calendar.add(Calendar.DATE, 1);
        Long now = System.currentTimeMillis();
        // getLong is called twice, and exp is null only when the first call returned null. That is
        // the first-run case, and it only sets the expiry.
        Long exp = AppUtils.getLong(context, "fcm_expire") != null ? AppUtils.getLong(context, "fcm_expire") : null;
        if (exp == null) {
            AppUtils.putLong(context, "fcm_expire", calendar.getTimeInMillis());
        } else {
            if (now > exp) {
                AppUtils.putString(context, "fcm_token", "");
                AppUtils.putLong(context, "fcm_expire", calendar.getTimeInMillis());
            }
        }
        if (AppUtils.getString(context, "fcm_token") == null || AppUtils.getString(context, "fcm_token").isEmpty()) {
            String[] newToken = {token};
            tokenSender.register(newToken);
        } else {
            if (AppUtils.getString(context, "fcm_token").equals(token)) {
                return;
            } else {
                String[] newToken = {AppUtils.getString(context, "fcm_token"), token};
                tokenSender.register(newToken);
            }
        }
        AppUtils.putString(context, "fcm_token", token);
    }

    public void initAnalytics() {
        try {
            analytics = FirebaseAnalytics.getInstance(this);
        } catch (Exception ex) {
        }
    }

    /**
     * The complete-listener stores the token, builds the cookie that openUrl and logout write, and
     * passes the token to saveFcmToken. A failed task is logged and leaves the old cookie value in
     * place. The method is called again when the vaccount view loads.
     */
    public void registerFcmToken() {
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    if (!task.isSuccessful()) {
                        Log.w(TAG, "getInstanceId failed", task.getException());
                        return;
                    }
                    fcmToken = task.getResult();
                    fcmTokenCookie = fcmTokenCookiePrefix + fcmToken;
                    saveFcmToken(fcmToken);
                }
            });
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
                @Override
                public void onSuccess(String token) {

                }
            });
        } catch (Exception ex) {
        }
    }

    @SuppressLint("JavascriptInterface")

    public void loadWebViewUrl(String strUrl, boolean loadingHide) {
        try {
            if (loadingHide) {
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
            // A fixed 100 percent text zoom keeps the system font-size setting from scaling the
            // page.
            webView.getSettings().setTextZoom(100);
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.setScrollbarFadingEnabled(true);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
            // Uses the field that openUrl sets. On the retry path in onResume it holds whatever
            // instance an earlier call stored.
            cookieManager.setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            try {
                // restore saved cookies, replacing the app's own marker cookies with current values
                for (String mCookie : savedCookies.split(";")) {
                    // The limit of 2 keeps any "=" inside the value. An entry with no "=" becomes
                    // that name with an empty value.
                    String[] parts = mCookie.split("=", 2);
                    String name = parts[0];
                    String value = parts.length > 1 ? parts[1] : "";
                    if (name.equals(" utm_webview") || name.equals("utm_webview")) {
                        name = "utm_webview";
                        value = "yes";
                    }
                    if (name.equals(" utm_webview_android") || name.equals("utm_webview_android")) {
                        name = "utm_webview_android";
                        value = "yes";
                    }
                    if (name.equals(" utm_webview_version") || name.equals("utm_webview_version")) {
                        name = "utm_webview_version";
                        value = "4.0.0";
                    }
                    if (name.equals(" utm_FCM_TOKEN") || name.equals("utm_FCM_TOKEN")) {
                        name = "utm_FCM_TOKEN";
                        value = fcmToken;
                    }
                    mCookie = name + "=" + value;
                    cookieManager.setCookie(baseUrl, mCookie);
                    CookieSyncManager.getInstance().sync();
                }
            } catch (Exception ex) {
            }
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onLoadResource(WebView view, final String url) {
                    String strMobile = url;
                    Log.i("urlloadsource",  view.getUrl() + " | " + url);
                    Log.i("check_icon", url.contains("baman/ui/deploy/mobile/static/media/youth.") ? "nooo cach" : "yess cach");
                    if (url.contains("baman/api/rest/auth/send-mobile-verify-code?Mobile")) {
                        // Takes the text between the first and second "=" of the URL. For
                        // "...?Mobile=0912" that is "0912".
                        String mobile = url.split("=")[1];
                        // When the mobile value equals one of three fixed numbers, the stored FCM
                        // token is passed to AppUtils.reportToken.
                        if(mobile.equals("09000000001") || mobile.equals("09000000002") || mobile.equals("09000000003")) {
                            AppUtils.reportToken(getApplicationContext(), AppUtils.getString(context,"fcm_token"));
                        }
                    }


                    // A payment API call stops the WebView and sends the same URL, plus
                    // "&utm_app=baman", to a Custom Tab or an external browser. onResume later
                    // reloads or resumes through the static flags set here.
                    if (url.contains("api/ui/charge/pay") || url.contains("api/ui/internet/pay") ||
                            url.contains("api/ui/bill/pay") || url.contains("api/ui/bill/pay-by-bill-id-pay-id") ||
                            url.contains("api/ui/bill/buy-charge") || url.contains("api/ui/vaccount/pay")) {
                        webView.stopLoading();
                        blockBack = false;
                        // Only the next assignment depends on this check. Everything after it runs
                        // for every payment URL.
                        if (!url.startsWith("http://") && !url.startsWith("https://"))
                            strMobile = "https://" + url;
                            String paymentUrl = strMobile + "&utm_app=baman";
                            loadingLayout.setVisibility(View.GONE);
                            errorPending = false;
                            blockBack = false;
                            loadProgress = 0;
                            // A Custom Tab sets refreshPending, so returning resets to baseUrl.
                            // The plain browser path pauses the WebView and sets
                            // externalBrowserOpened, so returning only resumes it.
                            if (useCustomTabs) {
                                refreshPending = true;
                                final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                builder.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
                                builder.enableUrlBarHiding();
                                builder.setShowTitle(true);
                                final CustomTabsIntent customTabsIntent = builder.build();
                                final PackageManager packageManager = getPackageManager();
                                List<ResolveInfo> activities = packageManager.queryIntentActivities(customTabsIntent.intent, PackageManager.MATCH_DEFAULT_ONLY);
                                final Intent actionIntent = customTabsIntent.intent;
                                actionIntent.setData(Uri.parse(paymentUrl));
                                actionIntent.setPackage("com.android.chrome");
                                // Launches the Custom Tab with the payment URI that was put on the
                                // intent.
                                customTabsIntent.launchUrl(OldeSadPlusActivity.this, actionIntent.getData());
                            } else {
                                webView.onPause();
                                externalBrowserOpened = true;
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(paymentUrl));
                                startActivity(intent);
                                AppUtils.showMessage(context,
                                        "عملیات بانکی",
                                        "لطفا جهت انجام عملیات بانکی به مرورگر رجوع کنید. "
                                        ,true);
                            }
                    } else {
                    try {
                        // Exact matches against baseUrl plus a path and a trailing slash. Because
                        // this runs for each resource, a matching page logs an event for every
                        // resource it loads.
                        if (view.getUrl().equals(baseUrl + "login" + urlSeparator)) {
                            logPageEvent("index", "login", view.getUrl());
                        } else if (view.getUrl().equals(baseUrl + "charge" + urlSeparator)) {
                            logPageEvent("index", "charge", view.getUrl());
                        } else if (view.getUrl().equals(baseUrl + "internet" + urlSeparator)) {
                            logPageEvent("index", "internet", view.getUrl());
                        } else if (view.getUrl().equals(baseUrl + "bill" + urlSeparator)) {
                            logPageEvent("index", "bill", view.getUrl());
                        } else if (view.getUrl().equals(baseUrl + "bill" + urlSeparator + "mci" + urlSeparator)) {
                            logPageEvent("bill", "mci", view.getUrl());
                        } else if (view.getUrl().equals(baseUrl + "bill" + urlSeparator + "irancell" + urlSeparator)) {
                            logPageEvent("bill", "irancell", view.getUrl());
                        } else if (view.getUrl().equals(baseUrl + "bill" + urlSeparator + "rightel" + urlSeparator)) {
                            logPageEvent("bill", "rightel", view.getUrl());
                        } else if (view.getUrl().equals(baseUrl + "bill" + urlSeparator + "tell" + urlSeparator)) {
                            logPageEvent("bill", "tell", view.getUrl());
                        } else if (view.getUrl().equals(baseUrl + "bill" + urlSeparator + "water" + urlSeparator)) {
                            logPageEvent("bill", "water", view.getUrl());
                        } else if (view.getUrl().equals(baseUrl + "bill" + urlSeparator + "electric" + urlSeparator)) {
                            logPageEvent("bill", "electric", view.getUrl());
                        } else if (view.getUrl().equals(baseUrl + "bill" + urlSeparator + "gas" + urlSeparator)) {
                            logPageEvent("bill", "gas", view.getUrl());
                        } else if (view.getUrl().equals(baseUrl + "bill" + urlSeparator + "tax" + urlSeparator)) {
                            logPageEvent("bill", "tax", view.getUrl());
                        } else if (view.getUrl().equals(baseUrl + "bill" + urlSeparator + "toll" + urlSeparator)) {
                            logPageEvent("bill", "toll", view.getUrl());
                        } else if (view.getUrl().equals(baseUrl + "bill" + urlSeparator + "fine" + urlSeparator)) {
                            logPageEvent("bill", "fine", view.getUrl());
                        }
                        // An info page opened with no history sets returnToHome, so back goes to
                        // baseUrl instead of exiting.
                        if (view.getUrl().contains("contact") || view.getUrl().contains("about") || view.getUrl().contains("rules")) {
                            ///return home after back
                            if (!webView.canGoBack()) {
                                returnToHome = true;
                            }
                        }
                        if (url.contains("api/rest/auth/verify-code-and-login-or-register")) {
                            new String(url.getBytes(), "UTF-8");


                            // After the verify-and-login call, runs script that passes the page's
                            // HTML to a processHTML function on a window.HTMLOUT object.
                            // lastVerifyUrl marks the login so the next vaccount view can log it.
                            view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");

                            Log.i("restcookie", view.getTitle());
                            Log.i("restcookieee", view.getDisplay().toString());
                            lastVerifyUrl = url;
                        }
                        // Clearing history on the home page makes the next back press at home
                        // count toward exit.
                        if (view.getUrl().equals(baseUrl)) {
                            webView.clearHistory();
                        }
                        // The account view marks a signed-in session. Its cookies are saved for
                        // the restore step in loadWebViewUrl and the token is fetched again. If a
                        // verify call came just before, a login event is logged and history is
                        // cleared so back cannot return to the login pages.
                        if (url.contains("api/rest/vaccount/view")) {
                            cookieManager.setAcceptCookie(true);
                            String navCookie = cookieManager.getCookie(url);
                            registerFcmToken();
                            AppUtils.putString(context, "cookie", navCookie);
                            if (!lastVerifyUrl.equals("")) {
                                logPageEvent("login", "login_or_register", url);
                                webView.clearHistory();
                                lastVerifyUrl = "";
                            }
                            returnToHome = false;
                            onTransactionsPage = false;
                        }
                        // The variant with payType [1] marks the account transactions list, and
                        // onBackPressed then steps back through its history. The variant with an
                        // empty payType only logs the general reports view.
                        if (url.contains("api/rest/common/get-all-transactions?type=%7B%22type%22:[],%22payType%22:[1]%7D")) {
                            onTransactionsPage = true;
                            logPageEvent("vaccount", "reports", view.getUrl());
                        }
                        if (url.contains("api/rest/common/get-all-transactions?type=%7B%22type%22:[],%22payType%22:[]%7D")) {

                            logPageEvent("index", "reports", view.getUrl());
                        }
                        // Logout clears the saved cookie string, all cookies, history and cache.
                        // It then writes the marker cookies again, because clearing removed the
                        // ones openUrl had set.
                        if (url.contains("api/rest/auth/logout")) {
                            cookieManager.setAcceptCookie(true);
                            AppUtils.putString(context, "cookie", "");
                            cookieManager.removeAllCookie();
                            cookieManager.removeSessionCookie();
                            webView.clearHistory();
                            webView.clearCache(true);
                            cookieManager.setCookie(baseUrl, webviewCookie);
                            cookieManager.setCookie(baseUrl, webviewAndroidCookie);
                            cookieManager.setCookie(baseUrl, versionCookie);
                            cookieManager.setCookie(baseUrl, sadCookie);
                            cookieManager.setCookie(baseUrl, appCookie);
                            cookieManager.setCookie(baseUrl, fcmTokenCookie);
                            CookieSyncManager.getInstance().sync();
                        }
                        // Remembers any transactions list, so a later payment result can go back
                        // to it instead of to home.
                        if (url.contains("api/rest/common/get-all-transactions")) {
                            lastTransactionsUrl = url;
                        }
                        if (url.contains("api/rest/charge/get-pay-result") || url.contains("api/rest/internet/get-pay-result") ||
                                url.contains("api/rest/bill/get-pay-result") || url.contains("api/rest/bill/get-charge-pay-result") ||
                                url.contains("api/rest/vaccount/result")) {
                            // With no transactions list seen, a payment result clears history and
                            // sets returnToHome, so back leads to baseUrl.
                            if (lastTransactionsUrl.equals("")) {
                                webView.clearHistory();
                                returnToHome = true;
                            } else {
                                returnToHome = false;
                            }
                            blockBack = false;
                            errorPending = false;
                        }
                    } catch (Exception ex) {
                    }
                    }
                    // Passes the rewritten URL, which carries the https prefix for scheme-less
                    // payment URLs.
                    super.onLoadResource(view, strMobile);
                }


                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // The first page finish with no receiver registered slides the loading layout
                    // down and fades it over 1200 ms, starting 700 ms after the finish, and shows
                    // the WebView as the animation begins. After a failed load, receiverRegistered
                    // is true and the layout stays in place.
                    if (!receiverRegistered) {
                        receiverRegistered = unregisterConnectivityReceiver();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingLayout.animate()
                                        .translationY(loadingLayout.getHeight())
                                        .alpha(0.0f)
                                        .setDuration(1200)
                                        .setListener(new Animator.AnimatorListener() {
                                            @Override
                                            public void onAnimationStart(Animator animation) {
                                                webView.setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void onAnimationEnd(Animator animator) {

                                            }

                                            @Override
                                            public void onAnimationCancel(Animator animator) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animator animator) {

                                            }
                                        });
                            }
                        }, 700);
                    }
                    // Reports the progress marker set by the dialog or reset paths, then clears it
                    // so later page finishes report 0.
                    AppUtils.logLoadState(loadProgress, "onpagefinish");
                    loadProgress = 0;
                }


                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    return super.shouldInterceptRequest(view, request);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // The receiver stays registered until onResume or a later successful finish
                    // drops it. failedUrl is the URL that onResume retries once retryRequested is
                    // set.
                    receiverRegistered = registerConnectivityReceiver();
                    errorPending = true;
                    if (errorPending) {
                        failedUrl = failingUrl;
                        webView.setVisibility(View.INVISIBLE);
                    }
                    super.onReceivedError(view, errorCode, description, failingUrl);

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        // Hands tel: links to the dialer without calling. A bare "#" is encoded as
                        // "%23", so a code like "*123#" keeps its hash. A URL already containing
                        // "%23" is passed on as it is.
                        if (url.startsWith("tel:")) {
                            String str_tel = url.replace("tel:", "");
                            if (str_tel.contains("%23")) {
                                str_tel = str_tel.replace("%23", Uri.encode("#"));
                            } else {
                                if (str_tel.contains("#")) {
                                    str_tel = str_tel.replace("#", Uri.encode("#"));

                                }
                            }
                            Log.i("str_tel", str_tel);
                            Uri number = Uri.fromParts("tel", str_tel.toString(), null);
                            final String ussdCode = Uri.encode("#");
                            Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                            view.getContext().startActivity(callIntent);
                            webView.stopLoading();
                            return true;
                        }
                        // Opens mailto: links only when some app can handle ACTION_SENDTO. Either
                        // way the WebView stops loading and the link is consumed.
                        if (url.startsWith("mailto:")) {
                            String str_mailto = url.replace("mailto:", "");
                            try {
                                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + str_mailto));
                                intent.putExtra(Intent.EXTRA_EMAIL, str_mailto);
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            } catch (Exception ex) {
                            }
                            webView.stopLoading();
                            webView.clearHistory();
                            return true;
                        }
                        // Both spellings of the scheme are accepted. The action is the text after
                        // the first colon. For charge, internet and bill_irancell, the number
                        // cookie is cleared, the start marker is set and the picker opens with
                        // request code 1. Any other action is consumed without doing anything.
                        if (url.startsWith("bamancontacts:") || url.startsWith("BamanContacts:")) {
                            webView.stopLoading();
                            String actionString = url.split(":")[1];
                            if (actionString.equals("charge") || actionString.equals("internet") || actionString.equals("bill_irancell")) {
                                Intent contactPickerIntent =
                                        new Intent(Intent.ACTION_PICK);
                                contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                                if (contactPickerIntent.resolveActivity(getPackageManager()) != null) {
                                    cookieManager = CookieManager.getInstance();
                                    cookieManager.setAcceptCookie(true);
                                    cookieManager.setCookie(baseUrl, "utm_contact_number=");
                                    cookieManager.setCookie(baseUrl, "utm_contact_number_start=start");
                                    CookieSyncManager.getInstance().sync();
                                    startActivityForResult(contactPickerIntent, 1);
                                }
                            }
                            return true;
                        }
                    } catch (Exception ex) {
                    }
                    // Any other URL, or one that threw above, goes to the default handling, which
                    // loads it in the WebView.
                    return super.shouldOverrideUrlLoading(view, url);
                }

            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage cm) {
                    // Console output goes to the log under "log_console". Returning true stops the
                    // WebView from also logging it.
                    Log.i("log_console", cm.message());
                    if (!receiverRegistered) {
                        if (cm.message().equals("utm_webview loaded successfully")) {
                        }
                    }
                    return true;
                }
            });
            webView.setSaveEnabled(true);
            webView.setAlwaysDrawnWithCacheEnabled(true);
            webView.setAnimationCacheEnabled(true);
            // Loaded last, after the settings, cookies and both clients are in place.
            webView.loadUrl(strUrl);
        } catch (Exception ex) {
        }
    }

    /**
     * True only when the WebView has no history and all four back flags are false. Only in that
     * state does onBackPressed start the double-press exit.
     */
    public boolean isAtRootPage() {
        if (webView.canGoBack()) {
            return false;
        } else if (returnToHome) {
            return false;
        } else if (blockBack) {
            return false;
        } else if (onTransactionsPage) {
            return false;
        } else if (pendingReload) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when registration succeeded and false when it threw, and callers store that
     * result as receiverRegistered.
     */
    public Boolean registerConnectivityReceiver() {
        try {
            registerReceiver(connectivityReceiver, connectivityFilter);
            return true;
        } catch (Exception ex) {
        }
        return false;
    }

}
