/*
 * Builds the app's home screen, wires its controls and starts the background work that runs when
 * the screen opens. onCreate requests the notifications config, inflates the data-bound layout,
 * then sets up sheets, alarms, config and update checks, the top slider, the collapsible app bar
 * and two menu grids, and finally handles any intent extras. Menu and slider lists are read as
 * JSON from SharedPreferencesUtil and fall back to JsonDefult strings when nothing is stored.
 * onResume refreshes the cards, the message badge and sync each time the screen returns. Several
 * preference keys are shared with other screens, such as "motionAppBar", "notifiesConfig" and
 * "userId".
 */
package ir.evridex.app.views.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.aos.shadowlib.drawable.ShadowDrawable;
import com.aos.shadowlib.utils.DensityUtil;
import com.google.gson.Gson;

import ir.evridex.app.R;
import ir.evridex.app.activity.BaseReminderActivity;
import ir.evridex.app.activity.SettingActivity;
import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.api.NewVersion.Repositoryes.AdsRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.ConfigRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.SendFireBaseTokenRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TimeStampRepository;
import ir.evridex.app.database.CheckLogin;
import ir.evridex.app.database.dbHandler;
import ir.evridex.app.database.room.Sync.SyncAll;
import ir.evridex.app.databinding.ActivityMainBinding;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.services.FireBase.CloudMessag.NotifcationControler;
import ir.evridex.app.services.FireBase.CloudMessag.ParsIntentNotif;
import ir.evridex.app.services.OnBootReceiver;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Alarms;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.BottomSheet.AlertBottomHelpByAnimationSheet;
import ir.evridex.app.utility.BottomSheet.ExitByBackBottomSheet;
import ir.evridex.app.utility.BottomSheet.SetPasswordAppFirstBottomSheet;
import ir.evridex.app.utility.BottomSheet.setPassword.SetPasswordAppBottomSheet;
import ir.evridex.app.utility.CallBackInterface;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.JsonDefult;
import ir.evridex.app.utility.JsonHelper;
import ir.evridex.app.utility.NotificationReminder.NotificationAlarm;
import ir.evridex.app.utility.PasswordManager;
import ir.evridex.app.utility.SharedPrefManager;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Update;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.utility.global_dialog.DialogManager;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.views.main.adapter.MainAdapter;
import ir.evridex.app.views.main.adapter.MainBottomAdapter;
import ir.evridex.app.views.main.adapter.TopSliderAdapter;
import ir.evridex.app.views.main.init.ButtonsOutSideTheListController;
import ir.evridex.app.views.main.init.CheckCard;
import ir.evridex.app.views.main.init.ModelPassComponent;
import ir.evridex.app.views.main.init.OnClickMainController;
import ir.evridex.app.views.main.init.VamCard;
import ir.evridex.app.views.messageBox.MessageBoxActivity;
import ir.evridex.app.views.messageBox.models.notifiesConfig.Category;
import ir.evridex.app.views.messageBox.models.notifiesConfig.NotifiesConfigModel;
import ir.evridex.app.views.messageBox.repositories.GetNotifiesConfigRepository;
import ir.evridex.app.views.passwoard.passwordLocal.PasswordController;
import ir.evridex.app.views.search.SearchActivity;
import ir.evridex.app.views.wallet.WalletActivity;
import ir.evridex.app.views.wizardPermission.WizardPermissionActivity;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen activity, whose views are reached through the data binding created in onCreate.
 */
public class MainActivity extends BaseReminderActivity {
    /**
     * Replaced by a new instance on every onResume, so only the latest sync object is held.
     */
    SyncAll syncAll;
    /**
     * Assigned in onCreate by DataBindingUtil.setContentView; any method that touches views must
     * run after that.
     */
    ActivityMainBinding binding;
    /**
     * Public so other code can assign it; onDataChanged calls refresh on it together with vamCard.
     */
    public CheckCard checkCard;
    public VamCard vamCard;

    /**
     * Draws a shadow behind binding.shadowLayout, with offset, radius, edge width and top margin
     * given in dp and turned into pixels for this screen's density.
     */
    private void applyShadowToButton() {
        new ShadowDrawable()
                .setColor(ContextCompat.getColor(this, R.color.shadow))
                .setOffsetY(DensityUtil.dip2px(this, 5f))
                .setRadius(DensityUtil.dip2px(this, 13f))
                .setEdgeShadowWidth(DensityUtil.dip2px(this, 10f))
                .setFilterColor(1459617791)
                .setTopMargin(DensityUtil.dip2px(this, 5f))
                .attach(binding.shadowLayout)
                .build();
    }

    /**
     * True only when the stored "IsActiveReminder" string equals "true". A missing value, "false"
     * or any other text such as "yes" all give false.
     */
    private boolean isReminderActive() {
        return SharedPreferencesUtil.getString(this, "IsActiveReminder") != null
                && (SharedPreferencesUtil.getString(this, "IsActiveReminder").equals("false")
                ? Boolean.valueOf(false)
                : Boolean.valueOf(SharedPreferencesUtil.getString(this, "IsActiveReminder").equals("true"))).booleanValue();
    }

    /**
     * Treats a stored password as valid only when it is exactly four characters long, so "1234"
     * passes and "12345" fails. Any exception from PasswordManager also counts as false.
     */
    private boolean hasFourDigitPassword() {
        try {
            return PasswordManager.getPassword(this) != null && PasswordManager.getPassword(this).length() == 4;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Looser than hasFourDigitPassword: any non-empty stored password passes, whatever its length.
     */
    private boolean hasValidPassword() {
        return Utils.isNotEmpty(PasswordManager.getPassword(this));
    }

    /**
     * Acts only when the intent carries "from_compose" set to true. The "key" extra must parse as
     * an int; a missing or non-numeric key throws inside the try and is silently ignored.
     */
    private void handleComposeIntent(Context context, Intent intent) {
        try {
            if (intent.getBooleanExtra("from_compose", false)) {
                String key = intent.getStringExtra("key");
                // Both conditions are needed to send the user to login: not logged in and a login
                // state of 0. Any other state lets the menu action go ahead.
                if (!CheckLogin.isLoggedIn(context) && CheckLogin.getLoginState(context) == 0) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // The same parsed key first looks up the menu model and is then passed with it
                    // to dispatchMenuClick, with no view and position 0.
                    ModelMain modelMain = OnClickMainController.findMenuByKey(Integer.parseInt(key), context);
                    OnClickMainController.dispatchMenuClick(Integer.parseInt(key), context, null, modelMain, 0);
                }
            }
        } catch (Exception unused) {
        }
    }


    /**
     * Shared by setupTopSlider and updateCurrentPassComponent, so both read the same list order.
     * Stored JSON under "ListSliderTop" wins over the built-in default.
     */
    public static ArrayList getSliderList(Context context) {
        String json;
        String saved = SharedPreferencesUtil.getString(context, "ListSliderTop");
        if (saved != null) {
            json = saved;
        } else {
            json = JsonDefult.sliderTop;
        }
        return ModelMain.deSerializeArray(json);
    }

    /**
     * Restores the app bar's last completed state before listening, so the bar reopens collapsed
     * or expanded as the user left it.
     */
    private void setupMotionListener() {
        MotionLayout motionLayout = binding.motionLayout;
        motionLayout.setProgress((float) getMotionProgress());
        motionLayout.addTransitionListener(new MotionLayout.TransitionListener() {
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
            }

            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
            }

            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
            }

            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                // The stored value records the state the transition completed at: 1 for the
                // end state, 0 for the start state. setupMotionListener feeds it back to
                // setProgress, so the app bar reopens at the end where it was left.
                if (currentId == motionLayout.getEndState()) {
                    SharedPreferencesUtil.putInt(MainActivity.this, "motionAppBar", 1);
                } else if (currentId == motionLayout.getStartState()) {
                    SharedPreferencesUtil.putInt(MainActivity.this, "motionAppBar", 0);
                }
            }
        });
    }

    /**
     * Opens the permission wizard only when reminders are on and either notification or alarm
     * permission is missing. With reminders off, nothing is checked.
     */
    private void checkPermissions() {
        if (isReminderActive() && (!Validation.hasNotificationPermission(this) || !Validation.hasAlarmPermission(this))) {
            startActivity(new Intent(this, WizardPermissionActivity.class));
        }
    }

    /**
     * Returns 0, the start state, when "motionAppBar" was never stored; otherwise the 0 or 1
     * written by onTransitionCompleted.
     */
    private int getMotionProgress() {
        if (SharedPreferencesUtil.getInt(this, "motionAppBar") == null) {
            return 0;
        }
        return SharedPreferencesUtil.getInt(this, "motionAppBar");
    }

    /**
     * Static and uses the application-wide myApp.context rather than this activity.
     */
    private static void enableBootReceiver() {
        ComponentName componentName = new ComponentName(myApp.context, OnBootReceiver.class);
        // Enables the boot receiver without stopping the running app.
        myApp.context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Each button logs its own analytics event, opens its screen and plays the slide-in animation
     * right after startActivity.
     */
    private void setupClickListeners() {
        binding.settingButton.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("IntroActivity_Setting", this);
            startActivity(new Intent(MainActivity.this, SettingActivity.class));
            ActivityAmination.slideIn(this);
        });
        binding.searchButton.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("IntroActivity_Search", MainActivity.this);
            startActivity(new Intent(MainActivity.this, SearchActivity.class));
            ActivityAmination.slideIn(this);
        });
        binding.messageButton.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("IntroActivity_Pm", MainActivity.this);
            startActivity(new Intent(MainActivity.this, MessageBoxActivity.class));
            ActivityAmination.slideIn(this);
        });
    }

    /**
     * Static so other screens can call it, but the context is cast to AppCompatActivity, so it
     * must be an activity. The sheet shows only when the flag is exactly "true" and notification
     * permission is still missing.
     */
    public static void showNotificationPermissionSheet(Context context) {
        String value = SharedPreferencesUtil.getString(context, "IsActivateNotificationPermissionBottomSheet");
        if (Utils.isNotEmpty(value) && value.equals("true") && !Validation.hasNotificationPermission(context)) {
            AlertBottomHelpByAnimationSheet.show((AppCompatActivity) context, "notification");
        }
    }

    /**
     * Each scheduler has its own try block, so a failure in Alarms does not stop NotificationAlarm
     * from being scheduled.
     */
    private void startAlarms() {
        try {
            new Alarms(this).schedule();
        } catch (Exception unused) {
        }
        try {
            new NotificationAlarm(this).scheduleAlarm();
        } catch (Exception unused) {
        }
    }

    /**
     * Bottom menu in a four-column grid. A stored "ListDownMenu" string overrides the default, and
     * any parse or view error is reported under "list_intro" instead of crashing onCreate.
     */
    private void setupDownMenu() {
        try {
            String saved = SharedPreferencesUtil.getString(this, "ListDownMenu");
            ArrayList<ModelMain> menuItems = ModelMain.deSerializeArray(saved != null ? saved : JsonDefult.downMenu);
            RecyclerView recyclerView = findViewById(R.id.rv_down_menu);
            recyclerView.setNestedScrollingEnabled(false);
            // Four columns, so for example nine items fill two full rows plus one item on a third.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            recyclerView.setAdapter(new MainBottomAdapter(this, menuItems));
        } catch (Exception e) {
            ErrorReporter.report(getApplicationContext(), "exception", "list_intro", e);
        }
    }

    /**
     * Same pattern as setupDownMenu, but a single-column list fed by "ListSadMenu" and shown with
     * MainAdapter.
     */
    private void setupSadMenu() {
        try {
            String saved = SharedPreferencesUtil.getString(this, "ListSadMenu");
            ArrayList<ModelMain> menuItems = ModelMain.deSerializeArray(saved != null ? saved : JsonDefult.sadMenu);
            RecyclerView recyclerView = findViewById(R.id.rv_sad_menu);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            recyclerView.setAdapter(new MainAdapter(this, menuItems));
        } catch (Exception e) {
            ErrorReporter.report(getApplicationContext(), "exception", "list_intro", e);
        }
    }

    /**
     * The adapter receives the pager itself and this activity. Page selection drives the pass
     * component shown outside the list.
     */
    private void setupTopSlider() {
        final ArrayList sliderList = getSliderList(this);
        binding.topSlider.setAdapter(new TopSliderAdapter(this, sliderList, binding.topSlider, this));
        // Turning off padding and child clipping lets neighbouring pages show at the sides of the
        // current one.
        binding.topSlider.setClipToPadding(false);
        binding.topSlider.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.topSlider.setClipChildren(false);
        // Keeps three pages on each side of the current one built, so swiping does not rebuild
        // them.
        binding.topSlider.setOffscreenPageLimit(3);
        // ViewPager2's first child is its internal RecyclerView; turning off overscroll there
        // removes the edge glow.
        binding.topSlider.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // Adds a 40-pixel gap between adjacent pages.
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        final int size = sliderList.size();
        compositePageTransformer.addTransformer((view, f) -> {
        });
        binding.topSlider.setPageTransformer(compositePageTransformer);
        binding.topSlider.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The position is reduced modulo the list size, so with five items position 7
                // binds item 2. The true flag here is what sets this call apart from
                // updateCurrentPassComponent, which passes false.
                ButtonsOutSideTheListController.bindTopSlider(createPassComponent((ModelMain) sliderList.get(position % size)), true);
            }
        });
    }

    /**
     * Opens the password sheet in the mode chosen by true, only when a four-character password is
     * already stored.
     */
    private void showSetPasswordSheet() {
        if (hasFourDigitPassword()) {
            SetPasswordAppBottomSheet.showWithMode(this, true);
        }
    }

    /**
     * The config load is started first, and its showLoading and cancelable settings and the
     * repository itself are then handed to TimeStampRepository.
     */
    private void loadConfig() {
        ConfigRepository configRepository = new ConfigRepository();
        configRepository.load(this, false, false);
        new TimeStampRepository().initWithConfig(
                this, configRepository.showLoading, configRepository.cancelable, configRepository);
    }

    private void checkUpdate() {
        // The dialog is skipped entirely once Update.noUpdate is true.
        if (!Update.noUpdate) {
            String lastUpdate = SharedPreferencesUtil.getString(this, "last_update");
            String forcedUpdate = SharedPreferencesUtil.getString(this, "forced_update");

            try {
                // Blank or missing version strings become 0. Non-numeric text throws
                // NumberFormatException, which is logged, and no dialog is shown.
                Update.showDialog(
                        lastUpdate != null && !lastUpdate.isEmpty() ? Integer.parseInt(lastUpdate) : 0,
                        forcedUpdate != null && !forcedUpdate.isEmpty() ? Integer.parseInt(forcedUpdate) : 0,
                        SharedPreferencesUtil.getString(this, "text_update"),
                        this
                );
            } catch (NumberFormatException e) {
                Log.e("MainActivity", "Invalid update dialog version values", e);
            }
        }
    }

    /**
     * Opens the system notification settings for this app. FLAG_ACTIVITY_NEW_TASK is added to the
     * intent.
     */
    public void openNotificationSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The plain "app_package" and "app_uid" extras sit beside EXTRA_APP_PACKAGE for settings
        // screens that read those keys instead.
        intent.putExtra("app_package", getPackageName());
        intent.putExtra("app_uid", getApplicationInfo().uid);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        startActivity(intent);
    }

    /**
     * Offers first-time security setup only while "ShowFirstSetSecurity" has never been stored and
     * no non-empty password exists.
     */
    public void showFirstSecuritySheet() {
        if (SharedPreferencesUtil.getString(this, "ShowFirstSetSecurity") == null && !hasValidPassword()) {
            SetPasswordAppFirstBottomSheet.show(this);
        }
    }


    /**
     * Runs from onResume and from the config callback in onCreate, reading whatever JSON is cached
     * under "notifiesConfig" at that moment.
     */
    public void updateNotifyBadge() {
        try {
            NotifiesConfigModel notifiesConfigModel = (NotifiesConfigModel) JsonHelper.fromJson(SharedPreferencesUtil.getString(MainActivity.this, "notifiesConfig"), NotifiesConfigModel.class);
            if (notifiesConfigModel != null) {
                DialogManager.getInstance(getApplicationContext()).setModels(notifiesConfigModel.getResult().getDialogs());
                // A null or empty userId is stored as "-1", so later readers of "userId" always
                // get a value.
                if (notifiesConfigModel.getResult().userId == null || Objects.equals(notifiesConfigModel.getResult().userId, "")) {
                    SharedPreferencesUtil.putString(MainActivity.this, "userId", "-1");
                } else {
                    SharedPreferencesUtil.putString(MainActivity.this, "userId", notifiesConfigModel.getResult().userId);
                }
            }

            // Stops at the first category with a positive count and shows the badge. Counts of 0,
            // 0 and 3 show it at the third.
            for (int i = 0; i < notifiesConfigModel.getResult().getCategories().size(); i++) {
                if (((Category) notifiesConfigModel.getResult().getCategories().get(i)).getCount() > 0) {
                    binding.messageBadge.setVisibility(View.VISIBLE);
                    return;
                }
            }

            // Reached only when no category has a positive count. Any exception instead leaves the
            // badge as it was.
            binding.messageBadge.setVisibility(View.GONE);
        } catch (Exception ignored) {

        }
    }

    /**
     * Bundles the pass area views with the given model and this activity for
     * ButtonsOutSideTheListController.
     */
    public ModelPassComponent createPassComponent(ModelMain modelMain) {
        return new ModelPassComponent(binding.passContainer, binding.passTitle, binding.passIcon, binding.passFirstAction, binding.passSecondAction, binding.passMore, this, modelMain, this);
    }

    /**
     * Shows the alert, anchored on the settings button, only when the launch intent has
     * "showDialogCrash" equal to "true". Without that extra the call throws and is silently
     * skipped.
     */
    public void showCrashDialog() {

        try {
            String showDialogCrash = getIntent().getStringExtra("showDialogCrash");
            if (showDialogCrash.equals("true")) {
                Alert.show(this, binding.settingButton, "خطای پیش آمده شناسایی و به مدیر سیستم گزارش شده است.");
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Re-reads the slider list and indexes it with the pager's current item directly, without the
     * modulo used in onPageSelected. An index out of range is swallowed and nothing is rebound.
     */
    public void updateCurrentPassComponent() {
        try {
            ArrayList<ModelMain> sliderList = getSliderList(this);
            ModelMain modelMain = sliderList.get(binding.topSlider.getCurrentItem());
            ButtonsOutSideTheListController.bindTopSlider(this.createPassComponent(modelMain), false);
        } catch (Exception ignored) {

        }
    }


    /**
     * The order matters: the layout is bound before any step that reads binding, and the
     * intent-driven steps run after the screen is built.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        UtilsStatusBar.init(this);


        try {
            List apps = Constant.roomDatabase.syncNotifiesDao().getAllSyncNotifies();
            Gson gson = new Gson();
            // Sends the stored sync-notify rows as JSON. On success the intro flag is saved and
            // the badge refreshed; failures are ignored.
            new GetNotifiesConfigRepository().load(
                    this, false, false,gson.toJson(apps), new CallBackInterface<NotifiesConfigModel>() {
                        @Override
                        public void onSuccess(NotifiesConfigModel response) {

                            SharedPrefManager.put("showedIntro", response.getResult().intro);
                            updateNotifyBadge();
                        }

                        @Override
                        public void onFailure(Throwable t) {

                        }
                    });

        } catch (Exception e) {

        }

        new NotifcationControler().handleNotificationClick(this);
        // Creates the binding; every call below that touches binding depends on this line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        FirebaseAnalytic.sendEvent("MainActivity_Open", this);
        // The security sheets run in this order: the first-time setup check here, then
        // showSetPasswordSheet after the slider and app bar are built.
        showFirstSecuritySheet();
        startAlarms();
        loadConfig();
        checkUpdate();
        enableBootReceiver();
        myApp.db = dbHandler.getInstance(myApp.context);
        setupClickListeners();
        applyShadowToButton();
        setupTopSlider();
        checkPermissions();
        setupMotionListener();
        showCrashDialog();
        showSetPasswordSheet();
        setupSadMenu();
        setupDownMenu();
        // Runs after the menus exist, so a compose shortcut can dispatch to a menu action on the
        // built screen.
        handleComposeIntent(this, getIntent());
        SharedPrefManager.put("isMainLog", true);
        // A pending notification type, kept in a static field, makes ParsIntentNotif open its
        // target from here.
        if (ParsIntentNotif.type != null)
            new ParsIntentNotif(this).openMainActivity();
        new AdsRepository().load(this, false, false);
        new SendFireBaseTokenRepository().load(this, false, false, Constant.firebaseToken);
        showNotificationPermissionSheet(this);

        // A second back press within the delay closes the app; otherwise the exit sheet is shown
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                try {

                    // A second press within exitDelay2 milliseconds of the last recorded press
                    // closes every activity in the task through finishAffinity.
                    if (backPressedTime + exitDelay2 > System.currentTimeMillis()) {
                        finishAffinity();
                    } else {
                        ExitByBackBottomSheet.show(MainActivity.this);
                        backPressedTime = System.currentTimeMillis();
                    }

                } catch (Exception e) {
                    // The catch repeats the same logic, so a failure while showing the sheet still
                    // records the press time or exits.
                    if (backPressedTime + exitDelay2 > System.currentTimeMillis()) {
                        finishAffinity();
                    } else {
                        ExitByBackBottomSheet.show(MainActivity.this);
                        backPressedTime = System.currentTimeMillis();
                    }
                }

            }
        });
    }

    /**
     * For request code 10001, a denied or empty result sends the user to the app's notification
     * settings. Other codes are passed to the superclass only.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10001 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            openNotificationSettings();
        }
    }

    /**
     * Runs each time the screen returns, so cards, badge and sync reflect changes made on other
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UtilsStatusBar.setColor(true, this, getResources().getColor(R.color.status_bar), false);
        onDataChanged();
        updateNotifyBadge();
        // A new SyncAll is created, reinitialized and started on every resume rather than reusing
        // the previous one.
        syncAll = new SyncAll(MainActivity.this);
        syncAll.reinitialize();
        syncAll.startSync();
        PasswordController.requestPasswordIfNeeded(this);
        // Resets the static open flags of the wallet screen and Constant whenever this screen
        // returns.
        WalletActivity.isOpen=false;
        Constant.isOpen=false;
    }

    /**
     * Supplies the status bar colour, the same resource onResume applies through UtilsStatusBar.
     */
    @Override
    protected int getStatusBarColor() {
        return this.getResources().getColor(R.color.status_bar);
    }

    /**
     * Refreshes both cards. An exception from checkCard, including one while it is unset, also
     * skips vamCard, since both share one try block.
     */
    @Override
    public void onDataChanged() {
        try {
            checkCard.refresh();
            vamCard.refresh();
        } catch (Exception ignored) {

        }

    }


}
