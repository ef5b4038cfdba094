/*
 * Static checks for biometric unlock: whether the user turned it on in preferences, and whether
 * the device can authenticate with a weak biometric or the screen lock and has fingerprint
 * hardware. hasPassword reports whether an app password is stored.
 */
package ir.evridex.app.utility;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import androidx.biometric.BiometricManager;

import java.util.Objects;

public class CheckFingerPrint {
  public static boolean isFingerprintEnabled(Context ctx) {

    // True only when the "FingerPrintApp" preference is exactly "true"; the null test runs first
    // so the later equals calls never run on null.
    return SharedPreferencesUtil.getString(ctx, "FingerPrintApp") != null &&
            !Objects.equals(SharedPreferencesUtil.getString(ctx, "FingerPrintApp"), "-1") &&
            SharedPreferencesUtil.getString(ctx, "FingerPrintApp").equals("true");
  }

  public static boolean canUseBiometric(Context context) {
    try {
      BiometricManager biometricManager = BiometricManager.from(context);
      // Both checks must pass: BiometricManager must report BIOMETRIC_SUCCESS, and on API 23 and
      // above the fingerprint service must report hardware. Below API 23, and on any exception,
      // the result is false.
      int authResult = biometricManager.canAuthenticate(
              BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
      if (authResult != BiometricManager.BIOMETRIC_SUCCESS) {
        return false;
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Android Marshmallow (API 23) or higher
        FingerprintManager fingerprintManager =
                (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (!fingerprintManager.isHardwareDetected()) {
          return false;
        }
        return true;
      }
    } catch (Exception e) {
    }

    return false;
  }

  /**
   * True when the stored password is non-null and non-empty.
   */
  public static boolean hasPassword(Context ctx) {
    if (PasswordManager.getPassword(ctx) == null) {
      return false;
    } else {
      return !PasswordManager.getPassword(ctx).equals("");
    }
  }

  public static boolean isEnabled(Context ctx) { return isFingerprintEnabled(ctx); }
  public static boolean isSupported(Context context) { return canUseBiometric(context); }
}
