/*
 * Runs the alarm screen for due check reminders. It turns the screen on over the lock screen,
 * starts sound through ServicePlayer, starts vibration when enabled and lists the due reminders.
 * Constant.pendingItems is the list the adapter shows, and the static adapter, dbHelper and
 * syncReminder let addReminderToAlarm add items while the screen is open. onCreate resets
 * pendingItems and, 500 ms later, collects reminders flagged "1", saves them as "2" and builds the
 * list. The close button, or removing the last item, leaves for MainActivity.
 */
package ir.evridex.app.activity;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.adapter.ShowAlarmReminderAdapter;
import ir.evridex.app.database.RemindercheckDBhelper;
import ir.evridex.app.database.dbHandler;
import ir.evridex.app.database.room.Sync.SyncReminder;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.services.AlarmManager.ReminderAlarm;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.services.ServicePlayer;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.SettingAlert.Vibration;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.views.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;

public class ReminderShowActivity extends BaseReminderActivity {
    public static RecyclerView.Adapter adapter;
    /**
     * These are static because addReminderToAlarm is static. adapter and syncReminder are set only
     * in the delayed block of onCreate; before then addReminderToAlarm notifies no adapter, and it
     * throws NullPointerException while no screen has set syncReminder yet.
     */
    private static RemindercheckDBhelper dbHelper;
    static SyncReminder syncReminder;
    /**
     * Created in onCreate before silenceAlarm, resumeAlarm or onDestroy can use it.
     */
    Vibration vibration;

    private RecyclerView reminderList;
    private ImageView alarmIcon, closeButton;
    /**
     * Holds the rows loaded by markAlarmedReminders; only rows with isAlarmed "1" are copied into
     * Constant.pendingItems.
     */
    private ArrayList reminders = new ArrayList();

    /**
     * Starts true because onCreate starts playback; the alarm icon click switches between
     * silenceAlarm and resumeAlarm based on this value.
     */
    boolean isPlaying = true;

    private void initViews() {
        reminderList = findViewById(R.id.Kf);
        alarmIcon = findViewById(R.id.W2);
        closeButton = findViewById(R.id.V2);
    }

    private void cancelNotifications() {
        // ReminderAlarm.notificationManager is shared with ReminderAlarm and is filled here only
        // while still null. cancelAll removes every notification this app has posted once the
        // screen shows the reminders; any failure is ignored.
        try {
            if (ReminderAlarm.notificationManager == null)
                ReminderAlarm.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            ReminderAlarm.notificationManager.cancelAll();
        } catch (Exception ignored){}
    }

    private void setListeners() {
        // Close silences without the toast, clears ReminderAlarm.isReceiving, empties the shared
        // pending list and resets Constant.isRefreshing before finishing, so the next alarm starts
        // from an empty state.
        closeButton.setOnClickListener(view -> {
            silenceAlarm(false);
            Intent intent = new Intent(ReminderShowActivity.this, MainActivity.class);
            ReminderAlarm.isReceiving = false;
            startActivity(intent);
            Constant.pendingItems.clear();
            Constant.isRefreshing=false;
            finish();
            ActivityAmination.animateBack(ReminderShowActivity.this);
        });
        // Silencing from the icon shows the toast; resuming does not.
        alarmIcon.setOnClickListener(view -> {
            if (isPlaying) {
                silenceAlarm(true);
            }else {
                resumeAlarm();
            }
        });
    }

    /**
     * Each unset-status reminder whose isAlarmed is "1" is moved into pendingItems and saved back
     * as "2", so a later call does not collect it again. markDeleted is then called with its id on
     * a new SyncReminder.
     */
    private void markAlarmedReminders() {
        dbHelper = new RemindercheckDBhelper(myApp.databaseHandler.database);
        reminders = dbHelper.getUnsetStatusReminders();
        for (int i = 0; i < reminders.size(); i++) {
            if (((ReminderCheckModel) reminders.get(i)).getIsAlarmed().equals("1")) {

             Constant.pendingItems.add((ReminderCheckModel) reminders.get(i));

               ((ReminderCheckModel) reminders.get(i)).setIsAlarmed("2");
         dbHelper.updateReminder((ReminderCheckModel) reminders.get(i));
                new SyncReminder(this).markDeleted(((ReminderCheckModel) reminders.get(i)).getId());
            }
        }
    }

    private void setupWindowFlags() {
        // From API 27, setShowWhenLocked and setTurnScreenOn do the work of the window flags in
        // the else branch, and requestDismissKeyguard asks the system to dismiss the keyguard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

            if (keyguardManager != null) {
                keyguardManager.requestDismissKeyguard(this, null);
            }
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
    }

    /**
     * Adds a newly due reminder while this screen is showing. The item is inserted at the front of
     * the list, so it ends up first.
     */
    public static void addReminderToAlarm(ReminderCheckModel reminderModel) {
        // A new helper is built on each call from myApp.databaseHandler, so that handler must
        // already be set.
        dbHelper = new RemindercheckDBhelper(myApp.databaseHandler.database);

        Constant.pendingItems.add(0, reminderModel);
        reminderModel.setIsAlarmed("2");

        dbHelper.updateReminder(reminderModel);
        syncReminder.markDeleted(reminderModel.getId());

        // The adapter shares Constant.pendingItems, so a notify is enough to show the inserted
        // item. While no adapter is set, only the list and the database change.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.S);
    }

    /**
     * Undoes silenceAlarm: it restores the playing icon, asks ServicePlayer to start again and
     * vibrates again only when vibration is enabled.
     */
    private void resumeAlarm()
    {
        isPlaying=true;
        alarmIcon.setImageResource(R.drawable.g2);
        ServicePlayer.requestStart(this);
        if (vibration.isVibrationEnabled())
        vibration.startVibration();
    }

    /**
     * Reverses Constant.pendingItems in place and gives the adapter that same list, so later
     * additions and removals on pendingItems reach the adapter. Rows collected in the order A, B,
     * C are shown as C, B, A.
     */
    private void setupRecyclerView() {
        reminderList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        Collections.reverse(Constant.pendingItems);
        adapter = new ShowAlarmReminderAdapter(this ,Constant.pendingItems, this);
        reminderList.setAdapter(adapter);
    }

    /**
     * isSilence only decides whether the toast appears. The player stop and the vibration cancel
     * always happen, even if vibration was never started.
     */
    public void silenceAlarm(Boolean isSilence) {
        alarmIcon.setImageResource(R.drawable.x2);
        isPlaying=false;

        ServicePlayer.requestStop(this);
        if (isSilence)
            Toast.makeText(getApplicationContext(), "صدای یادآور قطع شد.", Toast.LENGTH_LONG).show();

        vibration.cancelVibration();
    }

    /**
     * Removes the model from the shared list using equals. When the list becomes empty, it opens
     * MainActivity and finishes. Any exception is swallowed, so a failure here skips the notify
     * without a crash.
     */
    public void removeReminder(ReminderCheckModel reminderModel) {
        try {
            Constant.pendingItems.remove(reminderModel);
        if (Constant.pendingItems.size()==0)
        {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            ActivityAmination.animateForward(this);
        }
        adapter.notifyDataSetChanged();
        }
        catch (Exception e){

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Each alarm screen starts with a new, empty pending list, so items from an earlier screen
        // are dropped.
        Constant.pendingItems=new ArrayList();
        Constant.pendingItems.clear();

        // The lock-screen and turn-screen-on settings are applied before super.onCreate and
        // setContentView, so they are in place before the window first shows.
        setupWindowFlags();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.r0);
        FirebaseAnalytic.sendEvent("ReminderShowActivity_Open",this);

        // Constant.isRefreshing stays true until onStop or the close button resets it.
        Constant.isRefreshing =true;
        // Sound and vibration start at once, while the list waits for the delayed block below.
        ServicePlayer.requestStart(this);
        vibration = new Vibration(this);

        if (vibration.isVibrationEnabled()) {
            vibration.startVibration();
        }
        initViews();
        setListeners();
        final ReminderShowActivity activity =this;
        // The database work and list setup run 500 ms later on this thread's Handler. Until then,
        // the static adapter, dbHelper and syncReminder still hold whatever an earlier instance
        // left, or null.
        new Handler().postDelayed(() -> {
            myApp.databaseHandler = dbHandler.getInstance(myApp.appContext);
            dbHelper = new RemindercheckDBhelper(myApp.databaseHandler.database);
            syncReminder=new SyncReminder(myApp.appContext);

            UtilsStatusBar.setStatusBarStyle(true, activity, getResources().getColor(R.color.S), true);
            cancelNotifications();
            // markAlarmedReminders must come before setupRecyclerView, because the adapter is
            // built over the pendingItems it fills.
            markAlarmedReminders();
            setupRecyclerView();
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            // FLAG_KEEP_SCREEN_ON keeps the display lit while this window is visible.
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }, 500L);

    }

    @Override
    protected void onDestroy() {
        // Sound and vibration stop, without the toast, whenever the screen is destroyed.
        silenceAlarm(false);
        // The static adapter is cleared only while this instance's list still shows it, so an
        // adapter set by a newer alarm screen stays in place.
        if (adapter != null && reminderList != null && reminderList.getAdapter() == adapter)
            adapter = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Either volume key silences the alarm and returns true, which consumes the key press so
        // the volume does not change.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP){
            silenceAlarm(false);
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onBackPressed() {
      // Back is disabled while the alarm is shown
    }

    @Override
    protected void onPause() {
super.onPause();
    }

@Override
protected void onResume() {
    super.onResume();
}
@Override
protected void onStop() {
    // The flag is cleared whenever the screen leaves the foreground, not only when the close
    // button is pressed.
    Constant.isRefreshing=false;
    super.onStop();
}


}
