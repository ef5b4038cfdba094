/*
 * Opens this app's page in one of four store apps chosen by an integer code, or sends the user to
 * a store's rating screen, calling FirebaseAnalytic.sendEvent with a per-action name before each
 * attempt. Each method builds a VIEW or EDIT intent for a store URI scheme carrying the package
 * name. When starting it fails, the fallback is a web page in a custom tab, another store's flow,
 * or a toast. Fallbacks chain: the rating paths for codes 2 and 3 fall back to the code 1 rating
 * path, which falls back to openInPlayStore.
 */
package ir.evridex.app.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;

public class Market {


    /**
     * The intent is pinned to the store's package so only that app can handle it; if it is not
     * installed, startActivity throws and the store's web page opens instead.
     */
    public static void openInCafeBazaar(Context context) {
        FirebaseAnalytic.sendEvent("Open_App_cafeBazaar", context);
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("bazaar://details?id=" + context.getPackageName()));
            Intent intent = i;
            intent.setPackage("com.farsitel.bazaar");
            context.startActivity(intent);
        } catch (Exception e) {
            Constant.openCustomTab("https://cafebazaar.ir/app/" + context.getPackageName(), context);
        }
    }

    /**
     * Has no fallback: a failure to start the activity is ignored, so nothing visible happens.
     * FLAG_ACTIVITY_NO_HISTORY keeps the store screen out of the history stack once the user
     * leaves it.
     */
    public static void openInJoobin(Context context) {
        FirebaseAnalytic.sendEvent("Open_App_Joobin", context);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.setData(Uri.parse("jhoobin://search?q=" + context.getPackageName()));
            context.startActivity(intent);

        } catch (Exception ex) {
        }
    }


    public static void openInMyket(Context context) {
        FirebaseAnalytic.sendEvent("Open_App_Myket", context);
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.setData(Uri.parse("myket://download/" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e) {

            Constant.openCustomTab("https://myket.ir/app/" + context.getPackageName(), context);
        }
    }

    public static void openInPlayStore(Context context) {
        FirebaseAnalytic.sendEvent("Open_App_play", context);
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (Exception e) {
            Toast.makeText(context, "هیچ مارکتی روی گوشی شما نصب نیست", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Codes 1 to 4 select a store, and any other value, such as 0, opens a fixed vendor web page.
     * marketName is unboxed for each comparison, so a null code throws NullPointerException.
     */
    static public void openAppInStore(Integer marketName, Context context) {
        if (marketName == 1)
            Market.openInCafeBazaar(context);
        else if (marketName == 2)
            Market.openInMyket(context);
        else if (marketName == 3)
            Market.openInJoobin(context);
        else if (marketName == 4)
            Market.openInPlayStore(context);
        else
            Constant.openCustomTab("https://vendor.example/app/", context);

    }

    /**
     * Unknown codes fall back to the code 1 rating flow; code 4 reuses openInPlayStore, since no
     * separate rating method exists for it here.
     */
    public static void rateApp(Context context, int marketName) {
        if (marketName == 1)
            Market.rateInCafeBazaar(context);
        else if (marketName == 2)
            Market.rateInMyket(context);
        else if (marketName == 3)
            Market.rateInJoobin(context);
        else if (marketName == 4)
            Market.openInPlayStore(context);
        else
            Market.rateInCafeBazaar(context);
    }

    public static void rateInCafeBazaar(Context context) {
        FirebaseAnalytic.sendEvent("Star_App_cafebazaar", context);
        try {
            // Uses ACTION_EDIT with the same details URI, pinned to the store package; if that
            // fails, control falls through to openInPlayStore.
            Intent rateIntent = new Intent(Intent.ACTION_EDIT);
            rateIntent.setData(Uri.parse("bazaar://details?id=" + context.getPackageName()));
            rateIntent.setPackage("com.farsitel.bazaar");
            context.startActivity(rateIntent);
        } catch (Exception e) {
            openInPlayStore(context);
        }
    }

    public static void rateInJoobin(Context context) {
        FirebaseAnalytic.sendEvent("Star_App_Joobin", context);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            intent.setData(Uri.parse("jhoobin://comment?q=" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e) {
            rateInCafeBazaar(context);
        }
    }

    public static void rateInMyket(Context context) {
        FirebaseAnalytic.sendEvent("Star_App_myket", context);

        try {
            String url = "myket://comment?id=" + context.getPackageName();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            rateInCafeBazaar(context);
        }
    }
}
