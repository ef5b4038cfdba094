/*
 * Shared base for activities that handle cheque reminders: it opens AddChecksActivity to add or
 * edit a reminder, dials a phone number, and offers two confirmation dialogs that change a
 * reminder's status or delete it. Changes are written through a RemindercheckDBhelper built on
 * myApp.databaseHandler.context, after which onDataChanged, empty here, lets subclasses react;
 * deletion also resets alarms. Both dialogs come from sad24Dialog, share button and text view ids,
 * and, when given a ReminderShowActivity, tell it to drop the reminder once the user confirms.
 */
package ir.evridex.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;

import ir.evridex.app.R;
import ir.evridex.app.database.RemindercheckDBhelper;
import ir.evridex.app.database.room.Sync.SyncAll;
import ir.evridex.app.database.room.Sync.SyncReminder;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Alarms;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.utility.sad24Dialog;
import ir.evridex.app.views.main.MainActivity;

public abstract class BaseReminderActivity extends BaseDrawerActivity {
    /**
     * Four entries, the same count as confirmMessages; protected so subclasses can read them.
     */
    protected static String[] statusNames = {"\u067e\u0627\u0633 \u0634\u062f", "\u0628\u0631\u06af\u0634\u062a \u062e\u0648\u0631\u062f", "\u062e\u0631\u062c \u0634\u062f", "\u0645\u0633\u062a\u0631\u062f \u0634\u062f"};
    /**
     * Indexed by newState in showStatusChangeDialog, so a valid new state is 0 to 3; any other
     * value throws ArrayIndexOutOfBoundsException before the dialog is shown.
     */
    private static String[] confirmMessages = {"\u0686\u06a9 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062f\u0631 \u062f\u0633\u062a\u0647 \u0686\u06a9\u200c\u0647\u0627\u06cc \u067e\u0627\u0633 \u0634\u062f\u0647 \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc \u0634\u0648\u062f\u061f", "\u0686\u06a9 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062f\u0631 \u062f\u0633\u062a\u0647 \u0686\u06a9\u200c\u0647\u0627\u06cc \u0628\u0631\u06af\u0634\u062a \u062e\u0648\u0631\u062f\u0647 \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc \u0634\u0648\u062f\u061f", "\u0686\u06a9 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062f\u0631 \u062f\u0633\u062a\u0647 \u0686\u06a9\u200c\u0647\u0627\u06cc \u062e\u0631\u062c \u0634\u062f\u0647 \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc \u0634\u0648\u062f\u061f", "\u0686\u06a9 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062f\u0631 \u062f\u0633\u062a\u0647 \u0686\u06a9\u200c\u0647\u0627\u06cc \u0645\u0633\u062a\u0631\u062f \u0634\u062f\u0647 \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc \u0634\u0648\u062f\u061f"};

    public long backPressedTime;
    public int exitDelay2=2000;
    public String exitMessage2="\u062c\u0647\u062a \u062e\u0631\u0648\u062c \u0627\u0632 \u0633\u0627\u062f\u06f2\u06f4 \u062f\u0648\u0628\u0627\u0631\u0647 \u0628\u0627\u0632\u06af\u0634\u062a \u0631\u0627 \u0644\u0645\u0633 \u0646\u0645\u0627\u06cc\u06cc\u062f.";

    /**
     * Starts AddChecksActivity without extras, which is what separates adding from the IsEdit path
     * in editReminder.
     */
    public void addReminder() {
        startActivity(new Intent(this, AddChecksActivity.class));
        ActivityAmination.applyTransition(this);
    }

    public void dialPhone(String phone) {

        try {
            // The number is trimmed and prefixed with tel:, so " 0912 " becomes tel:0912; a null
            // phone throws from trim() and is caught below like any failure to start the dialer.
            startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone.trim())));
            ActivityAmination.applyTransition(this);
        } catch (Exception e) {
            e.printStackTrace();

            // On failure the stack trace is printed and a short toast is shown instead of letting
            // the exception escape.
            Toast.makeText(BaseReminderActivity.this, "\u062a\u0644\u0641\u0646 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empty hook called by editReminder, deleteReminder and updateStatus; subclasses override it
     * to react to a change.
     */
    public void onDataChanged() {
    }

    public void editReminder(ReminderCheckModel reminderCheckModel, ReminderShowActivity reminderShowActivity) {
        Intent intent = new Intent(BaseReminderActivity.this, AddChecksActivity.class);
        // IsEdit=true plus the model under ReminderModel tell AddChecksActivity to edit; putExtra
        // accepting the model requires ReminderCheckModel to be Serializable or Parcelable.
        intent.putExtra("IsEdit", true);
        intent.putExtra("ReminderModel", reminderCheckModel);
        startActivity(intent);
        ActivityAmination.applyTransition(this);
        // onDataChanged runs right after launching the editor, before anything has been saved
        // there.
        onDataChanged();
        // Only a non-null ReminderShowActivity gets silenceAlarm(false); other callers pass null.
        if (reminderShowActivity != null) {
            reminderShowActivity.silenceAlarm(false);
        }
    }

    /**
     * The row is deleted first, then subclasses are notified, and the alarm reset comes last,
     * after the reminder is gone from the database.
     */
    public void deleteReminder(ReminderCheckModel reminderCheckModel) {
        RemindercheckDBhelper remindercheckDBhelper = new RemindercheckDBhelper(myApp.databaseHandler.context);
        remindercheckDBhelper.deleteReminder(reminderCheckModel);
        onDataChanged();
        new Alarms(this).resetAlarms();
    }

    public void updateStatus(ReminderCheckModel reminderCheckModel, int status, String comment) {
        RemindercheckDBhelper remindercheckDBhelper = new RemindercheckDBhelper(myApp.databaseHandler.context);


        // The passed model is changed in place before it is written, so callers holding the same
        // object see the new status and comment even if the write fails; alarms are not reset
        // here.
        reminderCheckModel.setStatus(status);
        reminderCheckModel.setComment(comment);
        remindercheckDBhelper.updateReminder(reminderCheckModel);
        onDataChanged();
    }

    /**
     * Builds a dialog from layout l3 that the back key and outside taps cannot dismiss, so only
     * its two buttons close it; confirming stores newState and the typed comment.
     */
    public void showStatusChangeDialog(ReminderCheckModel reminderCheckModel, int newState, ReminderShowActivity reminderShowActivity) {
        final MaterialDialog dialog = sad24Dialog.createBuilder(this).customView(R.layout.l3, false).cancelable(false).canceledOnTouchOutside(false).build();
        // The transparent window background lets only the layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Here O5 is the confirm button and H5 cancels; showDeleteDialog wires the same ids the
        // other way round.
        Button confirmButton = (Button) dialog.getCustomView().findViewById(R.id.O5);
        Glide.with(this).load(getResources().getDrawable(R.drawable.q2)).into((ImageView) dialog.getCustomView().findViewById(R.id.b8));
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The comment is read when the button is pressed, so whatever is in Oa at that
                // moment is stored.
                EditText editText = (EditText) dialog.getCustomView().findViewById(R.id.Oa);
                BaseReminderActivity.this.updateStatus(reminderCheckModel, newState, editText.getText().toString());
                // After the local update, the reminder id goes to SyncReminder.markDeleted and a
                // fresh SyncAll is reinitialized before startSync, both built on the button's
                // context.
                SyncReminder syncReminder = new SyncReminder(view.getContext());
                syncReminder.markDeleted(reminderCheckModel.getId());
                SyncAll syncAll = new SyncAll(view.getContext());
                syncAll.reinitialize();
                syncAll.startSync();
                dialog.dismiss();
                // The dialog is dismissed before the optional ReminderShowActivity drops the
                // reminder from its display.
                if (reminderShowActivity != null) {
                    reminderShowActivity.removeReminder(reminderCheckModel);
                }
            }
        });
        ((Button) dialog.getCustomView().findViewById(R.id.H5)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Cancelling only shows a long toast and closes the dialog; the reminder stays
                // unchanged.
                Toast.makeText(BaseReminderActivity.this.getApplicationContext(), "\u0639\u0645\u0644\u06cc\u0627\u062a \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc \u0686\u06a9 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0644\u063a\u0648 \u06af\u0631\u062f\u06cc\u062f.", Toast.LENGTH_LONG).show();

                dialog.dismiss();
            }
        });
        TextView textView = (TextView) dialog.getCustomView().findViewById(R.id.Y7);
        TextView textView2 = (TextView) dialog.getCustomView().findViewById(R.id.c8);
        textView.setText(confirmMessages[newState]);
        textView2.setText("\u062a\u063a\u06cc\u06cc\u0631 \u0648\u0636\u0639\u06cc\u062a \u0686\u06a9");
        confirmButton.setText("\u0628\u0644\u0647");
        ((Button) dialog.getCustomView().findViewById(R.id.H5)).setText("\u062e\u06cc\u0631");
        dialog.show();
    }

    /**
     * Confirms deletion with a dialog from layout n3 that only its buttons can close; gotoHome
     * decides whether confirming also opens MainActivity and finishes this activity.
     */
    public void showDeleteDialog(ReminderCheckModel reminderCheckModel, boolean gotoHome, ReminderShowActivity reminderShowActivity) {
        final MaterialDialog dialog = sad24Dialog.createBuilder(this).customView(R.layout.n3, false).cancelable(false).canceledOnTouchOutside(false).build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imageView = (ImageView) dialog.getCustomView().findViewById(R.id.b8);
        Glide.with(this).load(getResources().getDrawable(R.drawable.u2)).into(imageView);
        Button cancelButton = (Button) dialog.getCustomView().findViewById(R.id.O5);
        Button deleteButton = (Button) dialog.getCustomView().findViewById(R.id.H5);

        deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The id is read before deleteReminder so resolveRecord still gets it after the
                // row is removed.
                int id = reminderCheckModel.getId();
                BaseReminderActivity.this.deleteReminder(reminderCheckModel);
                // Unlike a status change, deletion calls resolveRecord on SyncReminder and starts
                // no SyncAll run.
                new SyncReminder(BaseReminderActivity.this).resolveRecord(id);
                dialog.dismiss();
                if (gotoHome) {
                    Intent intent = new Intent(BaseReminderActivity.this, MainActivity.class);
                    BaseReminderActivity.this.startActivity(intent);
                    // finish() ends this activity after MainActivity is started, so it is not left
                    // on the back stack.
                    BaseReminderActivity.this.finish();
                    ActivityAmination.applyTransition(BaseReminderActivity.this);
                }
                // This still runs when gotoHome is true, since finish() does not stop the rest of
                // the handler.
                if (reminderShowActivity != null) {
                    reminderShowActivity.removeReminder(reminderCheckModel);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Cancel only dismisses; nothing is deleted.
                dialog.dismiss();
            }
        });
        TextView textView = (TextView) dialog.getCustomView().findViewById(R.id.Y7);
        TextView textView2 = (TextView) dialog.getCustomView().findViewById(R.id.c8);
        textView.setText("\u062a\u0648\u062c\u0647! \u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u0686\u06a9 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f");
        textView2.setText("\u062d\u0630\u0641 \u0686\u06a9");
        cancelButton.setText("\u062e\u06cc\u0631");
        deleteButton.setText("\u0628\u0644\u0647");
        dialog.show();
    }
}
