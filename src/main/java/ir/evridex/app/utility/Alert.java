package ir.evridex.app.utility;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

/**
 * Short messages to the user: a toast, or a snackbar over a given view. The message, error and
 * success names are one job; the view names are the other.
 */
public class Alert {

    public static void showMessage(Context context, String message) {
        if (context == null || !Utils.isNotEmpty(message)) return;
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showWithView(Activity activity, View view, String message) {
        if (view == null) {
            showMessage(activity, message);
            return;
        }
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void show(Context context, String message) { showMessage(context, message); }
    public static void showAlert(Context context, String message) { showMessage(context, message); }
    public static void showError(Context context, String message) { showMessage(context, message); }
    public static void showSuccess(Context context, String message) { showMessage(context, message); }

    /** The alerts a server answer carries for the user, one per line; none shows nothing. */
    public static void showUserAlerts(Context context, String userAlerts) { showMessage(context, userAlerts); }

    public static void show(Activity activity, View view, String message) { showWithView(activity, view, message); }
}
