/*
 * Stores and returns the alarm volume level under the "VolumeSettingAlarm" preference key, with 5
 * as the fallback.
 */
package ir.evridex.app.utility.SettingAlert;

import android.content.Context;

import ir.evridex.app.utility.SharedPreferencesUtil;

public class Volume {
    Context context;

    public Volume(Context context) {
        this.context = context;
    }

    /**
     * Returns 5 when nothing is saved or the saved value is below 2, so a stored 1 yields 5 and a
     * stored 3 yields 3; there is no upper bound.
     */
    public int getVolumeSetting() {
        if (SharedPreferencesUtil.readIntegerSetting(context, "VolumeSettingAlarm") == null) {
            return 5;
        }

        if (SharedPreferencesUtil.readIntegerSetting(context, "VolumeSettingAlarm") < 2) {
            return 5;
        }

        return SharedPreferencesUtil.readIntegerSetting(context, "VolumeSettingAlarm");
    }

    public void setVolumeSetting(int volumeId) {
        SharedPreferencesUtil.saveInteger(context, "VolumeSettingAlarm", volumeId);
    }
}
