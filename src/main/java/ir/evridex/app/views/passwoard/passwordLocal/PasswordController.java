/*
 * Decides whether the local password screen must be shown and, if so, opens PasswordActivity in
 * check-only mode. The static fingerprintPassed flag is shared across the whole process and lets a
 * passed fingerprint skip that screen.
 */
package ir.evridex.app.views.passwoard.passwordLocal;

import android.content.Context;
import android.content.Intent;

import ir.evridex.app.utility.CheckFingerPrint;

public class PasswordController {
    public static boolean fingerprintPassed = false;

    public static void requestPasswordIfNeeded(Context context) {
        if (!canBypassPassword(context)) {
            Intent i = new Intent(context, PasswordActivity.class);
            i.putExtra("PasswordData", "onlyCheck");
            context.startActivity(i);
        }
    }

    /**
     * Returns true when no password is stored, or when one is stored and fingerprintPassed is
     * already set.
     */
    public static boolean canBypassPassword(Context context) {
        if (!CheckFingerPrint.hasPassword(context)) return true;
        if (CheckFingerPrint.hasPassword(context) && fingerprintPassed) return true;
        return false;
    }
}
