package ir.evridex.app.utility;

import android.app.Activity;
import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/** Dialog builders and small helpers of the older screens; each calls the helper that does the job. */
public class DialogUtils {

    public static MaterialDialog.Builder createBuilder(Context context) {
        return sad24Dialog.createBuilder(context);
    }

    /** A builder for a waiting dialog: an indeterminate progress that cannot be cancelled by a tap outside. */
    public static MaterialDialog.Builder createProgressBuilder(Context context) {
        return createBuilder(context).progress(true, 0).canceledOnTouchOutside(false);
    }

    public static String normalize(String text) {
        return Utils.normalizeDigits(text);
    }

    public static void showHeader(Activity activity, String title, String mode) {
        Utils.setupToolbar(activity, title, mode);
    }

    public static boolean hasCamera() {
        return AppUtils.isCameraAvailable();
    }
}
