/*
 * Click handler that dismisses the dialog held in sad24Dialog's static field.
 */
package ir.evridex.app.utility;

import android.view.View;

//بستن دیالوگ
class DialogDismissListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        sad24Dialog.dialog.dismiss();
    }
}
