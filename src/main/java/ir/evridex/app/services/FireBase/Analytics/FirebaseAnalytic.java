/*
 * Records a named event both in the app's local analytics store and in Firebase Analytics. Each
 * Firebase event carries the current Persian-calendar date, the time of day and a device
 * identifier as labelled string parameters, and the Firebase user id is set from the stored
 * "userId" setting before logging.
 */
package ir.evridex.app.services.FireBase.Analytics;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.evridex.app.database.room.MyAnalytics.MyAnalyticsController;
import ir.evridex.app.utility.SharedPreferencesUtil;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class FirebaseAnalytic {
    public static void sendEvent(String tag, Context context){
        // An empty tag skips both the local save and the Firebase log.
        if (tag.equals("")) return;
        MyAnalyticsController.saveEvent(context, 0, tag);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        PersianDateFormat persianDateFormat=new PersianDateFormat();
        PersianDate today = new PersianDate();
        persianDateFormat.format(today);
        // Hour, minute and second are joined with colons as returned, with no padding added here.
        String Now_Time = today.getHour() + ":" + today.getMinute()+ ":" +today.getSecond();
        String Now_Date = today.getShYear() + "/" + today.getShMonth() + "/" +today.getShDay();

        bundle.putString("Date", "تاریخ: "+Now_Date);
        bundle.putString("Time", "   ساعت: "+Now_Time);
        bundle.putString("Device", "   مدل: "+getDeviceSerial());
        firebaseAnalytics.setUserId(Integer.toString(SharedPreferencesUtil.readIntegerSetting(context, "userId")));
        // The Firebase event name is the tag plus "_Sad24", e.g. "Notifcation_Click_ACTIVITY" is
        // logged as "Notifcation_Click_ACTIVITY_Sad24", while the local record keeps the bare tag.
        firebaseAnalytics.logEvent(tag+"_Sad24", bundle);
    }

    private static String getDeviceSerial() {
        // Fixed fallback, returned only if reading Build.SERIAL throws.
        String serial = "ساده";

        try {
            serial = Build.SERIAL;
        } catch (Exception ignored) {
        }

        return serial;
    }
}
