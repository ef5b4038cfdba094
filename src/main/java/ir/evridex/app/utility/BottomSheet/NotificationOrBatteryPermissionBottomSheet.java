/*
 * Shows a bottom sheet that asks the user to grant notification or battery permissions, either
 * from any activity or from one of the two add-reminder screens. The static show methods create
 * the sheet, show it, and then record the host on its fields. Showing is committed asynchronously,
 * so those fields are already set when onCreateView runs. onCreateView then hands the dialog to
 * the host, installs a back-key handler, and wires two buttons. The later button turns the
 * reminder off on whichever host is set, and the wizard button opens the permission wizard.
 */
package ir.evridex.app.utility.BottomSheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.activity.AddChecksActivity;
import ir.evridex.app.activity.VamReminder.AddVamReminderActivity;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.wizardPermission.WizardPermissionActivity;

import java.util.Objects;

public class NotificationOrBatteryPermissionBottomSheet extends BaseBottomSheet {

    TextView titleView;


    TextView laterButton;


    TextView wizardButton;

    /**
     * Used as the context for opening MainActivity when back leaves a host screen. The show
     * methods set it after calling show.
     */
    Context hostContext;
    /**
     * At most one of vamActivity and checksActivity is set, by its matching show method. They pick
     * the host-specific branch in the back handler and the later button. Both stay null when the
     * sheet is shown through showFromActivity.
     */
    AddVamReminderActivity vamActivity = null;
    AddChecksActivity checksActivity = null;

    /**
     * Host fields are assigned after show() because the sheet's views are built only later.
     * onCreateView and the listeners are the only places that read them.
     */
    public static void showFromActivity(AppCompatActivity activity) {
        NotificationOrBatteryPermissionBottomSheet bottomSheet = new NotificationOrBatteryPermissionBottomSheet();
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
        bottomSheet.hostContext = activity;
    }

    public static void showFromChecksActivity(AddChecksActivity checksActivity) {
        NotificationOrBatteryPermissionBottomSheet bottomSheet = new NotificationOrBatteryPermissionBottomSheet();
        bottomSheet.show(checksActivity.getSupportFragmentManager(), "alert bottom sheet");
        bottomSheet.checksActivity = checksActivity;
        bottomSheet.hostContext = checksActivity;

    }

    public static void showFromVamReminderActivity(AddVamReminderActivity activity) {
        NotificationOrBatteryPermissionBottomSheet bottomSheet = new NotificationOrBatteryPermissionBottomSheet();
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
        bottomSheet.vamActivity = activity;
        bottomSheet.hostContext = activity;
    }

    private void setupKeyListener() {
        NotificationOrBatteryPermissionBottomSheet self = this;
        // Only the key release is handled, so a single back press runs the branch once. Returning
        // true consumes the press so the dialog's own back handling does not also run. Other keys
        // return false and keep their default behaviour.
        Objects.requireNonNull(getDialog()).setOnKeyListener(((dialog12, keyCode, event) -> {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                // When opened from an add screen, back also leaves that screen for the main one
                if (self.checksActivity != null) {
                    // The sheet is dismissed before the host finishes, so it is not left attached
                    // to a closing activity.
                    self.dismiss();
                    self.checksActivity.finish();
                    ActivityAmination.openActivity(self.hostContext, MainActivity.class);
                } else if (self.vamActivity != null) {
                    self.dismiss();
                    self.vamActivity.finish();
                    ActivityAmination.openActivity(self.hostContext, MainActivity.class);

                } else
                    self.dismiss();

                return true;
            }
            return false;

        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.q2, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            BaseBottomSheet.configureDialog(getDialog(), false, false);
            setupKeyListener();

            this.titleView = (TextView) view.findViewById(R.id.O6);
            this.laterButton = (TextView) view.findViewById(R.id.l6);
            this.wizardButton = (TextView) view.findViewById(R.id.Yd);
            // The host receives this dialog in its permissionDialog field, and only the host
            // matching the set field is updated.
            if (this.checksActivity != null) this.checksActivity.permissionDialog = getDialog();
            else if (this.vamActivity != null) this.vamActivity.permissionDialog = getDialog();

            NotificationOrBatteryPermissionBottomSheet self = this;
            // "Later" switches off the pending reminder on the host and hides its reminder UI.
            // With no host set it only dismisses.
            this.laterButton.setOnClickListener(v -> {
                if (self.vamActivity != null) {
                    self.vamActivity.showPermissionDialog = false;
                    self.vamActivity.notificationLayout.setVisibility(View.GONE);
                } else if (self.checksActivity != null) {
                    self.checksActivity.isAlarmEnabled = false;
                    self.checksActivity.et_remind_date_layout.setVisibility(View.GONE);
                    self.checksActivity.remindingTimeChosen = true;
                    // The reminder time is set to 1,812,000 ms after now, which is 30 minutes 12
                    // seconds, and remindingTimeChosen is marked true.
                    self.checksActivity.remindingMillis = System.currentTimeMillis() + 1812000L;
                }
                self.dismiss();
            });
            // The sheet closes first, then WizardPermissionActivity starts from the fragment with
            // its own activity as the intent's context.
            this.wizardButton.setOnClickListener(v -> {
                self.dismiss();
                self.startActivity(new Intent(self.getActivity(), WizardPermissionActivity.class));
            });
        } catch (Exception ex) {
            // Any failure while building the sheet is reported and the sheet dismissed. The
            // inflated view is still returned.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), ex);
            this.dismiss();
        }
        return view;
    }

}
