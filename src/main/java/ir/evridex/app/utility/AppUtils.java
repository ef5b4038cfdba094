package ir.evridex.app.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

/**
 * Helpers of the older screens (Saiad, web view and Sad-plus screens, app lock): settings,
 * connection checks and a few dialogs. Each is a one-line call to the helper that does the job.
 */
public class AppUtils {

    // ---- settings (SharedPreferencesUtil) ----
    public static String getPreference(Context context, String key) { return SharedPreferencesUtil.readStringSetting(context, key); }
    public static String getString(Context context, String key) { return getPreference(context, key); }
    public static String getStoredString(Context context, String key) { return getPreference(context, key); }
    public static void savePreference(Context context, String key, String value) { SharedPreferencesUtil.saveString(context, key, value); }
    public static void putString(Context context, String key, String value) { savePreference(context, key, value); }
    public static Integer getStoredInt(Context context, String key) { return SharedPreferencesUtil.readIntegerSetting(context, key); }
    public static void saveInt(Context context, String key, int value) { SharedPreferencesUtil.saveInteger(context, key, value); }
    public static Long getLong(Context context, String key) { return SharedPreferencesUtil.readLongSetting(context, key); }
    public static void putLong(Context context, String key, long value) { SharedPreferencesUtil.saveLong(context, key, value); }

    // ---- connection and device ----
    public static boolean isOnline(boolean showMessage) { return Internet.isNetworkAvailable(showMessage); }
    public static boolean isNetworkAvailable(boolean showMessage) { return Internet.isNetworkAvailable(showMessage); }
    public static boolean isNetworkAvailable(Context context) { return SharedPreferencesUtil.isNetworkAvailable(context); }

    /** True when the phone has a camera. */
    public static boolean isCameraAvailable() {
        return myApp.appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /** The version of the system web view, or "" when there is none. */
    public static String getWebViewVersion(Context context) {
        PackageInfo info = WebView.getCurrentWebViewPackage();
        return info == null ? "" : info.versionName;
    }

    /** Opens the store page of the system web view, to update it. */
    public static void openWebViewUpdate(Activity activity) {
        PackageInfo info = WebView.getCurrentWebViewPackage();
        String name = info == null ? "com.google.android.webview" : info.packageName;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + name)));
        } catch (Exception e) {
            Alert.showMessage(activity, "هیچ مارکتی روی گوشی شما نصب نیست");
        }
    }

    // ---- screens and messages ----
    public static void setupToolbar(Activity activity, String title, String mode) { Utils.setupToolbar(activity, title, mode); }
    public static String normalizeDigits(String text) { return Utils.normalizeDigits(text); }
    public static int getColor(int colorRes) { return Utils.getColorCompat(colorRes); }
    public static void showHelp(Activity activity) { Utils.showInfoDialog(activity); }
    public static void requestComment(Activity activity, String mode) { Utils.openStoreRating(activity, mode); }

    public static void showMessageDialog(Context context, String title, String message, boolean cancelable) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton("متوجه شدم", null).show();
    }

    public static void showMessage(Context context, String title, String message, boolean cancelable) {
        showMessageDialog(context, title, message, cancelable);
    }

    /** Logs how far a web page has loaded, with the step it was seen at. */
    public static void logState(Integer state, String step) { Log.d("LoadState", step + ": " + state); }
    public static void logLoadState(Integer state, String step) { logState(state, step); }
}
