/*
 * Shows a bottom sheet for picking which deposit-profit calculation to run. showDepositProfitSheet
 * sets the activity and callback fields and shows the sheet. onCreateView wires two options that
 * each close the sheet and then pass a Persian label and a numeric id to the callback: 2 for the
 * amount option and 1 for the percent option.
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

public class DepositProfitModelBottomSheet extends BaseBottomSheet {
    protected Activity activity;
    CallBackIdAndText callback;
    public static void showDepositProfitSheet(AppCompatActivity activity, CallBackIdAndText callback) {
        DepositProfitModelBottomSheet bottomSheetFragment = new DepositProfitModelBottomSheet();
        bottomSheetFragment.activity = activity;
        bottomSheetFragment.callback = callback;

            bottomSheetFragment.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.B1, container, false);
        try {
            // A missing dialog throws here. The catch reports the error and dismisses the sheet.
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);

            final TextView cancelBtn = (TextView) v.findViewById(R.id.O6);
            final LinearLayout amount = (LinearLayout) v.findViewById(R.id.fb);
            final LinearLayout percent = (LinearLayout) v.findViewById(R.id.gb);

            // Here the sheet is dismissed before the callback, the reverse of the currency sheet's
            // order. The callback still runs, because dismiss does not stop the rest of this
            // lambda.
            amount.setOnClickListener(view -> {
                this.dismiss();
                callback.onIdAndTextResult("محاسبه مبلغ سود سپرده",2);
            });

            percent.setOnClickListener(view -> {
                this.dismiss();
                callback.onIdAndTextResult("محاسبه درصد سود",1);
            });

            cancelBtn.setOnClickListener(view -> {
                this.dismiss();
            });
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(),"onCreateViewException",getClass().getName(),e);
            dismiss();
        }
        return v;
    }


}
