package ir.evridex.app.utility;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import ir.evridex.app.database.RemindercheckDBhelper;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.services.AlarmManager.ReminderAlarm;

/**
 * The cheque reminders' alarms: one exact alarm a reminder whose status is not set, at its
 * reminding time, sent to ReminderAlarm with the reminder id (extra REMINDER_ID, request code =
 * id). A reminder already alarmed ("1") or with its alarm switched off ("2") gets none.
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
        return PendingIntent.getBroadcast(context, id, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    public void scheduleAlarms() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (ReminderCheckModel reminder : reminders()) {
            if ("1".equals(reminder.getIsAlarmed()) || "2".equals(reminder.getIsAlarmed())) continue;
            try {
                long time = Long.parseLong(reminder.getRemindingDate());
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time,
                        pendingIntent(reminder.getId(), PendingIntent.FLAG_UPDATE_CURRENT));
            } catch (NumberFormatException | SecurityException e) {
                myLog.logInfo("Alarms", "not scheduled: " + reminder.getId());
            }
        }
    }

    public void cancelAlarms() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (Object item : new RemindercheckDBhelper(context).getAllReminders()) {
            ReminderCheckModel reminder = (ReminderCheckModel) item;
            PendingIntent sender = pendingIntent(reminder.getId(), PendingIntent.FLAG_NO_CREATE);
            if (sender != null) alarmManager.cancel(sender);
        }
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
