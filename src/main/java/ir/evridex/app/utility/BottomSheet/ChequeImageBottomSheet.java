/*
 * Shows a cheque image layout in a bottom sheet and lets the user share it. onCreateView binds the
 * text views, sets the holder name to fixed sample text, and wires the share button to
 * ShareBottomSheet with the cheque layout and its height. The close button dismisses the sheet,
 * and setup errors are reported before dismissing.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.evridex.app.R;
import ir.evridex.app.utility.BottomSheet.share.ShareBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

public class ChequeImageBottomSheet extends BaseBottomSheet {
    /**
     * These fields are bound in onCreateView and stay null until the view is created.
     */
    TextView dateTextView;
    TextView timeTextView;
    TextView amountTextView;
    TextView serialTextView;
    TextView nameTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.q1, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            TextView btn_setting = view.findViewById(R.id.O6);
            TextView shareBtn = view.findViewById(R.id.qg);
            dateTextView = view.findViewById(R.id.Fe);
            timeTextView = view.findViewById(R.id.Ie);
            amountTextView = view.findViewById(R.id.rg);
            serialTextView = view.findViewById(R.id.q7);
            nameTextView = view.findViewById(R.id.qd);
            // fixed holder name shown on the cheque image
            nameTextView.setText("کاربر نمونه");
            ConstraintLayout cl_cheque = view.findViewById(R.id.O1);
            // The layout height is read when the button is tapped, after layout has run, so it
            // holds the measured size rather than the 0 a view has during onCreateView.
            shareBtn.setOnClickListener(v -> {
                ShareBottomSheet.showShare((AppCompatActivity) getActivity(), cl_cheque, "", cl_cheque.getHeight());
            });

            btn_setting.setOnClickListener(v -> dismiss());
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return view;
    }

}
