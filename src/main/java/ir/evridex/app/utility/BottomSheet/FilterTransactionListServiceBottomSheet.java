/*
 * Lets the user pick service filters for a parent FilterTransactionBottomSheet. The choices come
 * from a JSON array saved under "FilterTransactionList" and are shown in a one-column list whose
 * adapter receives this sheet. Edits go into a private copy of the parent's selectedItems. Only
 * the apply button writes that copy back and asks the parent to refresh its summary; discard and
 * cancel close without touching the parent. The sheet must be created through openSheet so that
 * filterSheet is set before onCreateView reads it.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.FilterTransactionModel;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.transaction.adapter.TransactionListServiceAdapter;

import java.util.Objects;

import java.util.ArrayList;

public class FilterTransactionListServiceBottomSheet extends BaseBottomSheet {
    View rootView;
    FilterTransactionBottomSheet filterSheet;
    /**
     * Working copy of the selection. It stays null until onCreateView fills it, so toggleItem must
     * not run before the view exists.
     */
    public ArrayList selectedItems;

    private void setupList() {
        String listJson = SharedPreferencesUtil.readStringSetting(getActivity(), "FilterTransactionList");
        // With no saved JSON the RecyclerView gets no adapter and stays empty, but the buttons
        // below are still wired.
        if (listJson == null) return;
        RecyclerView list = rootView.findViewById(R.id.xf);
        list.setNestedScrollingEnabled(false);
        // A span count of 1 makes the grid lay items out as a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new TransactionListServiceAdapter(getActivity(), FilterTransactionModel.deSerializeArray(listJson), this));
    }

    public static void openSheet(AppCompatActivity appCompatActivity, FilterTransactionBottomSheet filterSheet
    ) {
        var sheet = new FilterTransactionListServiceBottomSheet();
        sheet.filterSheet = filterSheet;
        sheet.show(appCompatActivity.getSupportFragmentManager(), "alert bottom sheet");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.l2, container, false);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            configureDialog(getDialog(), true, true);

            var sheet = this;
            TextView cancelButton = rootView.findViewById(R.id.o4);
            TextView discardButton = rootView.findViewById(R.id.l6);
            TextView applyButton = rootView.findViewById(R.id.Yd);

            setupList();
            // This is a copy rather than the parent's list, so discard or cancel can throw the
            // toggles away.
            selectedItems = new ArrayList();
            selectedItems.addAll(filterSheet.selectedItems);

            applyButton.setOnClickListener(v -> {
                // Clear and addAll refill the parent's existing list object instead of replacing
                // it.
                sheet.filterSheet.selectedItems.clear();
                sheet.filterSheet.selectedItems.addAll(sheet.selectedItems);
                sheet.filterSheet.updateSummary();
                sheet.getDialog().cancel();
            });
            discardButton.setOnClickListener(v -> sheet.getDialog().cancel());
            cancelButton.setOnClickListener(v -> sheet.getDialog().cancel());

        } catch (Exception e) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), e);
            dismiss();
        }
        return rootView;
    }

    /**
     * Flips membership by name. A linear scan removes the first equal entry and returns; otherwise
     * the name is appended. For example, with [A, B], toggling B leaves [A] and toggling C gives
     * [A, B, C]. Each element is cast to String, so the list must hold only strings.
     */
    public void toggleItem(String itemName) {
        for (int i = 0; i < selectedItems.size(); i++) {
            if (((String) selectedItems.get(i)).equals(itemName)) {
                selectedItems.remove(i);
                return;
            }
        }
        selectedItems.add(itemName);
    }
}
