package ir.evridex.app.utility;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * The "auto start" setting some phone makers add, which lets reminders fire after a restart:
 * where the phone has it, and opening it.
 */
public class AutoStartBackground {

    /** Maker (lower case) and the settings screen that holds the setting. */
    private static final String[][] SCREENS = {
            {"xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"oppo", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"vivo", "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"honor", "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"},
            {"letv", "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"},
            {"asus", "com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"}};

    private static Intent screenIntent() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        for (String[] screen : SCREENS) {
            if (maker.contains(screen[0])) {
                return new Intent().setComponent(new ComponentName(screen[1], screen[2]));
            }
        }
        return null;
    }

    private static boolean available(Context context) {
        Intent intent = screenIntent();
        return intent != null && context != null
                && intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** True when this phone's maker has the setting. */
    public static boolean isAutoStartSupported() {
        return screenIntent() != null;
    }

    public static boolean isAutoStartAvailable() {
        return isAutoStartSupported();
    }

    public static void requestAutoStart(Activity activity) {
        if (available(activity)) activity.startActivity(screenIntent());
    }
}
