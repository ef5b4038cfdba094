/*
 * Offers two options in a bottom sheet and reports the chosen one to the caller's callback as the
 * int 2 or 3, then closes. The close button dismisses without calling back. showWithCallback
 * stores the activity and the callback before the sheet is shown, and any setup error is reported
 * and closes the sheet.
 */
package ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.Interface.CallBackInt;
import ir.evridex.app.R;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

public class ChangeTypeSekeBottomSheet extends BaseBottomSheet {
    protected Activity activity;
    /**
     * The callback is set only through showWithCallback and must be non-null before either option
     * is tapped.
     */
    CallBackInt callback;

    public static void showWithCallback(AppCompatActivity activity, CallBackInt callbackInt) {
        ChangeTypeSekeBottomSheet bottomSheet = new ChangeTypeSekeBottomSheet();
        bottomSheet.activity = activity;
        bottomSheet.callback = callbackInt;
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.k1, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            BaseBottomSheet.configureDialog(getDialog(), true, true);

            TextView closeButton = rootView.findViewById(R.id.O6);
            LinearLayout optionType2 = rootView.findViewById(R.id.Bg);
            LinearLayout optionType3 = rootView.findViewById(R.id.de);

            optionType2.setOnClickListener(view -> {
                // The callback runs before dismiss(), so the caller reacts while the sheet is
                // still attached.
                callback.getInt(2);
                dismiss();
            });
            optionType3.setOnClickListener(view -> {
                callback.getInt(3);
                dismiss();
            });
            closeButton.setOnClickListener(v -> dismiss());


        } catch (Exception e) {
            // The error is reported with the class name, then the sheet closes; the inflated view
            // is still returned.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return rootView;
    }
}
