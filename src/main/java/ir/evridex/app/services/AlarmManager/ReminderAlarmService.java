/*
 * Handles each intent on IntentService's worker thread. It builds a PendingIntent that opens the
 * app's launch activity, opens and closes a cursor for the intent's data URI, makes sure the
 * "Offers" channel exists, and posts a notification with empty text. The notification id 42 and
 * request code 0 are fixed, so each run replaces the previous notification and updates the same
 * PendingIntent.
 */
package ir.evridex.app.services.AlarmManager;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import ir.evridex.app.R;

public class ReminderAlarmService extends IntentService {


    public ReminderAlarmService() {
        super(null);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        NotificationManager mNM = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        Uri reminderUri = intent.getData();

        // TaskStackBuilder gives the launched activity a back stack built from the launch intent;
        // FLAG_UPDATE_CURRENT reuses the PendingIntent under request code 0 and refreshes its
        // extras.
        PendingIntent pi = TaskStackBuilder.create(this)
                .addNextIntent(getPackageManager().getLaunchIntentForPackage(getPackageName()))
                .getPendingIntent(0,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);


        Cursor cursor = getContentResolver().query(reminderUri, null, null, null, null);
        try {
            if (cursor != null)
                cursor.moveToFirst();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // The reminders' own channel, created as ReminderAlarm creates it, so the notification is
        // not dropped from API 26 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Offers", "Shop offers", NotificationManager.IMPORTANCE_MAX);
            channel.setDescription("Best offers for customers");
            channel.enableVibration(true);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            mNM.createNotificationChannel(channel);
        }

        // Auto-cancel removes the notification when it is tapped, and the tap opens the app
        // through pi.
        mNM.notify(42,
                new NotificationCompat.Builder(this, "Offers")
                        .setSmallIcon(R.drawable.G2)
                        .setContentText("")
                        .setContentIntent(pi)
                        .setAutoCancel(true)
                        .build());
    }
}
