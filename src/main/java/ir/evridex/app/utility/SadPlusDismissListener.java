/*
 * On click, stores true under "showDialogSadPlus" in preferences and then dismisses the shared
 * sad24Dialog dialog; the context field must be set beforehand.
 */
package ir.evridex.app.utility;

import android.content.Context;
import android.view.View;

class SadPlusDismissListener implements View.OnClickListener {
    Context context;

    @Override
    public void onClick(View view) {
        SharedPreferencesUtil.saveBoolean(context, "showDialogSadPlus", Boolean.TRUE);
        sad24Dialog.dialog.dismiss();
    }
}
