/*
 * Sets how an activity's status bar looks: its background color, whether its icons are dark or
 * light, and sometimes the padding around the content view. applyStatusBarStyle applies a light
 * appearance with color J. From API 35 setStatusBarStyle does the same. Below that it takes the
 * setMeizuStatusBarDarkIcon route when Build has hasSmartBar, else the setMiuiStatusBarDarkIcon
 * route when isMiuiRom is true, else the standard window calls. Only the standard route uses the
 * passed color and pads the content view with getStatusBarHeight and the shared bottomPadding.
 */
package ir.evridex.app.utility;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import ir.evridex.app.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class UtilsStatusBar {

    /**
     * Static, so every activity shares it; it starts at 0 and is read only on setStatusBarStyle's
     * standard route, so set it before that call.
     */
    public static int bottomPadding; // Bottom padding applied to the content view

    /**
     * Draws the status bar background with a light status bar appearance and the app's status bar color.
     *
     * @param activity The activity to modify status bar color
     */
    public static void applyStatusBarStyle(Activity activity) {
        Window window = activity.getWindow();
        // The window paints the status bar itself only with this flag on; without it the closing
        // setStatusBarColor call shows no change.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // From API 30 the light-status-bar bit is passed as both value and mask, so only that bit
        // turns on and the icons turn dark. Below that the whole visibility is replaced, which
        // drops any other flags, and layout fullscreen lets content sit under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // API 30+ (Android 11+)
            WindowInsetsController insetsController = window.getDecorView().getWindowInsetsController();
            insetsController.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            );
        } else {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }

        window.setStatusBarColor(activity.getResources().getColor(R.color.J));
    }


    /**
     * The internal status_bar_height field holds a resource id, which getDimensionPixelSize turns
     * into pixels; any failure in the reflection or the lookup is printed and leaves the result at
     * 0, which gives no top padding.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeightPixel = 0;

        try {
            Class<?> commonDimenClass = Class.forName("com.android.internal.R$dimen");
            Object object = commonDimenClass.newInstance();

            // resource id of the internal status bar height dimension
            Field field = commonDimenClass.getField("status_bar_height");

            int resourceId = Integer.parseInt(field.get(object).toString());

            statusBarHeightPixel = context.getResources().getDimensionPixelSize(resourceId);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusBarHeightPixel;
    }

    /**
     * getMethod throws when Build has no public hasSmartBar, and the empty catch turns that into
     * false; the method is only looked up, never called.
     */
    public static boolean isSmartBarDevice() {
        boolean ret = false;
        try {
            Method method = Build.class.getMethod("hasSmartBar");
            if (method != null) {
                ret = true;
            }
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * Becomes false only when getProperty returns null for all three ro.miui keys or create throws
     * IOException; one present key keeps it true, and other exceptions reach the caller.
     */
    public static boolean isMiuiRom() {
        boolean ret = true;
        try {
            BuildProperties prop = BuildProperties.create();
            if (prop.getProperty("ro.miui.ui.version.code", null) == null &&
                    prop.getProperty("ro.miui.ui.version.name", null) == null &&
                    prop.getProperty("ro.miui.internal.storage", null) == null) {
                ret = false;
            }
        } catch (IOException e) {
            ret = false;
        }

        return ret;
    }

    /**
     * Reads the bit from MEIZU_FLAG_DARK_STATUS_BAR_ICON, then ORs it into the meizuFlags field
     * for dark icons or masks it out for light ones. The edited params take effect only when
     * setAttributes hands them back to the window; a missing field is printed and changes nothing.
     */
    private static void setMeizuStatusBarDarkIcon(boolean dark, Activity activity) {
        WindowManager.LayoutParams windowLayoutParams = activity.getWindow().getAttributes();
        try {
            Class<?> windowLayoutParamsCls = Class.forName("android.view.WindowManager$LayoutParams");
            Field field = windowLayoutParamsCls.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            int value = field.getInt(windowLayoutParams);
            field = windowLayoutParamsCls.getDeclaredField("meizuFlags");
            field.setAccessible(true);
            int flag = field.getInt(windowLayoutParams);

            if (dark) {
                flag |= value;
            } else {
                flag &= ~value;
            }

            field.set(windowLayoutParams, flag);
            activity.getWindow().setAttributes(windowLayoutParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes EXTRA_FLAG_STATUS_BAR_DARK_MODE as the second argument of the window's setExtraFlags
     * every time, with the flag itself as the first argument for dark icons and 0 for light ones;
     * failed lookups are printed and skip the call.
     */
    private static void setMiuiStatusBarDarkIcon(boolean dark, Activity activity) {
        Class<? extends Window> windowClass = activity.getWindow().getClass();
        try {
            int darkModeFlag;
            Class<?> layoutParamsCls = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParamsCls.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParamsCls);
            Method method = windowClass.getMethod("setExtraFlags", int.class, int.class);

            method.invoke(activity.getWindow(),
                    dark ? darkModeFlag : 0, darkModeFlag);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * isDark true asks for dark icons. statusBarColor matters only on the standard route, and
     * defaultIsDark decides whether that route adds a top padding equal to the status bar height.
     * From API 35 this applies the same fixed style as applyStatusBarStyle.
     */
    public static void setStatusBarStyle(boolean isDark, Activity activity, int statusBarColor, boolean defaultIsDark) {
        int statusHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // API 30+ (Android 11+)
                WindowInsetsController insetsController = window.getDecorView().getWindowInsetsController();
                insetsController.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                );
            } else {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
            }
            window.setStatusBarColor(activity.getResources().getColor(R.color.J));
        } else {
            // A failed height lookup also gives 0 here, so no top padding is added.
            statusHeight = (defaultIsDark ? getStatusBarHeight(activity) : 0);
            if (isSmartBarDevice()) {
                setMeizuStatusBarDarkIcon(isDark, activity);
            } else if (isMiuiRom()) {
                setMiuiStatusBarDarkIcon(isDark, activity);
            } else {
                Window window = activity.getWindow();
                // A solid statusBarColor shows only while FLAG_TRANSLUCENT_STATUS is off.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(statusBarColor);
                View decor = window.getDecorView();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // API 30+ (Android 11+)
                    WindowInsetsController insetsController = window.getInsetsController();
                    // A null controller skips the icon change; with the light-status-bar mask,
                    // appearance 0 clears just that bit.
                    if (insetsController != null) {
                        if (isDark) {
                            // Set dark icons for light background
                            insetsController.setSystemBarsAppearance(
                                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            );
                        } else {
                            // Set light icons for dark background
                            insetsController.setSystemBarsAppearance(
                                    0,
                                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            );
                        }
                    }
                } else {
                    // The three flags are cleared from the current visibility first, so a
                    // light-status-bar bit from an earlier call cannot linger, while other bits
                    // are kept. Dark icons then add light status bar and layout fullscreen; light
                    // icons add layout fullscreen and layout stable.
                    int visibility = decor.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    if (isDark) {
                        decor.setSystemUiVisibility(visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        decor.setSystemUiVisibility(visibility | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                }

                // The content frame gets statusHeight on top and bottomPadding below; its left and
                // right padding become 0.
                View contentView = decor.findViewById(android.R.id.content);
                if (contentView != null) {
                    contentView.setPadding(0, statusHeight, 0, bottomPadding);
                }
            }
        }
    }

    // The forms other callers use for the same jobs.
    public static void setStatusBarColor(boolean isDark, Activity activity, int color, boolean defaultIsDark) { setStatusBarStyle(isDark, activity, color, defaultIsDark); }
    public static void setColor(boolean isDark, Activity activity, int color, boolean defaultIsDark) { setStatusBarStyle(isDark, activity, color, defaultIsDark); }
    public static void init(Activity activity) { applyStatusBarStyle(activity); }
}
