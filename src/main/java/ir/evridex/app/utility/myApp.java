/*
 * Application class that builds process-wide static state at startup: the app context, a
 * main-thread handler, the SQLite helper, fonts, screen size, a calendar tool and the activity in
 * front, which other code reads directly. onCreate first initialises SharedPrefManager and
 * registers lifecycle callbacks. The callbacks show pending dialogs whenever an activity is
 * created and track the foreground activity. Clarity and the Room database are set up only in the
 * main process. The crash screen is then configured and the static fields filled in. Each static
 * stays null until onCreate reaches it.
 */
package ir.evridex.app.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.multidex.MultiDex;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.LogLevel;

import ir.evridex.app.R;
import ir.evridex.app.database.dbHandler;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.smsRecever.AppSignatureHelper;
import ir.evridex.app.utility.global_dialog.DialogManager;
import ir.evridex.app.views.errorCrash.CustomErrorActivity;

import java.text.SimpleDateFormat;

public class myApp extends Application {

    public static volatile Context appContext;
    /**
     * Bound to the main looper, so work posted to it from any thread runs on the UI thread.
     */
    public static volatile Handler mainHandler;
    /** The same context as appContext, under the name other callers use. */
    public static volatile Context context;
    /** The screen in front, kept up to date by the lifecycle callbacks below. */
    public static volatile Activity currentActivity;
    private static volatile myApp instance = null;
    /**
     * Ends up holding the last signature returned by AppSignatureHelper, or stays empty when none
     * is returned.
     */
    public static String appSignature = "";

    /**
     * Formats dates as a four-digit year, then two-digit month and day, joined by slashes. The
     * locale is the default at the moment this class is loaded.
     */
    public final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

    public static dbHandler databaseHandler;
    /** The same SQLite helper as databaseHandler, under the name other callers use. */
    public static dbHandler db;

    public static Point screenSize;

    public static Typeface fontBold;
    public static Typeface fontMedium;

    public static Typeface fontNumber;

    public static CalendarTool calendarTool;

    /**
     * Compares the process name of this process id with the package name, so a secondary process
     * named "package:suffix" gives false. Returns true when the activity manager is unavailable or
     * the pid is not listed.
     */
    private boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (manager != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    return getPackageName().equals(processInfo.processName);
                }
            }
        }
        return true; // fallback: assume main
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so that secondary dex files are available before onCreate
        // touches other classes.
        MultiDex.install(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();

        SharedPrefManager.init(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Runs for every activity as it is created and hands it to the DialogManager
                // singleton, which is built from the application context.
                DialogManager.getInstance(getApplicationContext()).showDialogsForActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Set on resume but not cleared on pause or stop, so it can still point to an
                // activity that is no longer visible.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only if the destroyed activity is still the tracked one, so a newer
                // activity that resumed first is not lost.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });

        // In other processes this block is skipped, so Constant.roomDatabase is not set by this
        // code there.
        if (isMainProcess()) {
            ClarityConfig config = new ClarityConfig("YOUR_CLARITY_PROJECT_ID");
            config.setLogLevel(LogLevel.None);
            Clarity.initialize(getApplicationContext(), config);

            Constant.roomDatabase = RoomDB.getDatabase(getApplicationContext());

            // The user id may be null when no "userId" has been saved yet.
            Clarity.setCustomUserId(SharedPreferencesUtil.readStringSetting(this, "userId"));
        }

        // Crash screen setup errors are ignored so that startup continues.
        try {

            // Crash screen configuration
            CaocConfig.Builder.create().backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                    .enabled(true)
                    .showErrorDetails(false)
                    .showRestartButton(false)
                    .logErrorOnRestart(true)
                    .trackActivities(true)
                    .minTimeBetweenCrashesMs(2000)
                    .errorDrawable(R.drawable.E2)
                    .restartActivity(CustomErrorActivity.class)
                    .errorActivity(CustomErrorActivity.class)
                    .apply();

        } catch (Exception e) {
        }

        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(this);
        // Each signature is logged and overwrites the previous one.
        for (String signature : appSignatureHelper.getAppSignatures()) {
            Log.e("MyApplication", "onCreate: " + signature);
            appSignature = signature;
        }

        // These statics are assigned only at this point in onCreate, so code run earlier in
        // onCreate cannot read them. The lifecycle callbacks fire later and are unaffected.
        appContext = getApplicationContext();
        context = appContext;
        mainHandler = new Handler(appContext.getMainLooper());
        instance = this;

        Utils.setLocaleToPersian();

        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        // screenSize stays null if no window manager is returned; otherwise it holds the default
        // display's size in pixels.
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            screenSize = new Point();
            display.getSize(screenSize);
        }

        //dataBase Initial
        databaseHandler = dbHandler.getInstance(appContext);
        // Both fields refer to the same helper instance.
        db = databaseHandler;

        //fonts
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/IRANSansMobile(FaNum)_Bold.ttf");
        // Fonts are loaded from assets, so a missing file throws here and aborts startup.
        fontMedium = Typeface.createFromAsset(getAssets(), "fonts/IRANSansMobile(FaNum)_Medium.ttf");
        fontNumber = Typeface.createFromAsset(getAssets(), "fonts/number.ttf");

        calendarTool = new CalendarTool();

    }

}
