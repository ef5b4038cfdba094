/*
 * Receives the alarm broadcast and hands the reminder id, read as a long extra, on to
 * ReminderService. It takes the shared wake lock before calling startService, so the device stays
 * awake until that service has run.
 */
package ir.evridex.app.services.AlarmManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.util.Log;

import ir.evridex.app.services.ReminderService;
import ir.evridex.app.services.WakeReminderIntentService;

public class OnAlarmReceiver extends BroadcastReceiver {

    private static final String TAG = ComponentInfo.class.getCanonicalName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "Received wake up from alarm manager.");
        // getExtras() is dereferenced directly, so the broadcast must carry an extras bundle.
        long reminderId = intent.getExtras().getLong("REMINDER_ID");

        // The wake lock is released by the service once the reminder has been handled.
        WakeReminderIntentService.acquireWakeLock(context);
        Intent service = new Intent(context, ReminderService.class);
        service.putExtra("REMINDER_ID", reminderId);
        context.startService(service);
    }
}
