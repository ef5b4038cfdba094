/*
 * Wraps View.findViewById so a child view is looked up by resource id.
 */
package ir.evridex.app.utility;

import android.view.View;

public class ViewFindUtils {
    public static View findView(View v, int resId) {
        return v.findViewById(resId);
    }
}
