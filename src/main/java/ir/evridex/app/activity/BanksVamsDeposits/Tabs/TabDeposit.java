/*
 * Deposit tab with bank and model filters and a two-way sort. onCreateView finds the views, wires
 * the filter and sort buttons, and calls setFilters. setFilters turns selectedBank and
 * selectedModel into filter chips and calls reloadDeposits. reloadDeposits refills the shared
 * deposits list, orders it by the isLowAble mode, and rebinds the adapter, empty state and filter
 * icon. The sort button flips isLowAble through the static isBadge flag, which applySortMode
 * consumes.
 */
package ir.evridex.app.activity.BanksVamsDeposits.Tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.evridex.app.R;
import ir.evridex.app.activity.BanksVamsDeposits.BankAndVamActivity;
import ir.evridex.app.activity.BanksVamsDeposits.Banks.GetDetailsBankVamDepositFromJson;
import ir.evridex.app.adapter.BankVamDeposit.FilterVamOrDepositAdapter;
import ir.evridex.app.model.BankAndVamAndDeposit.DepositTabModel;
import ir.evridex.app.model.ModelFilterVamOrDeposit;
import ir.evridex.app.utility.BottomSheet.FilterVamOrDepositBottomSheet;
import ir.evridex.app.views.listDeposit.adaper.DepositAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class TabDeposit extends Fragment {

    View rootView;
    /**
     * An empty string means no filter on that field; both are overwritten whenever a filter list
     * is processed.
     */
    public String selectedModel = "", selectedBank = "";
    TextView titleText, sortLabel, iconText, sortIcon;
    RecyclerView depositList, filterList;
    RecyclerView.Adapter depositAdapter;
    RecyclerView.Adapter filterAdapter;

    ConstraintLayout emptyLayout;

    LinearLayout sortButton;
    LinearLayout filterButton;
    /**
     * Static, so shared by all instances; only the sort button sets it, and applySortMode resets
     * it after deciding whether to flip the order.
     */
    private static boolean isBadge;

    /**
     * Shared list: reloadDeposits refills it, the sort methods reorder it in place, and the
     * deposit adapter is built from it.
     */
    ArrayList<DepositTabModel> deposits = new ArrayList<>();

    BankAndVamActivity activity;
    /**
     * false selects partitionByBadge order and true selects sortByProfit order; the sort label
     * text follows it.
     */
    boolean isLowAble = false;

    public TabDeposit() {
    }

    public TabDeposit(BankAndVamActivity activity) {
        this.activity = activity;
    }


    /**
     * filterList is not found here; setFilters looks it up each time it runs.
     */
    private void findViews() {
        titleText = rootView.findViewById(R.id.title_text);
        depositList = rootView.findViewById(R.id.recycler_view);
        sortLabel = rootView.findViewById(R.id.sort_label);
        sortIcon = rootView.findViewById(R.id.sort_icon);
        iconText = rootView.findViewById(R.id.filter_icon);
        filterButton = rootView.findViewById(R.id.filter_button);
        sortButton = rootView.findViewById(R.id.sort_button);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
    }

    private void initializeListeners() {

        // Opens the filter bottom sheet with this fragment among its arguments.
        filterButton.setOnClickListener(view -> {
            FilterVamOrDepositBottomSheet.openSheet((AppCompatActivity) getActivity(), false, null, this, null, null);
        });

        sortButton.setOnClickListener(view -> {
            isBadge = true;
            applySortMode();
            YoYo.with(Techniques.RotateIn)
                    .delay(100)
                    .duration(300)
                    .repeat(0)
                    .playOn(sortIcon);
            YoYo.with(Techniques.FadeIn)
                    .delay(100)
                    .duration(300)
                    .repeat(0)
                    .playOn(sortLabel);
        });
    }

    private void updateVisibility(ArrayList<DepositTabModel> depositTabModels) {

        if (depositTabModels.size() == 0) {
            depositList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            depositList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tab_deposit, container, false);

        findViews();
        initializeListeners();
        depositList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // Needs rootView, since setFilters finds filterList in it; with both selections empty at
        // first creation, no filter chips are built.
        setFilters(selectedBank, selectedModel);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isBadge is false here, so applySortMode keeps the current mode; it reloads through
        // setFilters a second time and then re-sorts.
        setFilters(selectedBank, selectedModel);
        applySortMode();
        updateFilterIcon();
    }


    /**
     * For each kind, the last entry whose getModel is "bank" or "model" wins, and other kinds are
     * ignored. filterList must already be set, which only setFilters does, so this depends on
     * onCreateView having run.
     */
    public void applyFilters(ArrayList<ModelFilterVamOrDeposit> models) {
        String bankName = "", model = "";
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getModel().equals("bank")) bankName = models.get(i).getName();
            if (models.get(i).getModel().equals("model")) model = models.get(i).getName();
        }

        selectedModel = model;
        selectedBank = bankName;

        filterAdapter = new FilterVamOrDepositAdapter(getActivity(), models, false, this, null, null, null);
        filterList.setAdapter(filterAdapter);
        reloadDeposits(models);
    }

    /**
     * Sorts deposits in the natural order of DepositTabModel, then moves every deposit with badge
     * id 2 after all others, keeping that order inside each group.
     */
    public void partitionByBadge() {
        Collections.sort(deposits);
        ArrayList<DepositTabModel> specials = new ArrayList<>(), regulars = new ArrayList<>();
        for (int i = 0; i < deposits.size(); i++) {
            if (deposits.get(i).getBadgeId() == 2)
                specials.add(deposits.get(i));
            else
                regulars.add(deposits.get(i));
        }
        deposits.clear();
        deposits.addAll(regulars);
        deposits.addAll(specials);
    }

    /**
     * Reverses the natural order, then moves entries with badge id 2 to the end, keeping the
     * reversed order in each group. Example: natural order A, B, C, with B having badge 2,
     * reverses to C, B, A and ends as C, A, B.
     */
    public void sortByProfit() {
        Collections.sort(deposits);
        ArrayList<DepositTabModel> newDeposits = new ArrayList<>();
        newDeposits.clear();
        if (deposits.size() > 0) {
            for (int i = deposits.size() - 1; i >= 0; i--) {
                newDeposits.add(deposits.get(i));
            }
        }
        ArrayList<DepositTabModel> specials = new ArrayList<>(), regulars = new ArrayList<>();
        for (int i = 0; i < newDeposits.size(); i++) {
            if (newDeposits.get(i).getBadgeId() == 2)
                specials.add(newDeposits.get(i));
            else
                regulars.add(newDeposits.get(i));
        }
        deposits.clear();
        deposits.addAll(regulars);
        deposits.addAll(specials);
    }


    /**
     * Empty selections add no entry, so with both empty the chip list is empty; a model entry is
     * listed before a bank entry.
     */
    public void setFilters(String selectedBank, String selectedModel) {
        this.selectedModel = selectedModel;
        this.selectedBank = selectedBank;
        ArrayList<ModelFilterVamOrDeposit> models = new ArrayList<>();
        if (!selectedModel.equals("")) models.add(new ModelFilterVamOrDeposit(selectedModel, "model"));
        if (!selectedBank.equals("")) models.add(new ModelFilterVamOrDeposit(selectedBank, "bank"));

        filterList = rootView.findViewById(R.id.filter_list);
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        filterList.setLayoutManager(manager);
        filterAdapter = new FilterVamOrDepositAdapter(getActivity(), models, false, this, null, null, null);
        filterList.setAdapter(filterAdapter);
        reloadDeposits(models);
    }

    /**
     * Re-derives both selections from the list, so a kind absent from it resets to empty. Example:
     * a list holding only a bank entry sets selectedModel to "". The fetched deposits are then
     * ordered by the current isLowAble mode before a new DepositAdapter is bound.
     */
    public void reloadDeposits(ArrayList<ModelFilterVamOrDeposit> list) {
        String bankName = "", model = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getModel().equals("bank")) bankName = list.get(i).getName();
            if (list.get(i).getModel().equals("model")) model = list.get(i).getName();
        }
        selectedBank = bankName;
        selectedModel = model;

        deposits.clear();
        deposits.addAll(GetDetailsBankVamDepositFromJson.getDeposits(getActivity(), bankName, model));

        if (isLowAble) {
            sortByProfit();
        } else {
            partitionByBadge();
        }

        depositAdapter = new DepositAdapter(getActivity(), deposits);
        depositAdapter.notifyDataSetChanged();
        depositList.setAdapter(depositAdapter);
        updateVisibility(deposits);
        updateFilterIcon();
    }

    public void updateFilterIcon() {
        if (selectedBank.equals("") && selectedModel.equals("")) {
            iconText.setText("\ue950"); //filter
        } else {
            iconText.setText("\ue951"); //filtered
        }
    }

    /**
     * Flips isLowAble only when isBadge is set. Example: with isLowAble false, a sort tap sets it
     * true, so setFilters reloads in sortByProfit order and the label changes. isBadge then
     * returns to false, so later calls keep that mode.
     */
    public void applySortMode() {
        if (isBadge) {
            if (isLowAble) {
                isLowAble = false;
            } else {
                isLowAble = true;
            }
        }
        setFilters(selectedBank, selectedModel);
        if (isLowAble) {
            sortLabel.setText("بیشترین سود");
            sortByProfit();
        } else {
            partitionByBadge();
            sortLabel.setText("کمترین سود");
        }
        isBadge = false;
    }

}
