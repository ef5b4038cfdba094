/*
 * Opens the date picker on the due-date field's current text. On selection it writes the date key,
 * display text and millis into the activity's fields and sets reachDateChoosen, which submit
 * requires.
 */
package ir.evridex.app.activity;

import android.view.View;

import ir.evridex.app.persiandatepicker.sadFonction.DatePickerCall;

class ReachDateClickListener implements View.OnClickListener {
    final AddChecksActivity activity;

    ReachDateClickListener(AddChecksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DatePickerCall datePickerCall = new DatePickerCall(activity);
        datePickerCall.show(activity.edt_reachDate.getText().toString(),remindModel-> {
            // The error is cleared afterwards so Validator's old message disappears.
            activity.reachDateChoosen = true ;
            activity.reachDate = remindModel.getDateKey();
            activity.edt_reachDate.setText(remindModel.getDisplayText());
            activity.reachDateMillis = remindModel.getMillis();

            try {
                if (activity.edt_reachDate.getError()!=null){
                    activity.edt_reachDate.setError(null);
                }

            }catch (Exception ignore){

            }
        });
    }
}
