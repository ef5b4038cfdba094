/*
 * Prepares the app for push messaging at launch. It acts on extras in the launch intent by opening
 * a "notification_link" URL, registers a high-importance notification channel on Android O and
 * later, then requests the FCM registration token. The token arrives asynchronously, is published
 * into shared Constant fields and is persisted in shared preferences under "fcm_token".
 * handleLaunchIntent casts its Context to Activity to read the intent and the system service, so
 * callers must pass an Activity.
 */
package ir.evridex.app.services.FireBase.CloudMessag;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Set;

import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.myLog;

public class FireBaseHadndler {

    /**
     * Token retrieval is asynchronous: the method returns before the token arrives, and a failed
     * task leaves the Constant fields and preferences unchanged.
     */
    public void fetchFcmToken(Context context) {
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (!task.isSuccessful()) {
                        return;
                    }

                    String token = task.getResult();
                    Constant.searchText = token;
                    // pendingMessage is rebuilt on each successful fetch as
                    // Constant.fcmTokenPrefix followed by the token.
                    Constant.pendingMessage = Constant.fcmTokenPrefix+token;
                    Log.i("afterws", Constant.searchText);

                    saveFcmToken(token, context);
                }
            });

            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
                @Override
                public void onSuccess(String token) {
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Writes only when no token is stored or the stored one differs, so an unchanged token causes
     * no write; in every case the stored value ends up equal to token.
     */
    public void saveFcmToken(String token, Context context) {
        if (SharedPreferencesUtil.readStringSetting(context, "fcm_token") != null) {
            if (!SharedPreferencesUtil.readStringSetting(context, "fcm_token").equals(token)) {
                String saveToken = SharedPreferencesUtil.readStringSetting(context, "fcm_token");
                SharedPreferencesUtil.saveString(context, "fcm_token", token);
            }
        } else {
            SharedPreferencesUtil.saveString(context, "fcm_token", token);
        }
    }

    /**
     * A Context that is not an Activity throws ClassCastException on the first cast, and the outer
     * catch then logs it. The channel setup and the token fetch are skipped in that case.
     */
    public void handleLaunchIntent(Context context) {
        try {
            Intent intent = ((Activity) context).getIntent();
            Bundle bundle = ((Activity) context).getIntent().getExtras();
            if (bundle != null) {
                if (((Activity) context).getIntent().getExtras().size() > 1) {
                    Set<String> keys = ((Activity) context).getIntent().getExtras().keySet();
                    for (String key : keys) {
                        Object value = ((Activity) context).getIntent().getExtras().get(key);
                    }
                }
                if (intent.hasExtra("notification_link")) {
                    Constant.openCustomTab(bundle.getString("notification_link"), context);
                }
                intent.hasExtra("dialog_chanel");

                // Extras are emptied after handling, so a later call with the same intent finds no
                // link to open again.
                bundle.clear();
                intent.replaceExtras(new Bundle());
            }


            // NotificationChannel exists only from API 26 (O). Both the channel id and the channel
            // name are "sad24".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create channel to show notifications.
                String channelId = "sad24";
                String channelName = "sad24";
                NotificationManager notificationManager = ((Activity) context).getSystemService(NotificationManager.class);
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true);
                notificationChannel.enableVibration(true);
                // Android reads the pattern as alternating off/on durations in milliseconds: wait
                // 500, vibrate 500, wait 500, vibrate 500.
                notificationChannel.setVibrationPattern(new long[]{500, 500, 500, 500});
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // Runs after the channel setup, and also when the intent carried no extras.
            fetchFcmToken(context);
        } catch (Exception e) {
            myLog.logDebug("LOgnotif", e.getMessage());
        }
    }

}
