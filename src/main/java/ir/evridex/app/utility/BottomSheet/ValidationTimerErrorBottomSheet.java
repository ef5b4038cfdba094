/*
 * Shows a fixed validation-timer error sheet whose only action is a cancel button that closes it.
 * showValidationError needs just the host activity, and all the text comes from the layout.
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

import java.util.Objects;

public class ValidationTimerErrorBottomSheet extends BaseBottomSheet {


    public static void showValidationError(AppCompatActivity activity) {
        ValidationTimerErrorBottomSheet validationTimerErrorBottomSheet = new ValidationTimerErrorBottomSheet();
        validationTimerErrorBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.c1, container, false);

        try {
            // If the dialog is missing or a view lookup fails, the error is reported and the sheet
            // dismissed, but the inflated view is still returned.
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            TextView textViewCancel = view.findViewById(R.id.O6);
            textViewCancel.setOnClickListener(v -> dismiss());
        }catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }


        return view;
    }
}
