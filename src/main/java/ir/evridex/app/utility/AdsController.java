package ir.evridex.app.utility;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad banners: no ad service is reached here, so no ad is shown and the places
 * kept for ads are hidden.
 */
public class AdsController {

    /** The ad placement the search screen asks for; none is set up. */
    public static String defaultConfig = "";

    public static void showAd(Activity activity, View icon, View card, String config) {
        card.setVisibility(View.GONE);
    }

    public static void showAds(Activity activity, View container, View banner, int categoryType) {
        container.setVisibility(View.GONE);
    }
}
