/*
 * Bottom sheet asking the user to sign in. The confirm button opens LoginActivity and then closes
 * the sheet, while the decline and close buttons only close it. showRegisterSheet creates and
 * shows a new instance on the activity's fragment manager. onCreateView wires the three buttons,
 * and if anything fails it reports the exception and dismisses the sheet.
 */
package ir.evridex.app.utility.BottomSheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

public class RegisterBottomSheet extends BaseBottomSheet {

    /**
     * Show alert bottom sheet
     *
     * @param activity AppCompatActivity
     */
    public static void showRegisterSheet(AppCompatActivity activity) {
        RegisterBottomSheet alertBottomSheet = new RegisterBottomSheet();
        alertBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.x2, container, false);

        // Errors while finding or wiring views are reported with this class name, then the sheet
        // is dismissed; the view is returned either way.
        try {
            // Set background for bottom sheet
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            // Get views
            TextView tvNo = (TextView) v.findViewById(R.id.o4);
            TextView tvYes = (TextView) v.findViewById(R.id.o5);
            TextView tvClose = (TextView) v.findViewById(R.id.e5);
            getDialog().dismiss();
            // Dismiss action
            tvClose.setOnClickListener(view -> RegisterBottomSheet.this.dismiss());
            // Opens LoginActivity with the host activity as context, then closes the sheet.
            tvYes.setOnClickListener(view -> {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                RegisterBottomSheet.this.dismiss();
            });
            tvNo.setOnClickListener(view -> RegisterBottomSheet.this.dismiss());


        } catch (Exception ex) {
            // Handle errors
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), ex);
            dismiss();
        }
        return v;
    }
}
