package ir.evridex.app.utility;

import android.widget.ImageView;

/** Shows the icon of a service that is switched off in grey. */
public class DisableImageColor {

    public static void grayOut(ImageView view) {
        Utils.setGrayscale(view);
        view.setImageAlpha(128);
    }

    public static void applyTo(ImageView view) {
        grayOut(view);
    }

    /** Undoes grayOut, for a row that is bound again to a service that is on. */
    public static void restore(ImageView view) {
        view.clearColorFilter();
        view.setImageAlpha(255);
    }
}
