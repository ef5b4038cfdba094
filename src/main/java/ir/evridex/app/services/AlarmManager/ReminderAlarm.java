/*
 * Handles a reminder alarm broadcast. onReceive loads the reminder by id and stops unless its
 * reminding time has passed and it is not yet marked as alarmed. handleReminder passes only status
 * -1 reminders to processAlarm, which marks the reminder as alarmed, saves it, reschedules all
 * alarms a second later and then shows the reminder. On API 28 and above, a foreground app gets
 * ReminderShowActivity, while any other state gets a ringtone and a full-screen RemoteViews
 * notification; below API 28 the activity path is used. The static notificationManager is assigned
 * in onReceive before handleReminder, and the channel and notification helpers depend on that
 * assignment.
 */
package ir.evridex.app.services.AlarmManager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import ir.evridex.app.R;
import ir.evridex.app.activity.ReminderShowActivity;
import ir.evridex.app.database.RemindercheckDBhelper;
import ir.evridex.app.database.dbHandler;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.Alarms;
import ir.evridex.app.utility.BankControler;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.banks_name_logo;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.utility.myApp;

import java.util.Calendar;

public class ReminderAlarm extends BroadcastReceiver {
    /**
     * Set to true at the start of every onReceive.
     */
    public static boolean isReceiving = false;
    /**
     * Assigned in onReceive; createNotificationChannel and showNotification read it, so they work
     * only after that assignment.
     */
    public static NotificationManager notificationManager;
    public static dbHandler database;
    /**
     * Built per broadcast in onReceive from database.db; processAlarm writes the alarmed flag
     * through it.
     */
    private RemindercheckDBhelper reminderDb;
    private SharedPreferences prefs = null;
    public int reminderId;
    /**
     * Shared by the channel created here and every notification posted here; ReminderAlarmService
     * creates and uses the same literal id.
     */
    String channelId = "Offers";

    private void rescheduleAlarms(Context context) {
        // A no-argument Handler binds to the calling thread's looper, so the cancel-then-schedule
        // pass runs one second after this broadcast's handling, after the alarmed flag has been
        // saved.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Alarms alarms = new Alarms(context);
                alarms.cancelAlarms();
                alarms.scheduleAlarms();
            }
        }, 1000);  // 1000 milliseconds = 1 second
    }

    public static boolean isReminderDue(String remindingTimestamp) {
        // A null or empty timestamp, like one that fails to parse, counts as not due.
        if (remindingTimestamp == null || remindingTimestamp.isEmpty()) {
            return false; // No reminding date set
        }

        try {
            // This is the wall-clock time of the last boot: for example, now at 1,000,000 ms with
            // 200,000 ms elapsed since boot gives 800,000.
            long currentBootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            // With that boot time, a timestamp of 700,000 returns true, but 900,000 returns false
            // even if it is already in the past, so only reminders that fell due before the device
            // last started count as due.
            long remindingTime = Long.parseLong(remindingTimestamp);
            // Past Reminder: If reminding time is before current boot time, consider reminder triggered
            return remindingTime < currentBootTime;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void handleReminder(Context context, ReminderCheckModel reminderModel) {
        // Statuses other than -1 are ignored. The app-state strings are compared exactly, and a
        // state matching neither of them sets Constant.isFirstRun instead of raising the alarm.
        if (reminderModel.getStatus() == -1) {
            if (Utils.getAppState().equals("background")) {
                processAlarm(context, reminderModel);
            } else if (Utils.getAppState().equals("forground")) {
                processAlarm(context, reminderModel);
            } else {
                Constant.isFirstRun = true;
            }
        }
    }

    private void processAlarm(Context context, ReminderCheckModel reminderModel) {
        // Saving isAlarmed as "1" before showing anything makes onReceive return early for any
        // later broadcast of the same reminder.
        reminderModel.setIsAlarmed("1");
        reminderDb.updateReminder(reminderModel);
        Log.i("example-log", "alarm set Alarmed 1:");
        rescheduleAlarms(context);

        // The split is at API 28 (P); the upper branch sends its own analytics event in
        // showAndroid10Alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            showAndroid10Alarm(context, reminderModel);
        } else {
            FirebaseAnalytic.sendEvent("Receive\u0640Reminder", context);
            showReminderActivity(context, reminderModel);
        }
    }

    private void showAndroid10Alarm(Context context, ReminderCheckModel reminderModel) {
        FirebaseAnalytic.sendEvent("Receive\u0640Reminder_Android10", context);
        // Any state other than "forground" gets sound plus a notification; the channel is created
        // before buildReminderView posts on it.
        if (Utils.getAppState().equals("forground")) {
            showReminderActivity(context, reminderModel);
        } else {
            playDefaultRingtone(context);
            createNotificationChannel();
            buildReminderView(context, reminderModel);
        }
    }

    private void showReminderActivity(Context context, ReminderCheckModel reminderModel) {
        // While Constant.isRefreshing is set, the reminder is handed to
        // ReminderShowActivity.addReminderToAlarm instead of launching a new activity.
        if (!Constant.isRefreshing) {
            Intent intentNoti = new Intent(context, ReminderShowActivity.class);
            // NEW_TASK is required because the context belongs to a receiver, not an activity;
            // CLEAR_TASK clears any existing task for the activity before it starts.
            intentNoti.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intentNoti.putExtra("REMINDER_ID", reminderModel.getId());
            context.startActivity(intentNoti);
        } else {
            ReminderShowActivity.addReminderToAlarm(reminderModel);
        }
    }

    private void createNotificationChannel() {
        // Channels exist only from API 26. Recreating an existing channel id does not change its
        // importance or lights, so edits to these settings do not reach devices that already have
        // the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Shop offers";
            String description = "Best offers for customers";
            int importance = NotificationManager.IMPORTANCE_MAX;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);
            channel.enableVibration(true);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void playDefaultRingtone(Context context) {
        // Plays the default notification sound once through Ringtone; the notification built later
        // sets no sound of its own.
        Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(context, defaultRingtoneUri);
        ringtone.play();
    }

    private void showNotification(Context context, PendingIntent pendingIntent, RemoteViews contentView, int notificationId) {
        // The full-screen intent with high priority lets the system open ReminderShowActivity
        // directly where allowed, and ongoing keeps the notification from being swiped away.
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.G2)
                .setContent(contentView)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setOngoing(true)
                .setFullScreenIntent(pendingIntent, true)
                .build();
        // FLAG_AUTO_CANCEL is OR'd into the built notification so that a tap still removes it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Posting under the reminder's id means a repeat for the same reminder replaces the
        // earlier notification.
        notificationManager.notify(notificationId, notification);
    }


    public void buildReminderView(Context context, ReminderCheckModel item) {
        banks_name_logo banksInfo = new banks_name_logo();
        // Stays 0 when the bank field is not an integer: for example, bank "abc" throws
        // NumberFormatException, which is logged, and the logo view then gets resource id 0.
        int bankLogoId = 0;

        try {
            String bankName = BankControler.getBankName(Integer.parseInt(item.getBank()));
            bankLogoId = BankControler.getBankLogo(bankName);
        } catch (Exception e) {
            Log.e("example-log", "Error parsing bank id: " + item.getBank());
        }

        int statusType = item.getMode();
        String createDate = item.getReachDate();
        String amount = item.getPrice();
        int notificationId = item.getId();

        Intent intentNoti = new Intent(context, ReminderShowActivity.class);
        intentNoti.addCategory(Intent.CATEGORY_LAUNCHER);
        intentNoti.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentNoti.putExtra("REMINDER_ID", item.getId());
        // The reminder id is the request code, so each reminder has its own PendingIntent.
        // FLAG_CANCEL_CURRENT discards an earlier one for the same id, and the mutability flag
        // must be explicit from API 31.
        PendingIntent goToImchicnoti = PendingIntent.getActivity(context, item.getId(), intentNoti, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
        intentNoti.putExtra("timeStampId", notificationId);
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.s5);

        contentView.setOnClickPendingIntent(R.id.hc, goToImchicnoti);
        int persianDigits = R.id.Yh;
        contentView.setTextViewText(persianDigits, Utils.englishDigitsToPersianDirect(createDate));
        // If converting the amount with its fixed suffix throws, the raw amount and suffix are
        // shown with no conversion at all, digits included.
        try {
            contentView.setTextViewText(R.id.Fe, Utils.englishDigitsToPersianDirect(convertTomanToRial.convert(context, amount + " \u062a\u0648\u0645\u0627\u0646")));
        } catch (Exception e) {
            contentView.setTextViewText(R.id.Fe, amount + " \u062a\u0648\u0645\u0627\u0646");
        }

        contentView.setImageViewResource(R.id.I4, bankLogoId);
        contentView.setImageViewResource(R.id.pg, R.drawable.G2);

        // Mode 1 and every other mode write their title to different view ids and set different
        // drawables on the same image view.
        if (statusType == 1) {
            contentView.setTextViewText(R.id.di, "\u06cc\u0627\u062f\u200c\u0622\u0648\u0631 \u0686\u06a9 \u067e\u0631\u062f\u0627\u062e\u062a\u06cc Example");
            contentView.setImageViewResource(R.id.Q6, R.drawable.x0);
        } else {
            contentView.setTextViewText(R.id.kd, "\u06cc\u0627\u062f\u200c\u0622\u0648\u0631 \u0686\u06a9 \u062f\u0631\u06cc\u0627\u0641\u062a\u06cc Example");
            contentView.setImageViewResource(R.id.Q6, R.drawable.t0);
        }

        showNotification(context, goToImchicnoti, contentView, notificationId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        isReceiving = true;
        Log.i("example-log", "onReceive ReminderAlarm");
        // A missing extra yields id 0, which is looked up like any other id.
        reminderId = intent.getIntExtra("REMINDER_ID", 0);

        // The database is opened from the app-wide context, not the receiver's context.
        database = dbHandler.getInstance(myApp.appContext);
        reminderDb = new RemindercheckDBhelper(database.db);
        ReminderCheckModel reminderModel = reminderDb.getReminderById(reminderId);

        if (reminderModel == null || reminderModel.getRemindingDate() == null) {
            Log.e("example-log", "ReminderCheckModel or RemindingDate is null for id: " + reminderId);
            return;
        }

        String remindingDate = reminderModel.getRemindingDate();
        boolean isDue = isReminderDue(remindingDate);

        try {
            // Stops for a date still in the future, for example one due 60,000 ms from now, and
            // for a reminder already marked as alarmed.
            if (Long.parseLong(reminderModel.getRemindingDate()) > Calendar.getInstance().getTimeInMillis() || "1".equals(reminderModel.getIsAlarmed())) {
                return;
            }
        } catch (Exception e) {
        }

        // Must be set before handleReminder, because the channel and notification helpers read
        // this static.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        handleReminder(context, reminderModel);
    }

}
