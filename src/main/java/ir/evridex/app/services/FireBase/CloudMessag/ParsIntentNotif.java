/*
 * Keeps the current notification's fields in static variables shared across the process, so the
 * most recent constructor call decides what NotifcationControler acts on. One constructor reads
 * the fields from intent extras and sets manual to false; the other takes them as arguments and
 * sets manual to true. clearIntentData resets title, description, imageUrl, type and value. Each
 * instance keeps a Context, which it uses to build or start a MainActivity intent.
 */
package ir.evridex.app.services.FireBase.CloudMessag;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import ir.evridex.app.views.main.MainActivity;

public class ParsIntentNotif {
    public Intent intent;
    public Context context;
    public static String title, description, imageUrl, type, value, objectType,sendDate,notificationId;
    public static boolean manual=false;

    public ParsIntentNotif(Context context) {
        this.context = context;
    }

    public PendingIntent createMainPendingIntent(){
        Intent intentMain = new Intent(context, MainActivity.class);
        // Request code 0 with a plain MainActivity intent, so repeated calls describe matching
        // PendingIntents.
        PendingIntent pendingIntentMain = PendingIntent.getActivity(context,0,intentMain,PendingIntent.FLAG_MUTABLE);
        return pendingIntentMain;
    }

    public void openMainActivity(){
        Intent intentMain = new Intent(context,MainActivity.class);
        context.startActivity(intentMain);
    }

    /**
     * objectType, sendDate, notificationId and manual are left as they are until a constructor
     * overwrites them.
     */
    public static void clearIntentData() {
        ParsIntentNotif.title = null;
        ParsIntentNotif.description = null;
        ParsIntentNotif.imageUrl = null;
        ParsIntentNotif.type = null;
        ParsIntentNotif.value = null;
    }

    public ParsIntentNotif(Intent intent, Context context) {
        this.intent = intent;
        this.context = context;
        // Each field is read in its own try. If the intent has no extras, getExtras() returns null
        // and every read throws, which leaves each field with its previous value. A missing key
        // instead sets that field to null.
        try {
            ParsIntentNotif.title = intent.getExtras().getString("Title");
        } catch (Exception e) { }
        try {
            ParsIntentNotif.description = intent.getExtras().getString("Description");
        } catch (Exception e) { }
        try {
            ParsIntentNotif.imageUrl = intent.getExtras().getString("ImageUrl");
        } catch (Exception e) { }
        try {
            ParsIntentNotif.type = intent.getExtras().getString("Type");
        } catch (Exception e) { }
        try {
            ParsIntentNotif.value = intent.getExtras().getString("Value");
        } catch (Exception e) { }
        // These three reads share one try, so manual becomes false only if all three succeed.
        try {
            ParsIntentNotif.objectType = intent.getExtras().getString("ObjectType");
            ParsIntentNotif.sendDate = intent.getExtras().getString("SendDate");
            ParsIntentNotif.notificationId = intent.getExtras().getString("notificationId");
            manual=false;
        } catch (Exception e) { }
    }

    /**
     * Fills every static field directly from the arguments and marks the data as manual.
     */
    public ParsIntentNotif(Context context,String title, String description,String imageUrl,String type,String value,String objectType,String sendDate,String notificationId) {
        this.intent = intent;
        ParsIntentNotif.title = title;
        this.context = context;
        ParsIntentNotif.description = description;
        ParsIntentNotif.imageUrl = imageUrl;
        ParsIntentNotif.type = type;
        ParsIntentNotif.value = value;
        ParsIntentNotif.objectType = objectType;
        ParsIntentNotif.sendDate = sendDate;
        ParsIntentNotif.notificationId = notificationId;
        manual=true;
    }
}
