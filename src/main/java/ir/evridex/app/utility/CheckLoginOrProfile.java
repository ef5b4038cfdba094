/*
 * Profile checks read from preferences. A profile counts as complete only with a non-empty mobile,
 * first name and last name, non-zero city and province ids, and a national code that is neither
 * empty nor "0".
 */
package ir.evridex.app.utility;

import android.content.Context;

public class CheckLoginOrProfile {
  public static boolean isProfileComplete(Context ctx) {
    if (SharedPreferencesUtil.getString(ctx, "mobile") == null) {
      return false;
    }
    if (SharedPreferencesUtil.getString(ctx, "mobile").equals("")) {
      return false;
    }
    // Each null test comes before the equals or == 0 on the same key. Short-circuiting therefore
    // keeps equals off null and avoids unboxing a null Integer.
    if (SharedPreferencesUtil.getString(ctx, "firstName") == null || SharedPreferencesUtil.getString(ctx, "lastName") == null
            || SharedPreferencesUtil.getString(ctx, "firstName").equals("") || SharedPreferencesUtil.getString(ctx, "lastName").equals("")
            || SharedPreferencesUtil.getInteger(ctx, "cityId") == null
            || SharedPreferencesUtil.getInteger(ctx, "provinceId") == null
            || SharedPreferencesUtil.getInteger(ctx, "cityId") == 0

            || SharedPreferencesUtil.getInteger(ctx, "provinceId") == 0
    ) {
      return false;
    }
    if (SharedPreferencesUtil.getString(ctx, "nationalCode") == null) {
      return false;
    }
    if (SharedPreferencesUtil.getString(ctx, "nationalCode").equals("")) {
      return false;
    }
    if (SharedPreferencesUtil.getString(ctx, "nationalCode").equals("0")) {
      return false;
    }
    return true;
  }

  /**
   * True when the mobile preference is set and non-empty.
   */
  public static boolean hasMobile(Context ctx) {
    if (SharedPreferencesUtil.getString(ctx, "mobile") == null) {
      return false;
    } else {
      return !SharedPreferencesUtil.getString(ctx, "mobile").equals("");
    }
  }
}
