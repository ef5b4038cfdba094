/*
 * Shows a titled confirmation sheet for the reminder-details screen. The title and message come
 * from fields set by showVamSheet. The close and dismiss buttons only close the sheet, while
 * confirm calls resetAndSync on a VamReminderDetailsActivity and then closes.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.evridex.app.R;
import ir.evridex.app.activity.VamReminder.VamReminderDetailsActivity;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

public class ConfirmationVamBottomSheet extends BaseBottomSheet {
    TextView titleView;
    TextView messageView;
    TextView dismissButton;
    TextView closeButton;
    TextView confirmButton;
    VamReminderDetailsActivity activity;
    protected String titleText;
    protected String messageText;

    /**
     * Values are put straight into fields rather than passed as arguments. After re-creation the
     * activity field is null, and confirm takes the hosting activity instead.
     */
    public static void showVamSheet(VamReminderDetailsActivity activity, String title, String message) {
        ConfirmationVamBottomSheet bottomSheet = new ConfirmationVamBottomSheet();
        bottomSheet.titleText = title;
        bottomSheet.activity = activity;
        bottomSheet.messageText = message;
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.u1, container, false);

        try {

            // If there is no dialog, requireNonNull throws and the catch reports the error and
            // dismisses the sheet before any button is wired.
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            closeButton = view.findViewById(R.id.O6);
            dismissButton = view.findViewById(R.id.l6);
            confirmButton = view.findViewById(R.id.Yd);

            titleView = view.findViewById(R.id.di);
            messageView = view.findViewById(R.id.K7);
            // set text
            titleView.setText(titleText);
            messageView.setText(messageText);


            closeButton.setOnClickListener(v -> dismiss());
            dismissButton.setOnClickListener(v -> dismiss());
            confirmButton.setOnClickListener(v -> {
                // The stored activity is used first; if it is missing, the hosting activity is
                // taken only when it is a VamReminderDetailsActivity.
                if (activity == null && getActivity() instanceof VamReminderDetailsActivity) {
                    activity = (VamReminderDetailsActivity) getActivity();
                }
                if (activity != null) {
                    activity.resetAndSync();
                }
                // Runs whether or not an activity was found, so confirm always closes the sheet.
                dismiss();
            });
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }

        return view;
    }



}
