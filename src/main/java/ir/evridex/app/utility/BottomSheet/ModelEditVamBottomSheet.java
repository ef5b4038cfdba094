/*
 * Offers three actions for one vam reminder. Edit opens EditVamBottomSheet with the reminder and
 * the caller's image and text views. Reminder opens ReminderVamBottomSheet only when
 * Validation.hasAllPermissions passes, and otherwise opens
 * NotificationOrBatteryPermissionBottomSheet. Cancel closes the sheet. showEditVam stores the
 * model and views on the instance, and onCreateView binds the buttons before it attaches the
 * listeners that use them.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.model.VamRemindr.VamReminderModel;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Validation;

import java.util.Objects;

public class ModelEditVamBottomSheet extends BaseBottomSheet {
    protected int vamId;
    ImageView vamImage;
    TextView timeText;
    TextView dateText;
    TextView titleText;
    VamReminderModel vamReminder;
    TextView reminderText;
    View dialogView;
    LinearLayout editButton;
    LinearLayout reminderButton;
    TextView cancelButton;

    // Set Click Listeners
    private void setClickListeners() {
        editButton.setOnClickListener((View view)->     {
            EditVamBottomSheet.showEditSheet(
                    (AppCompatActivity) getActivity(),
                    vamReminder,
                    vamImage,
                    titleText,
                    dateText,
                    timeText
            );
            // This menu is closed after the edit sheet is opened, so only the edit sheet remains
            // on screen.
            getDialog().cancel();
        });
        reminderButton.setOnClickListener((View view)->     {
            if (Validation.hasAllPermissions(getActivity())) {
                ReminderVamBottomSheet.showForReminderText(
                        (AppCompatActivity) getActivity(),
                        reminderText,
                        vamReminder
                );
                // Closes only after the reminder sheet has been opened. In the permission branch
                // below, this sheet stays open behind the permission prompt.
                getDialog().cancel();

            }
            else
            {
                NotificationOrBatteryPermissionBottomSheet.showFromActivity((AppCompatActivity) getActivity());

            }

        });

        cancelButton.setOnClickListener((View view)->     {
            getDialog().cancel();

        });

    }

    public static void showEditVam(
            AppCompatActivity activity, VamReminderModel vamReminderModel, ImageView vamImage,
            TextView titleText, TextView dateText, TextView timeText, TextView reminderText
    ) {
        ModelEditVamBottomSheet bottomSheet = new ModelEditVamBottomSheet();
        // The id is copied out of the model here; the model itself is also kept for the follow-up
        // sheets.
        bottomSheet.vamId = vamReminderModel.getID();
        bottomSheet.vamImage = vamImage;
        bottomSheet.titleText = titleText;
        bottomSheet.dateText = dateText;
        bottomSheet.timeText = timeText;
        bottomSheet.reminderText = reminderText;

        bottomSheet.vamReminder = vamReminderModel;

        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    private void bindViews() {
        editButton =(LinearLayout) dialogView.findViewById(R.id.v0);
        reminderButton = (LinearLayout) dialogView.findViewById(R.id.t0);
        cancelButton = (TextView) dialogView.findViewById(R.id.J);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialogView = inflater.inflate(R.layout.I1, container, false);
        try {
           Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);
            // Binding must come first, because setClickListeners uses the button fields. In the
            // reverse order, the null fields would throw, and the catch would dismiss the sheet.
            bindViews();
            setClickListeners();
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return dialogView;
    }
}
