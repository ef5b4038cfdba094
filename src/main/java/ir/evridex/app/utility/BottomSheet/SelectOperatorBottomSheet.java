/*
 * Shows four mobile operators, marks the one passed in, and reports a tap back through
 * CallBackOperator. showForOperator stores the current operator and callback on a new sheet.
 * onCreateView binds the views, highlights the current choice, then attaches listeners, in that
 * order because the latter two read the fields bindViews fills. Each operator button dismisses the
 * sheet and passes a fixed code: MTN, MCI, RIGHTEL or SHATEL. Cancel dismisses without calling
 * back.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

public class SelectOperatorBottomSheet extends BaseBottomSheet {
    CallBackOperator callback;
    LinearLayout mtnButton, mciButton, rightelButton, shatelButton;
    ImageView mtnCheck, mciCheck, rightelCheck, shatelCheck;
    TextView cancelButton;
    /**
     * Kept as a field so bindViews can look up views once onCreateView assigns it.
     */
    View rootView;
    /**
     * The code to highlight on open, compared against the four fixed codes.
     */
    String selectedOperator;

    public static void showForOperator(AppCompatActivity activity, String operator, CallBackOperator callback) {
        SelectOperatorBottomSheet bottomSheet = new SelectOperatorBottomSheet();
        bottomSheet.selectedOperator = operator;
        bottomSheet.callback = callback;
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned before the try, so bindViews can read it and a view is returned even if setup
        // fails.
        rootView = inflater.inflate(R.layout.R0, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            bindViews();
            highlightSelected(selectedOperator);
            setClickListeners();

        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return rootView;
    }

    private void bindViews() {
        mtnButton = rootView.findViewById(R.id.a2);
        mciButton = rootView.findViewById(R.id.Y1);
        rightelButton = rootView.findViewById(R.id.O2);
        shatelButton = rootView.findViewById(R.id.b3);
        mtnCheck = rootView.findViewById(R.id.b2);
        mciCheck = rootView.findViewById(R.id.Z1);
        rightelCheck = rootView.findViewById(R.id.P2);
        shatelCheck = rootView.findViewById(R.id.c3);
        cancelButton = rootView.findViewById(R.id.O6);
    }

    private void setClickListeners() {
        mtnButton.setOnClickListener(e -> {
            // Dismissal comes before the callback, so the callback runs with the sheet already
            // closing.
            dismiss();
            callback.onOperatorSelected("MTN");
        });
        mciButton.setOnClickListener(e -> {
            dismiss();
            callback.onOperatorSelected("MCI");
        });
        rightelButton.setOnClickListener(e -> {
            dismiss();
            callback.onOperatorSelected("RIGHTEL");
        });
        shatelButton.setOnClickListener(e -> {
            dismiss();
            callback.onOperatorSelected("SHATEL");
        });
        cancelButton.setOnClickListener(e -> dismiss());
    }

    /**
     * Only the matching check icon gets the S0 background and the others are left unchanged, so
     * two calls with different codes mark both. The switch is case-sensitive, so "mtn" marks
     * nothing, and a null code throws inside the switch and is swallowed, leaving nothing marked.
     */
    public void highlightSelected(String operator) {
        try {
            switch (operator) {
                case "MTN":
                    mtnCheck.setBackgroundResource(R.drawable.S0);
                    break;
                case "MCI":
                    mciCheck.setBackgroundResource(R.drawable.S0);
                    break;
                case "RIGHTEL":
                    rightelCheck.setBackgroundResource(R.drawable.S0);
                    break;
                case "SHATEL":
                    shatelCheck.setBackgroundResource(R.drawable.S0);
                    break;
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Receives exactly one of the four codes per tap and is not called when the user cancels.
     */
    public interface CallBackOperator {
        void onOperatorSelected(String operator);
    }
}
