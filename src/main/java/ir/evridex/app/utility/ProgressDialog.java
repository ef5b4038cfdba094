/*
 * Shows and dismisses one full-screen Dialog built from R.layout.q3, in either a cancelable or a
 * non-cancelable form. Each show method creates a new Dialog and stores it in the shared field,
 * which hide and isShowing then read. Exceptions are logged under the "Exception" tag and are not
 * rethrown.
 */
package ir.evridex.app.utility;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;

import ir.evridex.app.R;

public class ProgressDialog {
    /**
     * Null until a show method runs, and null again after hide dismisses it. Each show call
     * overwrites the field, so hide reaches only the latest dialog.
     */
    Dialog dialog;

    public void hide() {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            Log.i("Exception", "ProgressDialog hide Exception", e);
        }
    }

    public boolean isShowing() {
        // Covers both the never-shown and the already-hidden states.
        if (dialog == null) {
            return false;
        }
        return dialog.isShowing();
    }

    public void show(Context context) {
        try {
            dialog = new Dialog(context);
            dialog.setContentView(R.layout.q3);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawableResource(R.color.A);
            dialog.setCancelable(true);
            dialog.getWindow().getAttributes().windowAnimations = io.github.yavski.fabmenu.R.style.a;

            int width = Utils.getScreenHeight(context);
            int height = Utils.getScreenWidth(context);

            // setLayout takes width first, so the value from getScreenWidth goes first, despite
            // the local variable names.
            dialog.getWindow().setLayout(height, width);
            dialog.show();
        } catch (Exception e) {
            Log.i("Exception", "ProgressDialog show Exception", e);
        }
    }

    public void showNonCancelable(Context context) {
        try {
            dialog = new Dialog(context);
            dialog.setContentView(R.layout.q3);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawableResource(R.color.A);
            dialog.setCancelable(false);
            dialog.getWindow().getAttributes().windowAnimations = io.github.yavski.fabmenu.R.style.a;

            int width = Utils.getScreenHeight(context);
            int height = Utils.getScreenWidth(context);

            dialog.getWindow().setLayout(height, width);
            dialog.show();
        } catch (Exception e) {
            Log.i("Exception", "ProgressDialog show Exception", e);
        }

    }
}
