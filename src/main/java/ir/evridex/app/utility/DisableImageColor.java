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
}
