/*
 * Static connectivity helpers built on ConnectivityManager. One checks network availability and
 * can show an offline toast; the other checks for a VPN and shows an alert sheet when one is
 * active and Constant.isNetworkEnabled is set. checkConnection only forwards to the VPN warning.
 */
package ir.evridex.app.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.utility.BottomSheet.AlertBottomSheet;

public class Internet {

    public static boolean isNetworkAvailable(boolean showMessage) {
        boolean out = true;

        try {
            // Uses the application context, so no Activity is needed.
            Context context = myApp.appContext;
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = null;
            if (connectivityManager != null)
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            // Online means an active network that is connected or connecting and also available.
            out = (activeNetworkInfo != null
                    && activeNetworkInfo.isConnectedOrConnecting()
                    && activeNetworkInfo.isAvailable());


            if (!out && showMessage)
                Utils.showToast(context.getString(R.string.c));

        } catch (Exception e) {
            // Any exception counts as online, so callers see true.
            out = true;
        }
        return (out);
    }


    public static void showVpnWarning(Context context) {
        try {
            if (isVpnActive(context) && Constant.isNetworkEnabled) {

                // The context is cast to AppCompatActivity; any other context throws, and the
                // empty catch absorbs it.
                AlertBottomSheet.showAlertSheet((AppCompatActivity) context, "اخطار", "فیلتر شکن (VPN) شما فعال است! و این ممکن است باعث اختلال در عملیات استعلام شود،لطفا قبل از استعلام فیلترشکن خود را غیرفعال نمایید.");
                Constant.isNetworkEnabled = true;
            }

            // The flag ends up true whether or not the warning was shown.
            Constant.isNetworkEnabled = true;
        } catch (Exception e) {

        }

    }

    public static boolean isVpnActive(Context thisClass) {
        ConnectivityManager cm = (ConnectivityManager) thisClass
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The TYPE_VPN lookup returns null when no VPN network exists, which counts as inactive.
        NetworkInfo vpnInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        boolean active = vpnInfo != null && vpnInfo.isConnectedOrConnecting();
        return active;
    }

    public static void checkConnection(Context context) { showVpnWarning(context); }
}
