package ir.evridex.app.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * Base for services started with the static wake lock held. The lock is released after each
 * handleReminder call.
 */
public abstract class WakeReminderIntentService extends IntentService {

    private static PowerManager.WakeLock wakeLock = null;

    /**
     * Call this to acquire the wake lock, so the device will stay on until it's released. This is
     * called from the BroadcastReceiver that starts this service, OnAlarmReceiver.
     */
    public static void acquireWakeLock(Context context) {
        PowerManager.WakeLock wakeLock = getWakeLock(context);
        wakeLock.acquire();
    }

    // Get (and create if it doesn't exist) the static wake lock for the app.
    private static synchronized PowerManager.WakeLock getWakeLock(Context context) {
        if (wakeLock == null) {
            PowerManager powerManager =
                    (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "ir.example.android.android.Static:wakelock");
            // Reference counted, so each acquire needs exactly one release. One release per
            // handled intent balances the acquire made before each start.
            wakeLock.setReferenceCounted(true);
        }
        return wakeLock;
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        try {
            handleReminder(intent);
        } finally {
            // Release the wake lock once handleReminder() has finished.
            PowerManager.WakeLock wl = getWakeLock(this);
            // Runs even when handleReminder throws, so the count still drops.
            wl.release();
        }
    }

    abstract void handleReminder(Intent intent);

    protected WakeReminderIntentService() {
        // The worker thread is named with null.
        super(null);
    }
}
