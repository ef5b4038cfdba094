/*
 * Keeps a single exact alarm pointed at the next reminder. scheduleAlarm cancels the current alarm
 * and passes the current time to the DAO's getNextReminder. When Validation's battery and
 * notification check passes, it sets an RTC_WAKEUP alarm that broadcasts that reminder's id to
 * NotificationPublisher. Both methods build the broadcast PendingIntent with request code 0 for
 * the same receiver, so they address one shared alarm slot.
 */
package ir.evridex.app.utility.NotificationReminder;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.model.NotificationReminderModel;
import ir.evridex.app.utility.Alarms;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.Validation;

public class NotificationAlarm {
    Context context;

    public NotificationAlarm(Context context) {
        this.context = context;
    }

    /**
     * The id is the reminder id that NotificationPublisher posts under, so this removes that
     * reminder's notification.
     */
    public static void cancelNotification(Context context, int id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);
    }

    public void cancelAlarm() {

        Intent intent = new Intent(context, NotificationPublisher.class);
        // FLAG_NO_CREATE returns null when no such pending broadcast exists, and then nothing is
        // canceled.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (sender != null && alarmManager != null) {
            alarmManager.cancel(sender);
            Log.d(Alarms.class.getSimpleName(), "removeAlarm: Alarm Canceled ");
        }
    }


    public void scheduleAlarm() {

        // Because this cancels first, an empty table or a missing next reminder leaves no alarm
        // set.
        cancelAlarm();

        // Set the alarm here.
        Constant.roomDatabase = RoomDB.getDatabase(context);
        long size = Constant.roomDatabase.getMainDao().countReminders();
        if (size != 0) {
            NotificationReminderModel value = Constant.roomDatabase.getMainDao().getNextReminder(
                    Long.parseLong("" + System.currentTimeMillis())
            );
            // With no reminder still ahead, nothing is scheduled.
            if (value == null) return;

            int id = value.getId();
            if (Validation.hasBatteryAndNotificationPermission(context)) {
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(context, NotificationPublisher.class);

                intent.putExtra("ids", id);
                // FLAG_UPDATE_CURRENT keeps the same slot but replaces its extras, so the alarm
                // carries this reminder's id.
                PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, value.getTimeStamp(), sender);
            }

        }


    }

}
