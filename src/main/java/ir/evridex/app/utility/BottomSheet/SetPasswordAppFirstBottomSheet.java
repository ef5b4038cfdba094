/*
 * Introductory sheet that invites the user to set an app password. On creation it records the
 * first-security preference. The confirm button dismisses this sheet and opens
 * SetPasswordAppBottomSheet through showWithMode with false, while the close and cancel buttons
 * only dismiss.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.utility.BottomSheet.setPassword.SetPasswordAppBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.Objects;

public class SetPasswordAppFirstBottomSheet extends BaseBottomSheet {


    public static void show(AppCompatActivity activity) {
        SetPasswordAppFirstBottomSheet bottomSheet = new SetPasswordAppFirstBottomSheet();
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.M2, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            configureDialog(getDialog(), true, true);

            // Written each time the view is created, so showing the sheet once is enough to set
            // the flag.
            SharedPreferencesUtil.saveString(getActivity(), "ShowFirstSetSecurity", "true");


            TextView cancelOperation = view.findViewById(R.id.O6);
            TextView openFirstSheetSecurity = view.findViewById(R.id.Yd);
            TextView cancelFirstSheetSecurity= view.findViewById(R.id.l6);

            cancelOperation.setOnClickListener(v -> {
                dismiss();
            });
            cancelFirstSheetSecurity.setOnClickListener(v -> {
                dismiss();
            });

            // dismiss is called first, yet getActivity on the next line still returns the host,
            // because dismiss only schedules removal of the fragment.
            openFirstSheetSecurity.setOnClickListener(v -> {
                dismiss();
                SetPasswordAppBottomSheet.showWithMode((AppCompatActivity) getActivity(), false);
            });


        } catch (Exception ex) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), ex);
            dismiss();

        }
        return view;
    }


}
