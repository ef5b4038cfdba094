/*
 * Builds and caches the list of alarm ringtone choices, and stores which choice the user picked.
 * getRingtones fills the shared Constant.cachedItems list on its first run and returns that same
 * list on later calls. getRingtoneSetting and setRingtoneSetting read and write an integer under
 * the "RingtonesSettingAlarm" preference key; that integer is not checked against the list's size
 * here.
 */
package ir.evridex.app.utility.SettingAlert;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;

import ir.evridex.app.model.AlarmRingtoneModel;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.ArrayList;

public class Ringtones {
    public Context context;

    public Ringtones(Context context) {
        this.context = context;
    }

    /**
     * Falls back to 0 when the key has no value or reading it throws, and 0 is the position of the
     * null-URI entry that getRingtones puts first.
     */
    public int getRingtoneSetting() {
        try {
            if (SharedPreferencesUtil.readIntegerSetting(context, "RingtonesSettingAlarm") != null) {
                return SharedPreferencesUtil.readIntegerSetting(context, "RingtonesSettingAlarm");
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public ArrayList getRingtones() {

        // While the shared cache holds entries it is returned as is, so the system ringtones are
        // queried only when the cache is empty.
        if (Constant.cachedItems.size() == 0) {
            ArrayList items = new ArrayList();
            // Entry 0 has a null URI and a fixed label rather than a system ringtone.
            items.add(new AlarmRingtoneModel(null, "زنگ هشدار پرتو"));

            try {
                RingtoneManager ringtoneManager = new RingtoneManager(this.context);
                ringtoneManager.setType(RingtoneManager.TYPE_RINGTONE);
                Cursor ringtoneCursor = ringtoneManager.getCursor();
                // With no system ringtones the method returns null and does not fill the cache, so
                // callers must handle null and the next call queries again.
                if (ringtoneCursor.getCount() == 0 || !ringtoneCursor.moveToFirst()) {
                    ringtoneCursor.close();
                    return null;
                }
                ringtoneCursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
                // Rewinding to -1 lets the loop's first moveToNext land on row 0.
                ringtoneCursor.moveToPosition(-1);
                while (!ringtoneCursor.isAfterLast() && ringtoneCursor.moveToNext()) {
                    int currentPosition = ringtoneCursor.getPosition();
                    Uri ringtoneURI = ringtoneManager.getRingtoneUri(currentPosition);
                    // Labels count from 1, so cursor position 0 becomes list index 1 with the
                    // number 1 in its label; list index is always cursor position plus one.
                    items.add(new AlarmRingtoneModel(ringtoneURI, "زنگ هشدار " + (currentPosition + 1)));
                }
            } catch (Exception e) {
                // A failure partway through still falls through to caching and returning the
                // entries collected so far, which include at least entry 0.
                e.printStackTrace();
            }
            Constant.cachedItems.addAll(items);
            return items;
        } else {
            return Constant.cachedItems;
        }

    }

    public void setRingtoneSetting(int ringtoneId) {
        SharedPreferencesUtil.saveInteger(context, "RingtonesSettingAlarm", ringtoneId);
    }

}
