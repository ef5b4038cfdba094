/*
 * Lets the user pick one of four investment types in a bottom sheet. The choice opens
 * AddInvestmentActivity with that type number (1, 2, 4 or 5) as the "type" extra, then closes the
 * sheet. onCreateView inflates the layout, binds the option views and attaches their listeners in
 * that order, because the listeners need the bound fields; setup errors are reported and close the
 * sheet.
 */
package ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.evridex.app.R;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.views.investment.addInvestment.AddInvestmentActivity;

import java.util.Objects;

public class InvestmentSelectorBottomSheet extends BaseBottomSheet {

    /**
     * Each option field is named after the type number its tap sends.
     */
    ConstraintLayout optionType5;
    ConstraintLayout optionType4;
    ConstraintLayout optionType2;
    ConstraintLayout optionType1;
    TextView closeButton;

    View rootView;

    /**
     * The activity is started before dismiss(), so getActivity() must still be non-null at tap
     * time.
     */
    private void openAddInvestment(int type) {
        Intent intent = new Intent(getActivity(), AddInvestmentActivity.class);
        intent.putExtra("type", type);
        getActivity().startActivity(intent);
        dismiss();
    }

    public static void showSheet(AppCompatActivity activity) {
        // Each call shows a fresh instance with no stored state, so nothing needs setting before
        // show().
        new InvestmentSelectorBottomSheet().show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    private void bindViews() {
        optionType5 = rootView.findViewById(R.id.v4);
        optionType4 = rootView.findViewById(R.id.u4);
        optionType2 = rootView.findViewById(R.id.Bg);
        optionType1 = rootView.findViewById(R.id.F1);
        closeButton = rootView.findViewById(R.id.O6);
    }

    private void setClickListeners() {
        optionType1.setOnClickListener(v -> openAddInvestment(1));
        optionType2.setOnClickListener(v -> openAddInvestment(2));
        optionType4.setOnClickListener(v -> openAddInvestment(4));
        optionType5.setOnClickListener(v -> openAddInvestment(5));
        closeButton.setOnClickListener(v -> dismiss());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is stored in the field first, because bindViews reads it.
        rootView = inflater.inflate(R.layout.e2, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            BaseBottomSheet.configureDialog(getDialog(), true, true);
            bindViews();
            setClickListeners();
        } catch (Exception e) {
            // After the error is reported and the sheet dismissed, the inflated root view is still
            // returned.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return rootView;
    }
}
