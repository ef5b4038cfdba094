/*
 * Each helper gets the InputMethodManager from the activity and skips the keyboard call when it is
 * null, but still changes focus.
 */
package ir.evridex.app.utility;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows or hides the soft keyboard for a field. */
public class KeyboardControl {

    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Focus is cleared only after the hide call, which uses the view's window token.
        view.clearFocus();
    }

    public static void showKeyboard(View view, Activity activity) {
        // Focus comes first because showSoftInput acts on the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
