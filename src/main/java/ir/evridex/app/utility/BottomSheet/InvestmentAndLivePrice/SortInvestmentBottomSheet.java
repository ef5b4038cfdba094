/*
 * Shows a bottom sheet with five sort options for investments and reports the chosen one to a
 * CallBackString as DEFAULT, DESC_PROFIT, ASC_PROFIT, DESC_PRICE or ASC_PRICE. When it opens, the
 * option matching the saved "SortInvestmentModel" preference is highlighted, with a missing or
 * empty value treated as DEFAULT. The sheet itself does not write the preference. It only hands
 * the choice to the callback and closes.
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

import ir.evridex.app.Interface.CallBackString;
import ir.evridex.app.R;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;

import java.util.Objects;

public class SortInvestmentBottomSheet extends BaseBottomSheet {
    protected Activity activity;
    LinearLayout defaultOption, ascProfitOption, descProfitOption, ascPriceOption, descPriceOption;
    /**
     * Set only by showSortSheet and not kept in the arguments, so it is null when the fragment is
     * recreated.
     */
    CallBackString callback;

    public static void showSortSheet(AppCompatActivity activity, CallBackString callBackString) {
        SortInvestmentBottomSheet sortInvestmentBottomSheet = new SortInvestmentBottomSheet();
        sortInvestmentBottomSheet.activity = activity;
        sortInvestmentBottomSheet.callback = callBackString;
        sortInvestmentBottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Reads the preference again for each comparison. For example, "ASC_PRICE" highlights
     * ascPriceOption, and a value that matches none of the five highlights nothing.
     */
    private void highlightSelectedOption() {
        if (!Utils.isNotEmpty(SharedPreferencesUtil.readStringSetting(getActivity(), "SortInvestmentModel")) || SharedPreferencesUtil.readStringSetting(getActivity(), "SortInvestmentModel").equals("DEFAULT")) {
            defaultOption.setBackgroundResource(R.drawable.S0);
        } else {
            if (SharedPreferencesUtil.readStringSetting(getActivity(), "SortInvestmentModel").equals("DESC_PROFIT")) {
                descProfitOption.setBackgroundResource(R.drawable.S0);
            } else if (SharedPreferencesUtil.readStringSetting(getActivity(), "SortInvestmentModel").equals("ASC_PROFIT")) {
                ascProfitOption.setBackgroundResource(R.drawable.S0);
            } else if (SharedPreferencesUtil.readStringSetting(getActivity(), "SortInvestmentModel").equals("DESC_PRICE")) {
                descPriceOption.setBackgroundResource(R.drawable.S0);
            } else if (SharedPreferencesUtil.readStringSetting(getActivity(), "SortInvestmentModel").equals("ASC_PRICE")) {
                ascPriceOption.setBackgroundResource(R.drawable.S0);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.P2, container, false);
        try {
            // Without a callback a tap would have nowhere to go, so the sheet closes and returns
            // the bare view before any listener is wired.
            if (callback == null) {
                dismiss();
                return root;
            }
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            configureDialog(getDialog(), true, true);

            TextView close_text_view = root.findViewById(R.id.O6);
            defaultOption = root.findViewById(R.id.b0);
            descProfitOption = root.findViewById(R.id.e0);
            ascProfitOption = root.findViewById(R.id.c);
            descPriceOption = root.findViewById(R.id.c0);
            ascPriceOption = root.findViewById(R.id.a);

            // Must run after the five option fields are looked up, since it sets backgrounds on
            // them.
            highlightSelectedOption();

            // Each option sends its own constant to the callback and then closes the sheet; the
            // close button only closes.
            defaultOption.setOnClickListener(v -> {
                callback.onStringResult("DEFAULT");
                dismiss();
            });
            descProfitOption.setOnClickListener(v -> {
                callback.onStringResult("DESC_PROFIT");
                dismiss();
            });
            ascProfitOption.setOnClickListener(v -> {
                callback.onStringResult("ASC_PROFIT");
                dismiss();
            });
            descPriceOption.setOnClickListener(v -> {
                callback.onStringResult("DESC_PRICE");
                dismiss();
            });
            ascPriceOption.setOnClickListener(v -> {
                callback.onStringResult("ASC_PRICE");
                dismiss();
            });

            close_text_view.setOnClickListener(v -> dismiss());

        } catch (Exception e) {
            // Any failure during setup is reported and the sheet closes, and the inflated root is
            // still returned.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }

        return root;
    }
}
