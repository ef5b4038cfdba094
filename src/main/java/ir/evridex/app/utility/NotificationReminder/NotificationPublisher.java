/*
 * Posts the loan-reminder notification when NotificationAlarm's broadcast fires. onReceive stores
 * the system NotificationManager in a static field and loads the reminder named by the "ids" extra
 * into reminderModel. postReminder then creates the channel, and buildReminderViews fills the
 * small and expanded custom layouts with the title, description, bank logo and tap targets.
 * showReminderNotification posts the notification, updates the reminder's status in the database
 * and schedules the next alarm. These later steps read the fields that onReceive sets, so they
 * depend on onReceive running first.
 */
package ir.evridex.app.utility.NotificationReminder;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import ir.evridex.app.R;
import ir.evridex.app.activity.VamReminder.VamReminderActivity;
import ir.evridex.app.activity.VamReminder.VamReminderDetailsActivity;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.model.NotificationReminderModel;
import ir.evridex.app.utility.Alarms;
import ir.evridex.app.utility.BankControler;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.convertTomanToRial;

public class NotificationPublisher extends BroadcastReceiver {

    /**
     * Channel creation and the builder both use this id, so the notification lands in the channel
     * created below.
     */
    String channelId = "Offers";
    public static NotificationManager notificationManager;
    public NotificationReminderModel reminderModel;


    private void postReminder(Context context) {

        // The channel has to exist before the notification is posted, so it is created first on
        // every broadcast.
        createNotificationChannel();
        buildReminderViews(context);

    }

    private void createNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26), so earlier versions skip
        // this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String locationServiceChannelName = "Shop offers";
            String locationServiceChannelId = channelId;
            int importance = NotificationManager.IMPORTANCE_MAX;

            NotificationChannel channel =
                    new NotificationChannel(
                            locationServiceChannelId,
                            locationServiceChannelName, importance);
            channel.setDescription("Best offers for customers");
            channel.enableVibration(true);  // Tell our user's device to vibrate when our notification fires.
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            // Creating a channel again with an existing id does not reset settings the user has
            // changed.
            notificationManager.createNotificationChannel(channel);
        }
    }


    @SuppressLint("UnspecifiedImmutableFlag")
    private void showReminderNotification(Context context, PendingIntent pendingIntent, RemoteViews contentView, RemoteViews bigContentView, int reminderId) {

        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.E2)
                .setContent(contentView)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_REMINDER)
                .setOngoing(false)
                .setAutoCancel(true)
                .setCustomBigContentView(bigContentView)
                .build();

        // finalNotification is the same object, so the flags assignment below applies to what is
        // posted. It leaves FLAG_AUTO_CANCEL as the only flag.
        Notification finalNotification = notification;
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        // Because the notification is posted under the reminder id, a later post for the same
        // reminder replaces this one. NotificationAlarm.cancelNotification can remove it by that
        // id.
        notificationManager.notify(reminderId, finalNotification);
        // This step relies on Constant.roomDatabase and reminderModel having been set in
        // onReceive.
        Constant.roomDatabase.getMainDao().updateReminderStatus(reminderModel.getId());

        NotificationAlarm notificationAlarm = new NotificationAlarm(context);
        // Each fired alarm arms the next one, which keeps the reminder chain going.
        notificationAlarm.scheduleAlarm();
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    public void buildReminderViews(Context context) {
        // If the reminder is missing from the database, this is null, and the resulting exception
        // is caught in onReceive.
        NotificationReminderModel ShopProductTabEntity = reminderModel;
        Intent notificationIntent = new Intent(context, VamReminderActivity.class);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        notificationIntent.putExtra("idVam", ShopProductTabEntity.getObjectIdRef());
        notificationIntent.putExtra("id", ShopProductTabEntity.getId());
        notificationIntent.putExtra("backVam", "Intro");
        notificationIntent.putExtra("openPay", "true");
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationIntent.putExtra("title", "یاد\u200cآور وام");
        // Using the reminder id as the request code gives each reminder its own PendingIntent.
        // FLAG_CANCEL_CURRENT replaces an older one for the same reminder.
        PendingIntent intent =
                PendingIntent.getActivity(context, ShopProductTabEntity.getId(), notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);

        int id = ShopProductTabEntity.getId();

        Intent myIntent = new Intent(context, VamReminderDetailsActivity.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        myIntent.putExtra("idVam", ShopProductTabEntity.getObjectIdRef());
        myIntent.putExtra("id", ShopProductTabEntity.getId());
        myIntent.putExtra("backVam", "Intro");
        myIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // This uses the same request code as intent above, but the target activity differs, so the
        // two PendingIntents stay distinct.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, myIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);

        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.r5);
        RemoteViews bigContentView = new RemoteViews(context.getPackageName(), R.layout.p5);

        contentView.setOnClickPendingIntent(R.id.rb, intent);

        // If the title conversion throws, the raw title is shown instead; the expanded view below
        // does the same.
        try {
            contentView.setTextViewText(R.id.di,
                    Utils.toPersianDigits(convertTomanToRial.convert(context, ShopProductTabEntity.getTitle()))
            );
        } catch (Exception e) {
            contentView.setTextViewText(R.id.di, ShopProductTabEntity.getTitle());
        }
        contentView.setTextViewText(R.id.J7,
                ShopProductTabEntity.getDescription()
        );

        // The image string holds the bank name, which BankControler maps to a logo resource for
        // both layouts.
        contentView.setImageViewResource(R.id.P9, BankControler.getBankLogo(ShopProductTabEntity.getImage()));
        bigContentView.setImageViewResource(R.id.P9, BankControler.getBankLogo(ShopProductTabEntity.getImage()));
        try {
            bigContentView.setTextViewText(R.id.di,
                    Utils.toPersianDigits(convertTomanToRial.convert(context, ShopProductTabEntity.getTitle()))
            );
        } catch (Exception e) {
            bigContentView.setTextViewText(R.id.di,
                    ShopProductTabEntity.getTitle()
            );
        }

        bigContentView.setTextViewText(R.id.J7,
                ShopProductTabEntity.getDescription()
        );


        // In the expanded view, one control opens the reminder screen with the pay extras and the
        // other opens the details screen.
        bigContentView.setOnClickPendingIntent(R.id.Z4, intent);
        bigContentView.setOnClickPendingIntent(R.id.nd, pendingIntent);

        showReminderNotification(
                context
                , intent
                , contentView
                , bigContentView,
                ShopProductTabEntity.getId());
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A missing extra falls back to id 0.
        int ids = intent.getIntExtra("ids", 0);
        try {
            Constant.roomDatabase = RoomDB.getDatabase(context);
            reminderModel = Constant.roomDatabase.getMainDao().getReminderById(ids);
            postReminder(context);
        } catch (Exception e) {
            NotificationAlarm notificationAlarm = new NotificationAlarm(context);
            notificationAlarm.scheduleAlarm();
            Alarms alarms = new Alarms(context);
            alarms.startAlarm();
        }

    }

}
