/*
 * Drives the device vibrator for alarms and reads whether vibration alerts are turned on. The
 * static vibrate method fires a single pulse on its own. startVibration starts a long waveform and
 * keeps the vibrator in activeVibrator, so cancelVibration must be called on the same instance to
 * stop it. isVibrationEnabled reads the "VibrationAlert" boolean preference.
 */
package ir.evridex.app.utility.SettingAlert;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import ir.evridex.app.utility.SharedPreferencesUtil;

public class Vibration {
    Context context;

    Vibrator vibrator;

    private Vibrator activeVibrator;

    public Vibration(Context context) {
        this.context = context;
    }

    /**
     * Uses VibrationEffect at default amplitude on API 26 and later, and the older millisecond
     * overload before that.
     */
    public static void vibrate(Context context, int milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }


    public void startVibration() {
        try {
            // From API 31 the default vibrator comes from VibratorManager; earlier versions get
            // the Vibrator service directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                VibratorManager vibratorManager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                vibrator = vibratorManager != null ? vibratorManager.getDefaultVibrator() : null;
            } else {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            // cancelVibration stops only this stored vibrator, so calling it before startVibration
            // does nothing.
            activeVibrator = vibrator;


            // No initial delay, 10000 ms of vibration, then no pause.
            long[] pattern = {0, 10000, 0}; // delay, vibrate, sleep
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Repeat index 0 restarts the waveform after each 10-second cycle, so
                    // vibration continues until cancelVibration.
                    if (vibrator != null)
                        vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0));
                } else {
                    if (vibrator == null)
                        return;
                    // Repeat -1 plays the pattern once, so on these versions vibration ends after
                    // about 10 seconds.
                    vibrator.vibrate(pattern, -1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void cancelVibration() {
        if (activeVibrator != null) {
            activeVibrator.cancel();
        }
    }

    /**
     * A missing value or a read error both give false, so vibration stays off unless it was saved
     * as true.
     */
    public boolean isVibrationEnabled() {
        try {
            if (SharedPreferencesUtil.readBooleanSetting(context, "VibrationAlert") != null) {
                return SharedPreferencesUtil.readBooleanSetting(context, "VibrationAlert");
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }
}
