/*
 * Returns whether confirmation is needed from the "needConfirmation" string setting: only the
 * exact value "false" gives false, and a missing value, "true" or any other text gives true.
 */
package ir.evridex.app.views.main.init;

import android.content.Context;

import ir.evridex.app.utility.SharedPreferencesUtil;

public class Confirmation {

    public static boolean needsConfirmation(Context activity) {
        if (SharedPreferencesUtil.readStringSetting(activity, "needConfirmation") == null) {
            return true;
        } else if (SharedPreferencesUtil.readStringSetting(activity, "needConfirmation").equals("true")) {
            return true;
        } else return !SharedPreferencesUtil.readStringSetting(activity, "needConfirmation").equals("false");
    }


}
