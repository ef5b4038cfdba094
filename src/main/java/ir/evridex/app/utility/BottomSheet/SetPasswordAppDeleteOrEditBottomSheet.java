/*
 * Menu sheet that lets the user choose between changing and deleting the app password, or cancel.
 * Each option opens the matching sheet and then dismisses this one. The SettingActivity passed to
 * show is forwarded only to the delete sheet, which uses it to refresh the settings label after
 * deletion.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.activity.SettingActivity;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.Objects;

public class SetPasswordAppDeleteOrEditBottomSheet extends BaseBottomSheet {
    /**
     * Held only so it can be passed to SetPasswordAppDeleteBottomSheet; it stays null unless show
     * supplies it.
     */
    SettingActivity settingActivity = null;

    public static void show(AppCompatActivity activity, SettingActivity settingActivity) {
        SetPasswordAppDeleteOrEditBottomSheet deleteOrEditBottomSheet = new SetPasswordAppDeleteOrEditBottomSheet();
        deleteOrEditBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
        deleteOrEditBottomSheet.settingActivity = settingActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.K2, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            configureDialog(getDialog(), true, true);

            // Marks the security flow as shown, under the same preference key the other password
            // sheets write.
            SharedPreferencesUtil.saveString(getActivity(), "ShowFirstSetSecurity", "true");


            LinearLayout deletePassword = view.findViewById(R.id.E7);
            LinearLayout modifyPassword = view.findViewById(R.id.g8);
            TextView cancelOperation = view.findViewById(R.id.O6);


            cancelOperation.setOnClickListener(v -> {
                dismiss();
            });


            // The next sheet is shown before this one is dismissed, while getActivity still
            // returns the host it needs.
            modifyPassword.setOnClickListener(v -> {
                SetPasswordAppEditBottomSheet.show((AppCompatActivity) getActivity());
                dismiss();
            });
            deletePassword.setOnClickListener(v -> {
                SetPasswordAppDeleteBottomSheet.show((AppCompatActivity) getActivity(), settingActivity);
                dismiss();
            });

        } catch (Exception ex) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), ex);
            dismiss();

        }
        return view;
    }
}
