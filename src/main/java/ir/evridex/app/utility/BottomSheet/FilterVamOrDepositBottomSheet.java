/*
 * Lets the user set a bank filter and a type filter for either the vam list or the deposit list,
 * as chosen by vamMode. In each mode the sheet serves the tab if one was passed and otherwise the
 * matching activity, both to prefill the two fields and to receive the result. onCreateView runs
 * findViews, populate and setListeners in that order, because the later steps use the views the
 * first one looks up. The type picker draws its choices from itemList, and submit forwards
 * whatever text the two fields hold, including empty text after clear.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.activity.BanksVamsDeposits.Banks.GetDetailsBankVamDepositFromJson;
import ir.evridex.app.activity.BanksVamsDeposits.Tabs.TabDeposit;
import ir.evridex.app.activity.BanksVamsDeposits.Tabs.TabVam;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.views.listDeposit.ListDepositActivity;
import ir.evridex.app.views.listVams.ListVamsActivity;

import java.util.Objects;

import java.util.ArrayList;

public class FilterVamOrDepositBottomSheet extends BaseBottomSheet {
    View rootView;
    TextView titleView;
    TextView typeView;
    TextView bankView;
    TextView cancelButton;
    TextView submitButton;
    TextView clearButton;

    /**
     * Type names offered by the type picker; populate appends the vam types or the deposit types
     * depending on the mode.
     */
    ArrayList itemList = new ArrayList();

    /**
     * True selects tabVam or vamsActivity as the target; false selects tabDeposit or
     * depositActivity.
     */
    protected boolean vamMode;
    // For vam tab
    protected TabVam tabVam;
    protected ListVamsActivity vamsActivity;
    // For deposit tab
    protected TabDeposit tabDeposit;
    protected ListDepositActivity depositActivity;

    /**
     * All state is handed over through fields here. Within the chosen mode the activity is used
     * whenever the tab is null, so at least one of the two must be non-null. Otherwise populate
     * throws, and onCreateView reports the exception and dismisses the sheet.
     */
    public static void openSheet(AppCompatActivity appCompatActivity,
                                 boolean vamMode,
                                 TabVam tabVam,
                                 TabDeposit tabDeposit,
                                 ListVamsActivity vamsActivity,
                                 ListDepositActivity depositActivity) {
        FilterVamOrDepositBottomSheet rightBottomSheet = new FilterVamOrDepositBottomSheet();
        rightBottomSheet.tabDeposit = tabDeposit;
        rightBottomSheet.tabVam = tabVam;
        rightBottomSheet.vamsActivity = vamsActivity;
        rightBottomSheet.depositActivity = depositActivity;
        rightBottomSheet.vamMode = vamMode;
        rightBottomSheet.show(appCompatActivity.getSupportFragmentManager(),
                "alert bottom sheet");
    }

    public void populate() {
        if (vamMode) {
            var items = GetDetailsBankVamDepositFromJson.getVamTypes(getActivity());
            this.itemList.addAll(items);
            if (tabVam != null) {
                // Both fields are prefilled from the target's current selection, so reopening the
                // sheet shows the active filter.
                bankView.setText(tabVam.bankName);
                typeView.setText(tabVam.modelName);
            } else {
                bankView.setText(vamsActivity.bankName);
                typeView.setText(vamsActivity.modelName);
            }
            titleView.setText("نوع وام");
        } else {
            titleView.setText("نوع سپرده");
            var items = GetDetailsBankVamDepositFromJson.getDepositTypes(getActivity());
            this.itemList.addAll(items);
            if (tabDeposit != null) {
                // The deposit tab exposes selectedBank and selectedModel, while the deposit
                // activity uses bankName and modelName.
                bankView.setText(tabDeposit.selectedBank);
                typeView.setText(tabDeposit.selectedModel);
            } else {
                bankView.setText(depositActivity.bankName);
                typeView.setText(depositActivity.modelName);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.R1, container, false);

        try {

            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            findViews();
            populate();
            setListeners();
        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), e);
            dismiss();
        }

        return rootView;
    }


    public void findViews() {

        cancelButton = rootView.findViewById(R.id.O6);
        typeView = rootView.findViewById(R.id.f2);
        bankView = rootView.findViewById(R.id.k);
        titleView = rootView.findViewById(R.id.zi);
        submitButton = rootView.findViewById(R.id.X8);
        clearButton = rootView.findViewById(R.id.J6);
    }

    public void setListeners() {
        var itemSheet = this;
        bankView.setOnClickListener(v -> {
            // The bank picker is given bankView; submit later reads whatever text that view holds.
            ListBankSelectorBottomSheet.showBankSelector((AppCompatActivity) getActivity(), bankView, null);
        });

        typeView.setOnClickListener(v -> {
            ListsBottomSheet.showLists((AppCompatActivity) getActivity(), typeView, itemList);
        });

        cancelButton.setOnClickListener(v -> itemSheet.dismiss());

        submitButton.setOnClickListener(v -> {
            // The sheet closes first. Then the current text of both fields goes to the tab, or to
            // the activity when the tab is null, through a different method for each of the four
            // targets.
            itemSheet.dismiss();
            if (vamMode) {
                if (tabVam != null)
                    tabVam.setupFilters(bankView.getText().toString(), typeView.getText().toString());
                else
                    vamsActivity.applyFilters(bankView.getText().toString(), typeView.getText().toString());
            } else {
                if (tabDeposit != null) tabDeposit.setFilters(bankView.getText().toString(),
                        typeView.getText().toString());
                else
                    depositActivity.applyFilterSelection(bankView.getText().toString(), typeView.getText().toString());
            }
        });

        clearButton.setOnClickListener(v -> {
            // Only the fields are emptied; the target keeps its filter until submit sends the
            // empty values.
            typeView.setText("");
            bankView.setText("");
        });

    }
}
