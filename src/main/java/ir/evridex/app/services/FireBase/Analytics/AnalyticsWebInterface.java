package ir.evridex.app.services.FireBase.Analytics;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The bridge that web pages shown in the app's WebView call as "AnalyticsWebInterface": their
 * events are recorded as the app's own (FirebaseAnalytic), their user properties go to Firebase.
 */
public class AnalyticsWebInterface {
    private final Context context;

    public AnalyticsWebInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void logEvent(String name, String jsonParams) {
        FirebaseAnalytic.sendEvent(name, context);
    }

    @JavascriptInterface
    public void setUserProperty(String name, String value) {
        FirebaseAnalytics.getInstance(context).setUserProperty(name, value);
    }
}
