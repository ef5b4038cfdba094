/*
 * Shows a bottom sheet that lets the user pick Rial or Toman as the currency unit.
 * showRialTomanSheet creates the fragment, hands it the activity and callback through fields, and
 * shows it; onCreateView then inflates the layout and wires the three buttons. Choosing a unit
 * writes the key "Currency" to both preference helpers, passes a Persian label naming the unit to
 * the callback, and closes the sheet.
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

import ir.evridex.app.Interface.CallBackString;
import ir.evridex.app.R;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPrefManager;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.Objects;

public class ConvertRialTomanBottomSheet extends BaseBottomSheet {
    protected Activity activity;
    CallBackString callback;
    /**
     * The fields are assigned before show, so they are already set when onCreateView runs and when
     * the click handlers later read them.
     */
    public static void showRialTomanSheet(AppCompatActivity activity, CallBackString callback) {
        ConvertRialTomanBottomSheet bottomSheetFragment = new ConvertRialTomanBottomSheet();
        bottomSheetFragment.activity = activity;
        bottomSheetFragment.callback = callback;

            bottomSheetFragment.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.w1, container, false);
        try {
            // requireNonNull throws if the fragment has no dialog. The catch below then reports
            // the error and dismisses the sheet, and the inflated view is still returned.
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);

            final TextView cancelBtn = (TextView) v.findViewById(R.id.O6);
            final LinearLayout rial = (LinearLayout) v.findViewById(R.id.S2);
            final LinearLayout toman = (LinearLayout) v.findViewById(R.id.G3);

            rial.setOnClickListener(view -> {
                // Both stores get the same value, so readers of either one see the choice. The
                // callback runs before the sheet closes.
                SharedPreferencesUtil.saveString(activity,"Currency","Rial");
                SharedPrefManager.putString("Currency","Rial");
                callback.onStringResult("واحد پولی: ریال");
                this.dismiss();
            });

            toman.setOnClickListener(view -> {
                SharedPreferencesUtil.saveString(activity,"Currency","Toman");
                SharedPrefManager.putString("Currency","Toman");

                callback.onStringResult("واحد پولی: تومان");
                this.dismiss();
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
