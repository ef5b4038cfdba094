/*
 * Shows a bottom sheet with female, male and cancel choices and reports the pick as a number
 * through a listener. The static show method creates the sheet, stores the listener in a field and
 * adds the sheet to the activity's fragment manager. onCreateView then wires the buttons, and
 * every choice ends by dismissing the sheet.
 */
package ir.evridex.app.activity.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

public class GenderBottomSheet extends BaseBottomSheet {

    /**
     * Null when the sheet is created other than through show; the click handlers then skip the
     * callback but still dismiss.
     */
    SelectedGender genderListener;

    public interface SelectedGender {
        void onGenderSelected(int genderId);
    }

    public static void show(AppCompatActivity appCompatActivity, SelectedGender listener) {
        GenderBottomSheet bottomSheet = new GenderBottomSheet();
        bottomSheet.genderListener = listener;
        bottomSheet.show(appCompatActivity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_gender, container, false);
        try {
            Dialog dialog = getDialog();
            Objects.requireNonNull(dialog);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bottom_sheet_background);
            TextView cancelBtn = view.findViewById(R.id.cancel_button);
            LinearLayout femaleBtn = view.findViewById(R.id.female_button);
            LinearLayout maleBtn = view.findViewById(R.id.male_button);
            femaleBtn.setOnClickListener(v -> {
                // Female reports id 2 and male, below, reports id 1; the listener is called first,
                // then the sheet closes.
                if (genderListener != null) genderListener.onGenderSelected(2);
                dismiss();
            });
            maleBtn.setOnClickListener(v -> {
                if (genderListener != null) genderListener.onGenderSelected(1);
                dismiss();
            });
            cancelBtn.setOnClickListener(v -> {
                dismiss();
            });
        } catch (Exception ex) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), ex);
            dismiss();
        }

        return view;
    }
}
