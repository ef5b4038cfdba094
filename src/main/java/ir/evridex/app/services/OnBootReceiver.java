package ir.evridex.app.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ir.evridex.app.utility.Alarms;
import ir.evridex.app.utility.NotificationReminder.NotificationAlarm;

/**
 * After a reboot (enabled at run time by MainActivity) the cheque reminders' alarms and the next
 * loan installment alarm are scheduled again.
 */
public class OnBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) return;
        new Alarms(context).scheduleAlarms();
        try {
            new NotificationAlarm(context).scheduleAlarm();
        } catch (Exception ignored) {
        }
    }
}
