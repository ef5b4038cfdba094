package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.database.room.Sync.SyncVam;
import ir.evridex.app.model.VamRemindr.VamReminderModel;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BankControler;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.DateTime;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.NotificationReminder.NotificationReminder;

import java.util.Objects;

import java.util.ArrayList;

/**
 * Edits the bank, title and description of one loan reminder. All state comes in through plain
 * fields that showEditSheet sets before show(), not through fragment arguments.
 */
public class EditVamBottomSheet extends BaseBottomSheet {

    View rootView;
    TextView bankView, bankErrorView, titleErrorView, descriptionErrorView,
            saveButton, cancelButton, closeButton;
    EditText titleInput, descriptionInput;
    ImageView bankIcon;
    TextView titleLabel, descriptionLabel, bankLabel;
    VamReminderModel reminderModel;

    protected int reminderId;
    /**
     * Displays the sheet and initializes its fields with the current reminder model.
     *
     * @param context the activity used to show the bottom sheet and provide its FragmentManager
     * @param reminderModel the reminder model containing properties to preload into the sheet's inputs
     * @param bankIcon ImageView associated with the bank to display
     * @param titleLabel TextView that will show the reminder title when updated
     * @param descriptionLabel TextView that will show the reminder description when updated
     * @param bankLabel TextView that will show the bank name when updated
     */
    public static void showEditSheet(
            AppCompatActivity context,
            VamReminderModel reminderModel,
            ImageView bankIcon,
            TextView titleLabel,
            TextView descriptionLabel,
            TextView bankLabel
    ) {
        EditVamBottomSheet sheet = new EditVamBottomSheet();
        // The ID is copied out of the model here. The save path, however, uses
        // reminderModel.getID() throughout.
        sheet.reminderId = reminderModel.getID();
        sheet.bankIcon = bankIcon;
        sheet.titleLabel = titleLabel;
        sheet.descriptionLabel = descriptionLabel;
        sheet.bankLabel = bankLabel;
        sheet.reminderModel = reminderModel;
        sheet.show(context.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Binds the views and wires the click handlers.
     *
     * Sets click handlers for the bank selector, save, cancel, and close controls:
     * - Bank selector opens a bank picker and updates the displayed bank.
     * - Save validates the bank and title fields (showing error messages), updates the reminder model,
     *   persists the bank, title and description to the local database, updates the labels and icon,
     *   rebuilds the installment reminders, hands the reminder to SyncVam, dismisses the sheet,
     *   and shows a success alert.
     * - Cancel and close actions simply dismiss the sheet.
     */
    private void initialize() {
        bankView = rootView.findViewById(R.id.j);
        bankErrorView = rootView.findViewById(R.id.z0);
        titleInput = rootView.findViewById(R.id.z3);
        titleErrorView = rootView.findViewById(R.id.r1);
        descriptionInput = rootView.findViewById(R.id.l0);
        descriptionErrorView = rootView.findViewById(R.id.M0);
        saveButton = rootView.findViewById(R.id.s0);
        cancelButton = rootView.findViewById(R.id.J);
        closeButton = rootView.findViewById(R.id.O6);


        bankView.setOnClickListener(v -> ListBankSelectorBottomSheet.showBankSelectorWithAll(
                (AppCompatActivity) getActivity(),
                bankView,
                null,
                true
        ));

        saveButton.setOnClickListener(view -> {
            // This is an int flag: 1 means valid, and 0 means any check failed. Both checks always
            // run, so the bank and title errors can show together.
            int isValid = 1;

            if (bankView.getText().toString().length() == 0) {
                bankErrorView.setText("\u0628\u0627\u0646\u06a9 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f");
                AnimationViews.fadeInViewDown(bankErrorView, 500);
                bankView.setBackgroundResource(R.drawable.u0);
                isValid = 0;
            } else {
                bankErrorView.setVisibility(View.GONE);
                bankView.setBackgroundResource(R.drawable.w0);
                // The shared model is written field by field as each check passes. After a failed
                // save it can already hold the new bank or title, while the database still has the
                // old values.
                reminderModel.setBank(bankView.getText().toString());
            }
            if (titleInput.getText().toString().length() == 0) {
                titleErrorView.setText("\u0639\u0646\u0648\u0627\u0646 \u0648\u0627\u0645 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f");
                AnimationViews.fadeInViewDown(titleErrorView, 500);
                titleInput.setBackgroundResource(R.drawable.u0);
                isValid = 0;
            } else {
                titleErrorView.setVisibility(View.GONE);
                titleInput.setBackgroundResource(R.drawable.w0);
                reminderModel.setTitle(titleInput.getText().toString());
            }

            // The description is never validated. An empty description is stored as an empty
            // string.
            reminderModel.setDescription(descriptionInput.getText().toString());



            if (isValid == 1) {
                // The database handle is fetched and stored in the global Constant field on every
                // save.
                Constant.roomDatabase = RoomDB.getDatabase(getActivity());

                Constant.roomDatabase.getMainDao().updateVamInfo(
                        reminderModel.getBank(),
                        reminderModel.getTitle(),
                        reminderModel.getDescription(),
                        reminderModel.getID()
                );

                titleLabel.setText(reminderModel.getTitle());

                // The bank and description labels may be null and are then skipped. The title
                // label and the bank icon are used without a null check, so callers must pass
                // them.
                if (bankLabel != null)
                    bankLabel.setText(reminderModel.getBank());

                if (descriptionLabel != null)
                    descriptionLabel.setText(reminderModel.getDescription());

                bankIcon.setImageResource(BankControler.getBankLogo(reminderModel.getBank()));

                // Rebuild the notification reminders for the upcoming installments
                DateTime dt = new DateTime();
                // Existing reminders for this loan are deleted before new ones are inserted.
                // Without this, each save would add duplicate notifications.
                Constant.roomDatabase.getMainDao().deleteRemindersByVam(reminderModel.getID(), 1);
                // Only installments from the current compact date onward are read. The "/00"
                // suffix is appended to that date as is.
                ArrayList installmentItems = (ArrayList) Constant.roomDatabase.getMainDao()
                        .getInstallmentsFromDate(reminderModel.getID(), dt.getCompactDate() + "/00", 0, 200);
                Constant.roomDatabase.getMainDao().insertReminders(NotificationReminder.createInstallmentReminders(installmentItems, reminderModel));

                new SyncVam(getActivity()).markDeleted(reminderModel.getID());

                dismiss();
                Alert.showSuccess(getActivity(), "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f.");
            }


        });

        cancelButton.setOnClickListener(view -> dismiss());
        closeButton.setOnClickListener(view -> dismiss());



    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initialize() must run before the watchers and setText calls, because it binds the views
        // they use. The current values are loaded last.
        rootView = inflater.inflate(R.layout.H1, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);
            initialize();

            AnimationViews.applyFocusStyle(descriptionInput);
            AnimationViews.setupClearButton(titleInput);
            AnimationViews.setupClearButton(descriptionInput);
            AnimationViews.attachErrorWatcher(titleInput, false, titleErrorView);
            AnimationViews.attachErrorWatcher(bankView, true, bankErrorView);
            AnimationViews.attachErrorWatcher(descriptionInput, false, descriptionErrorView);

            bankView.setText(reminderModel.getBank());
            titleInput.setText(reminderModel.getTitle());
            descriptionInput.setText(reminderModel.getDescription());


        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return rootView;
    }
}
