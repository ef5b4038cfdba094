/*
 * Lets the user pick a loan type from two options and reports the choice through a
 * CallBackIdAndText. showVamModel stores the callback and the activity before showing the sheet,
 * so both are ready when onCreateView wires the two option rows and the cancel button.
 */
package ir.evridex.app.utility.BottomSheet;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.Interface.CallBackIdAndText;
import ir.evridex.app.R;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

public class VamModelBottomSheet extends BaseBottomSheet {
    protected Activity activity;
    /**
     * Must be non-null before an option row is tapped; cancelling never calls it.
     */
    CallBackIdAndText callback;

    public static void showVamModel(AppCompatActivity activity, CallBackIdAndText callBack) {
        VamModelBottomSheet vamModelBottomSheet = new VamModelBottomSheet();
        vamModelBottomSheet.activity=activity;
        vamModelBottomSheet.callback=callBack;
        vamModelBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.W2, container, false);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);

            TextView
                    textViewCancel= view.findViewById(R.id.O6);
            LinearLayout
                    linearLayoutContentQardHasaneh = view.findViewById(R.id.fb);
           LinearLayout
                    linearLayoutNormalLoan = view.findViewById(R.id.gb);


            linearLayoutContentQardHasaneh.setOnClickListener(v ->{
                // The sheet is dismissed before the callback runs, so the caller receives the
                // qard-hasaneh label with id 2 while the sheet is already closing.
                dismiss();
                callback.onIdAndTextResult("وام قرض الحسنه",2);
            });

            linearLayoutNormalLoan.setOnClickListener(v ->{
                // The normal-loan row reports id 1, so 1 and 2 are the only ids this sheet sends.
                dismiss();
                callback.onIdAndTextResult("وام عادی", 1);
            });
            textViewCancel.setOnClickListener(v -> dismiss());

        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return view;

    }
}
