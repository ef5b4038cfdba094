package ir.evridex.app.utility;

import android.app.Activity;
import android.graphics.Color;

/** The status bar in a colour given as "#rrggbb"; the flags go on to UtilsStatusBar. */
public class StatusBarHelper {

    public static void apply(boolean isDark, Activity activity, String color, boolean defaultIsDark) {
        UtilsStatusBar.setStatusBarStyle(isDark, activity, Color.parseColor(color), defaultIsDark);
    }

    public static void setStatusBar(boolean isDark, Activity activity, String color, boolean defaultIsDark) {
        apply(isDark, activity, color, defaultIsDark);
    }
}
