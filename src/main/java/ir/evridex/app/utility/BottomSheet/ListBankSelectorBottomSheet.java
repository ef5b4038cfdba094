/*
 * Shows banks from GetDetailsBankVamDepositFromJson.getBanks in a three-column grid and passes
 * them, together with the caller's target text and image views and the dialog, to
 * BankSelectorAdapter. Three factory methods set the list up: plain, with an extra leading entry
 * whose id is 1000, or limited to the ids the caller supplies. The filter switch is static, so
 * every factory method sets it before showing.
 */
package ir.evridex.app.utility.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.activity.BanksVamsDeposits.Banks.GetDetailsBankVamDepositFromJson;
import ir.evridex.app.adapter.BankSelectorAdapter;
import ir.evridex.app.model.BankAndVamAndDeposit.BankTabModel;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

import java.util.ArrayList;

public class ListBankSelectorBottomSheet extends BaseBottomSheet {
    protected TextView targetText;
    protected ImageView targetImage;
    protected boolean includeAllBanks = false;
    /**
     * Static, so it is shared by all instances. Whichever factory method ran last decides whether
     * onCreateView filters.
     */
    protected static boolean filterByIds = false;
    /**
     * Raw list whose elements are cast to int during filtering, so it must hold Integer values. It
     * is read only when filterByIds is true.
     */
    protected ArrayList selectedBankIds;

    public static void showBankSelector(
            androidx.appcompat.app.AppCompatActivity activity,
            TextView targetText,
            ImageView targetImage
    ) {
        ListBankSelectorBottomSheet bottomSheet = new ListBankSelectorBottomSheet();
        bottomSheet.targetText = targetText;
        bottomSheet.targetImage = targetImage;
        filterByIds = false;
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    public static void showBankSelectorWithAll(
            androidx.appcompat.app.AppCompatActivity activity,
            TextView targetText,
            ImageView targetImage,
            boolean includeAllBanks
    ) {
        ListBankSelectorBottomSheet bottomSheet = new ListBankSelectorBottomSheet();
        bottomSheet.targetText = targetText;
        bottomSheet.targetImage = targetImage;
        bottomSheet.includeAllBanks = includeAllBanks;
        filterByIds = false;
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    public static void showFilteredBankSelector(
            androidx.appcompat.app.AppCompatActivity activity,
            TextView targetText,
            ImageView targetImage,
            ArrayList selectedBankIds
    ) {
        ListBankSelectorBottomSheet bottomSheet = new ListBankSelectorBottomSheet();
        bottomSheet.targetText = targetText;
        bottomSheet.targetImage = targetImage;
        bottomSheet.selectedBankIds = selectedBankIds;
        filterByIds = true;
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.i2, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            View close = view.findViewById(R.id.O6);

            close.setOnClickListener(v -> dismiss());
            ArrayList<BankTabModel> list = new ArrayList<>();
            ArrayList<BankTabModel> validFilterBanks = new ArrayList<>();
            if (includeAllBanks) {
                BankTabModel allBanks = new BankTabModel();
                // Only the id is set on this entry, and it is placed ahead of the banks loaded
                // from JSON.
                allBanks.setBankId(1000);
                list.add(allBanks);
            }
            list.addAll(GetDetailsBankVamDepositFromJson.getBanks(getActivity()));

            // The output keeps the order of the bank list, not the order of the requested ids, and
            // break adds each bank at most once. For example, banks [3, 7, 9] with ids [9, 3] give
            // [3, 9]; ids that match no bank are ignored.
            if (filterByIds) {
                for (int m = 0; m < list.size(); m++) {
                    for (int l = 0; l < selectedBankIds.size(); l++) {
                        if (list.get(m).getBankId() == (int) selectedBankIds.get(l)) {
                            validFilterBanks.add(list.get(m));
                            break;
                        }
                    }
                }
            } else {
                validFilterBanks.addAll(list);
            }

            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.xf);
            int numberOfColumns = 3;
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), numberOfColumns));
            // The adapter receives the dialog as well as the target views; how a tap fills them is
            // decided in the adapter.
            BankSelectorAdapter adapter = new BankSelectorAdapter(getActivity(), validFilterBanks, targetText, targetImage, getDialog());
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            // Setup errors are reported, and then the sheet closes.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), e);
            dismiss();
        }
        return view;
    }
}
