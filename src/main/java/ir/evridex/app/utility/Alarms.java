/*
 * scheduleAlarms sets an alarm for each eligible reminder from
 * RemindercheckDBhelper.getUnsetStatusReminders and adds its id to the "ids" set in the
 * "reminder_alarms" preferences. cancelAlarms rebuilds the PendingIntent for each stored id,
 * cancels it and clears the set. restartAlarms runs these in that order, so afterwards the set
 * holds only ids whose alarms were just set; every other public name calls restartAlarms.
 */
package ir.evridex.app.utility;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import ir.evridex.app.database.RemindercheckDBhelper;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.services.AlarmManager.ReminderAlarm;

/**
 * The cheque reminders' alarms: one exact alarm a reminder whose status is not set, at its
 * reminding time, sent to ReminderAlarm with the reminder id (extra REMINDER_ID, request code =
 * id). A reminder already alarmed ("1") or with its alarm switched off ("2") gets none. The ids
 * with an alarm are kept, so that cancelling also reaches the alarms of deleted reminders.
 */
public class Alarms {
    Context context;

    public Alarms(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    private ArrayList<ReminderCheckModel> reminders() {
        return (ArrayList<ReminderCheckModel>) new RemindercheckDBhelper(context).getUnsetStatusReminders();
    }

    private PendingIntent pendingIntent(int id, int flags) {
        Intent intent = new Intent(context, ReminderAlarm.class);
        intent.putExtra("REMINDER_ID", id);
        // A PendingIntent's identity is its request code plus the Intent without its extras, so
        // using the id as request code keeps reminders apart and lets cancelAlarms find the same
        // one. FLAG_IMMUTABLE is added to every flag set passed in.
        return PendingIntent.getBroadcast(context, id, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    private SharedPreferences scheduled() {
        return context.getSharedPreferences("reminder_alarms", Context.MODE_PRIVATE);
    }

    public void scheduleAlarms() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The set returned by getStringSet must not be modified, so it is copied. Starting from
        // the stored ids also keeps ids written by earlier runs.
        Set<String> ids = new HashSet<>(scheduled().getStringSet("ids", new HashSet<>()));
        for (ReminderCheckModel reminder : reminders()) {
            if ("1".equals(reminder.getIsAlarmed()) || "2".equals(reminder.getIsAlarmed())) continue;
            try {
                // remindingDate is read as epoch milliseconds; text that is not a number throws,
                // and that reminder is skipped without its id being recorded.
                long time = Long.parseLong(reminder.getRemindingDate());
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time,
                        pendingIntent(reminder.getId(), PendingIntent.FLAG_UPDATE_CURRENT));
                ids.add(String.valueOf(reminder.getId()));
            } catch (NumberFormatException | SecurityException e) {
                myLog.logInfo("Alarms", "not scheduled: " + reminder.getId());
            }
        }
        // The set is written once, after the loop, so a crash partway through records none of this
        // run's ids.
        scheduled().edit().putStringSet("ids", ids).apply();
    }

    public void cancelAlarms() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (String id : scheduled().getStringSet("ids", new HashSet<>())) {
            // With FLAG_NO_CREATE the call returns null when no matching PendingIntent exists, and
            // that id is skipped. The ids parse back because they were written from ints.
            PendingIntent sender = pendingIntent(Integer.parseInt(id), PendingIntent.FLAG_NO_CREATE);
            if (sender != null) alarmManager.cancel(sender);
        }
        // The whole key is removed even for ids whose PendingIntent no longer existed.
        scheduled().edit().remove("ids").apply();
    }

    public void restartAlarms() {
        cancelAlarms();
        scheduleAlarms();
    }

    public void scheduleAll() { restartAlarms(); }

    public void schedule() { restartAlarms(); }

    public void setAlarms() { restartAlarms(); }

    public void startAlarm() { restartAlarms(); }

    public void reschedule() { restartAlarms(); }

    public void resetAlarms() { restartAlarms(); }

    public void restartReminders() { restartAlarms(); }
}
