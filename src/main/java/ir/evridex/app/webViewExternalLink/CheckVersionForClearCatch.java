/*
 * Clears the WebView cache and all web storage when the stored app version differs from the one
 * last seen; the clearing step can also be called on its own. The last-seen version is kept under
 * the "UpdateCatch" setting and is rewritten whenever it is missing or different.
 */
package ir.evridex.app.webViewExternalLink;

import android.content.Context;
import android.webkit.WebStorage;
import android.webkit.WebView;

import ir.evridex.app.utility.SharedPreferencesUtil;

public class CheckVersionForClearCatch {

    public static void clearCacheOnVersionChange(Context context, WebView webView) {
        int sadPlusReactAppVersion = SharedPreferencesUtil.readIntegerSetting(context, "sadPlusReactAppVersion");
        if (!isCacheVersionCurrent(context, sadPlusReactAppVersion)) {
            clearWebCache(webView);
        }
    }

    public static void clearWebCache(WebView webView) {
        webView.clearCache(true);
        WebStorage.getInstance().deleteAllData();
    }

    /**
     * If stored is 3 and new is 4, it saves 4 and returns false, so the caller clears; a later
     * call with 4 returns true. When nothing is stored yet, it saves the value and returns false.
     */
    private static boolean isCacheVersionCurrent(Context context, int newVersion) {
        if (SharedPreferencesUtil.readIntegerSetting(context, "UpdateCatch") == null) {
            SharedPreferencesUtil.saveInteger(context, "UpdateCatch", newVersion);
            return false;
        } else if (SharedPreferencesUtil.readIntegerSetting(context, "UpdateCatch") != newVersion) {
            SharedPreferencesUtil.saveInteger(context, "UpdateCatch", newVersion);
            return false;
        }
        return true;
    }

}
