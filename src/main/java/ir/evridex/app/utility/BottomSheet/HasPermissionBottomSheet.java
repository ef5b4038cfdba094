/*
 * Records the user's answer about the auto-start background permission as "true" or "false" under
 * permissionAutoStartBackground, then asks the permission wizard to refresh its status. Both
 * buttons save the answer, refresh when an activity reference exists, and dismiss the sheet.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.wizardPermission.WizardPermissionActivity;

import java.util.Objects;

public class HasPermissionBottomSheet extends BaseBottomSheet {

    WizardPermissionActivity permissionActivity;

    /**
     * A public no-argument constructor lets the fragment manager recreate the sheet. A recreated
     * sheet has no permissionActivity, which onCreateView makes up for.
     */
    public HasPermissionBottomSheet() {
    }

    public static void openSheet(AppCompatActivity appCompatActivity, WizardPermissionActivity permissionActivity) {
        var sheet = new HasPermissionBottomSheet();
        sheet.permissionActivity = permissionActivity;
        sheet.show(appCompatActivity.getSupportFragmentManager(),
                "alert bottom sheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.U1, container, false);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            // Falls back to the host activity when openSheet's reference is missing. The field
            // stays null if the host is some other activity.
            if (permissionActivity == null && getActivity() instanceof WizardPermissionActivity)
                permissionActivity = (WizardPermissionActivity) getActivity();
            TextView submit = v.findViewById(R.id.Yd);
            TextView doNot = v.findViewById(R.id.l6);
            var sheet = this;

            submit.setOnClickListener(view -> {
                // requireContext throws if the sheet is no longer attached when the click arrives.
                SharedPreferencesUtil.saveString(sheet.requireContext(), "permissionAutoStartBackground", "true");
                if (permissionActivity != null) permissionActivity.refreshPermissionStatus();
                dismiss();
            });

            doNot.setOnClickListener(view -> {
                SharedPreferencesUtil.saveString(sheet.requireContext(), "permissionAutoStartBackground", "false");
                // Here a failing refresh is swallowed so that dismiss still runs; in the submit
                // handler such an exception is not caught.
                try {
                    if (permissionActivity != null) permissionActivity.refreshPermissionStatus();
                } catch (Exception ignored) {
                }
                dismiss();
            });

        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), e);
            dismiss();
        }

        return v;
    }

}
