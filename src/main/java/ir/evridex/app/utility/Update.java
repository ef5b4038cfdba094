package ir.evridex.app.utility;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.utility.BottomSheet.UpdateBottomSheet;

public class Update {

    public static boolean updateEnabled = true;
    public static int updateMode = 2;
    public static boolean noUpdate = false;

    //show update version dialog
    public static void showUpdateDialog(String updateStatus, Context context, String text) {
        // updateStatus must not be null. Any value other than the three handled ones does nothing. context
        // must be an AppCompatActivity, or the cast throws ClassCastException.
        if (updateStatus.equals("no_update")) {
            noUpdate = true;
        } else {
            if (updateStatus.equals("last_update"))
                UpdateBottomSheet.showUpdate((AppCompatActivity) context, text, false);
            else if (updateStatus.equals("forc_update"))
                UpdateBottomSheet.showUpdate((AppCompatActivity) context, text, true);
        }
    }

    //check for new version of app
    public static void checkUpdate(int lastVersion, int forcVersion, String text, Context context) {

        // The forced check comes first and the comparison is strict. For example, forcVersion 80
        // shows the forced sheet even when lastVersion is 90, while forcVersion 79 with
        // lastVersion 80 shows the optional one.
        if (79 < forcVersion) {
            showUpdateDialog("forc_update", context, text);
        } else if (79 < lastVersion) {
            showUpdateDialog("last_update", context, text);
        }
    }

    public static void showDialog(int lastVersion, int forcVersion, String text, Context context) {
        checkUpdate(lastVersion, forcVersion, text, context);
    }
}
