/*
 * Splash screen that prepares app state in onCreate and then leaves after a fixed 3 second delay.
 * onCreate logs analytics, hands the launch intent to ParsIntentNotif, fetches translations when
 * needed, seeds default preferences, loads remote config and its timestamp, reads a deep link, and
 * then schedules the navigation callback on the shared myApp.mainHandler. That callback picks the
 * login, password, sync or main screen from the login state, the fingerprint setting and the
 * HasDataServer preference; onDestroy removes it. navigateToNext repeats the HasDataServer choice
 * for callers such as NavigateRunnable.
 */
package ir.evridex.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ir.evridex.app.R;
import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.api.NewVersion.Repositoryes.ConfigRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TimeStampRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TranslateRepository;
import ir.evridex.app.api.UrlClass;
import ir.evridex.app.database.CheckLogin;
import ir.evridex.app.database.room.MyAnalytics.MyAnalyticsController;
import ir.evridex.app.services.AlarmManager.ReminderAlarm;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.services.FireBase.CloudMessag.FireBaseHadndler;
import ir.evridex.app.services.FireBase.CloudMessag.ParsIntentNotif;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BaseActivity;
import ir.evridex.app.utility.CheckFingerPrint;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Update;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.passwoard.passwordLocal.PasswordActivity;
import ir.evridex.sad24compose.features.main.ComposeActivity;

import java.util.List;

public class SplashActivity
        extends BaseActivity {

    long start;

    /**
     * Holds the exact lambda posted in navigateAfterDelay; removeCallbacks in onDestroy matches by
     * instance, so this reference is what lets the pending navigation be cancelled.
     */
    private Runnable navigateRunnable;

    private void hideSystemUi() {
        // Immersive full screen hides the status and navigation bars while the layout stays stable
        // behind them. It is applied again on each focus gain because the system clears the hide
        // flags when the bars are revealed.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private void handleDeepLink() {
        // Reads a deep link of the form /module/action from the launch intent's data. With no
        // data, getData returns null and the calls throw; with fewer than two path segments get
        // throws. Both are swallowed, so the method does nothing. Example: path /a/b gives module
        // "a" and action "b".
        try {
            Uri uri = getIntent().getData();
            uri.getHost();
            List<String> check_deep_link = uri.getPathSegments();
            String str_module = check_deep_link.get(0);
            String str_action = check_deep_link.get(1);
            new ParsIntentNotif(this, "Shema", "", "", str_module, str_action, "", "", "");
        } catch (Exception e) {

        }
    }

    private void navigateAfterDelay() {
        // The assignment inside the call stores the lambda in navigateRunnable as it is posted; it
        // runs 3000 ms later unless onDestroy removes it first.
        myApp.mainHandler.postDelayed(navigateRunnable = () -> {

            // While ReminderAlarm.isReceiving is set, no screen is started and the splash stays where
            // it is.
            if (ReminderAlarm.isReceiving)
                return;

            // When logged in, an enabled fingerprint leads to PasswordActivity. Otherwise
            // HasDataServer decides: missing, or any value but "false", opens MainActivity, and
            // "false" opens SyncServerDataToAppActivity. The trailing else pairs with the
            // fingerprint check. Example: logged in, no fingerprint, HasDataServer "false" opens
            // the sync screen.
            if (CheckLogin.isLoggedIn(SplashActivity.this)) {
                if (!CheckFingerPrint.isFingerprintEnabled(SplashActivity.this))
                    if (SharedPreferencesUtil.readStringSetting(this, "HasDataServer") == null)
                        this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    else if (SharedPreferencesUtil.readStringSetting(this, "HasDataServer").equals("false"))
                        this.startActivity(new Intent(SplashActivity.this, SyncServerDataToAppActivity.class));
                    else
                        this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                else
                    this.startActivity(new Intent(SplashActivity.this, PasswordActivity.class));

                // Only the logged-in branch finishes the splash; the login branch below leaves it
                // in the back stack.
                finish();
                ActivityAmination.animateEnter(SplashActivity.this);
            } else {
                this.startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                ActivityAmination.animateEnter(SplashActivity.this);
            }

        }, 3000);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.S);
    }

    /**
     * load sets the loading and cancel flags that initWithConfig then uses, so load must run
     * first.
     */
    private void loadRemoteConfig() {
        ConfigRepository remoteConfig = new ConfigRepository();
        remoteConfig.load(SplashActivity.this, false, false);
        new TimeStampRepository().initWithConfig(SplashActivity.this, remoteConfig.showLoading, remoteConfig.cancelable, remoteConfig);
    }

    private void loadTranslations() {
        // Translations are fetched only when a non-empty access token is stored and no Translate
        // value is cached, so a cached value skips the request. Any exception is ignored.
        try {
            if (SharedPreferencesUtil.readStringSetting(this, "accessToken") != null &&
                    !SharedPreferencesUtil.readStringSetting(this, "accessToken").isEmpty() &&
                    SharedPreferencesUtil.readStringSetting(this, "Translate") == null) {
                new TranslateRepository().load(this);
            }
        } catch (Exception ignored) {}
    }

    private void clearIntroJson() {
        try {
            // Blanks JsonIntro only when it holds text; if the key is absent, isEmpty on null
            // throws into the empty catch and the key stays absent.
            if (!SharedPreferencesUtil.readStringSetting(this, "JsonIntro").isEmpty())
                SharedPreferencesUtil.saveString(this, "JsonIntro", "");
        } catch (Exception ignore) {}
    }

    /**
     * Each default is written only where its checked key is missing, so stored values under those
     * keys are never overwritten and repeated launches change nothing.
     */
    public void initDefaultSettings() {
        if (SharedPreferencesUtil.readStringSetting(this, "filter") == null)
            SharedPreferencesUtil.saveString(this, "filter", "ASC");

        if (SharedPreferencesUtil.readBooleanSetting(this, "sadPlus") == null)
            SharedPreferencesUtil.saveString(this, "sadPlus", "false");

        if (SharedPreferencesUtil.readStringSetting(this, "modelOpenUrl") == null)
            SharedPreferencesUtil.saveString(this, "modelOpenUrl", "Chrome");

        if (SharedPreferencesUtil.readStringSetting(this, "sadPlusDomain") == null)
            SharedPreferencesUtil.saveString(this, "sadPlusDomain", "https://google/");

        if (SharedPreferencesUtil.readStringSetting(this, "paymentSecurity") == null)
            SharedPreferencesUtil.saveString(this, "paymentSecurity", "false");

        if (SharedPreferencesUtil.readStringSetting(this, "bannerSadPlus") == null)
            SharedPreferencesUtil.saveBoolean(this, "bannerSadPlus", false);

        if (SharedPreferencesUtil.readStringSetting(this, "showDialogSadPlus") == null)
            SharedPreferencesUtil.saveBoolean(this, "showDialogSadPlus", false);

        if (SharedPreferencesUtil.readBooleanSetting(this, "sadPlusNewUsersVersion") == null)
            SharedPreferencesUtil.saveBoolean(this, "sadPlusNewUsersVersion", false);

        if (SharedPreferencesUtil.readBooleanSetting(this, "sadPlusActiveUsersVersion") == null)
            SharedPreferencesUtil.saveBoolean(this, "sadPlusActiveUsersVersion", false);

        if (SharedPreferencesUtil.readIntegerSetting(this, "sadPlusMinWebViewVersion") == null)
            SharedPreferencesUtil.saveInteger(this, "sadPlusMinWebViewVersion", 45);

        // The three update keys are seeded together, keyed on forced_update alone, so an existing
        // last_update or text_update is overwritten whenever forced_update is missing. The text
        // means "we have no changes".
        if(SharedPreferencesUtil.readStringSetting(this, "forced_update") == null){
            SharedPreferencesUtil.saveString(this, "forced_update", "-1");
            SharedPreferencesUtil.saveString(this, "last_update", "-1");
            SharedPreferencesUtil.saveString(this, "text_update", "هیچ تغییری نداریم");
        }

        if(SharedPreferencesUtil.readIntegerSetting(this, "sadPlusReactAppVersion") == null){
            SharedPreferencesUtil.saveInteger(this, "sadPlusReactAppVersion", 1);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.C0);

        FirebaseAnalytic.sendEvent("SplashActivity_Open", this);

        Intent intent = new Intent(SplashActivity.this, ComposeActivity.class);
        // هلپ
        intent.putExtra("Help", "هلپ");
        //متن راهنما
        intent.putExtra("Text", "چمیدونم والا");
        //کلید (شماره) برای هر کدوم از راهنما ها
        intent.putExtra("key", "72");


        MyAnalyticsController.saveEvent(SplashActivity.this, 0, "splash_event");
        // The launch intent goes to ParsIntentNotif here, before handleDeepLink reads its data
        // later in this method.
        new ParsIntentNotif(getIntent(), this);

        loadTranslations();
        setVersionText((TextView) findViewById(R.id.s3));

        clearIntroJson();
        new FireBaseHadndler().fetchFcmToken(this);
        initDefaultSettings();

        // The 3 s timer starts only after loadRemoteConfig and handleDeepLink return, and nothing
        // in the callback checks the config result.
        loadRemoteConfig();

        handleDeepLink();
        navigateAfterDelay();

        start = System.currentTimeMillis();
    }

    /**
     * Shows the environment name derived from the base URL only while Update.updateEnabled is
     * false; otherwise the view keeps its layout text.
     */
    void setVersionText(TextView tv) {
        try {
            if (!Update.updateEnabled)
                tv.setText(UrlClass.getEnvironmentName(UrlClass.getBaseUrl()));
        } catch (Exception ignored) {}
    }

    @Override
    protected void onDestroy() {
        // mainHandler is a static field that outlives this activity, so the pending navigation
        // must be removed here or it would start screens from a destroyed splash.
        myApp.mainHandler.removeCallbacks(navigateRunnable);
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus)
            hideSystemUi();
    }

    /**
     * Makes the same HasDataServer choice as the delayed callback's logged-in path, with no login
     * or fingerprint checks, and always finishes the splash. Example: "true" or missing opens
     * MainActivity; "false" opens the sync screen.
     */
    void navigateToNext() {
        if (SharedPreferencesUtil.readStringSetting(this, "HasDataServer") == null)
            startActivity(new Intent(this, MainActivity.class));
        else if (SharedPreferencesUtil.readStringSetting(this, "HasDataServer").equals("false"))
            startActivity(new Intent(this, SyncServerDataToAppActivity.class));
        else
            startActivity(new Intent(this, MainActivity.class));

        finish();
        ActivityAmination.animateEnter(this);
    }

}
