/*
 * Sort chooser that reports the user's choice back as a string. show stores the activity, callback
 * and sortType before displaying the sheet. onCreateView labels the descending and ascending rows
 * according to sortType and wires each of the three rows to pass DEFAULT, DESC_PRICE or ASC_PRICE
 * to the callback and then dismiss. The close button dismisses without calling the callback.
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

import java.util.Objects;

public class SortVamAndDepositBottomSheet extends BaseBottomSheet {
    protected Activity activity;

    CallBackString callback;

    LinearLayout defaultSortLayout, descPriceLayout , ascPriceLayout;
    /**
     * Must be non-null, because onCreateView calls equals on it. A null value throws, is reported,
     * and dismisses the sheet.
     */
    String sortType;

    /**
     * The fields are set before show so they are ready when onCreateView reads sortType and the
     * row listeners use callback.
     */
    public static void show(AppCompatActivity activity,String sortType, CallBackString callBackString) {
        SortVamAndDepositBottomSheet bottomSheet = new SortVamAndDepositBottomSheet();
        bottomSheet.activity = activity;
        bottomSheet.callback = callBackString;
        bottomSheet.sortType = sortType;
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.Q2, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            configureDialog(getDialog(), true, true);

            TextView close = view.findViewById(R.id.O6);
            defaultSortLayout = (LinearLayout) view.findViewById(R.id.b0);
            descPriceLayout = (LinearLayout) view.findViewById(R.id.c0);
            ascPriceLayout = (LinearLayout) view.findViewById(R.id.a);
            TextView descLabel = (TextView) view.findViewById(R.id.d0);
            TextView ascLabel = (TextView) view.findViewById(R.id.b);
            // Only the exact value vam selects the amount-based labels; any other value gets the
            // profit-based labels.
            if (sortType.equals("vam")){
                descLabel.setText("بیشترین مبلغ");
                ascLabel.setText("کمترین مبلغ");

            }else {
                descLabel.setText("بیشترین سود");
                ascLabel.setText("کمترین سود");

            }

            defaultSortLayout.setOnClickListener(v -> {
                // The result is delivered before dismissing. Only the labels change with sortType;
                // the codes stay the same, so the caller maps them to its own sort order.
                callback.onStringResult("DEFAULT");
                dismiss();

            });

            descPriceLayout.setOnClickListener(v -> {
                callback.onStringResult("DESC_PRICE");
                dismiss();
            });
            ascPriceLayout.setOnClickListener(v -> {
                callback.onStringResult("ASC_PRICE");
                dismiss();
            });

            close.setOnClickListener(v -> dismiss());

        } catch (Exception ex) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), ex);
            dismiss();
        }
        return view;
    }


}
