/*
 * Shows a filterable, sortable list of loans inside a tab, with a horizontal strip of filter chips
 * for model and bank names above a one-column list. Each reload goes through setupFilters, which
 * rebuilds the chips from bankName and modelName and calls loadVams. loadVams reads those names
 * back from the chips, fetches the matching loans, sorts them by natural order (ascending or
 * reversed), moves badge-2 items to the end and installs a fresh adapter. sortDescending holds the
 * direction, and toggleSort flips it only when the static sortToggleRequested flag has been raised
 * by the sort button. setupFilters reads rootView, so it works only after onCreateView has run.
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
import ir.evridex.app.model.BankAndVamAndDeposit.VamTabModel;
import ir.evridex.app.model.ModelFilterVamOrDeposit;
import ir.evridex.app.utility.BottomSheet.FilterVamOrDepositBottomSheet;
import ir.evridex.app.views.listVams.adapter.VamAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class TabVam extends Fragment {
    RecyclerView vamList;
    RecyclerView.Adapter vamAdapter;
    RecyclerView.Adapter filterAdapter;
    public String modelName = "";
    public String bankName = "";
    View rootView;
    ArrayList vams = new ArrayList();
    BankAndVamActivity activity;
    ConstraintLayout emptyLayout;
    RecyclerView filterList;
    boolean sortDescending = false;
    /**
     * Static, so every TabVam instance shares it. It is set just before a button-driven toggleSort
     * and cleared at the end of toggleSort, so other callers reapply the current direction without
     * flipping it.
     */
    private static boolean sortToggleRequested = false;
    LinearLayout filterButton, sortButton;
    TextView filterIcon, sortIcon, sortLabel, headerText;

    /**
     * Public no-argument constructor, which the framework uses when it re-creates the fragment; on
     * that path activity stays null.
     */
    public TabVam() {
    }

    public TabVam(BankAndVamActivity activity) {
        this.activity = activity;
    }

    // ✅ Cache view references
    private void bindViews() {
        headerText = rootView.findViewById(R.id.X8);
        vamList = rootView.findViewById(R.id.xf);
        sortLabel = rootView.findViewById(R.id.Rg);
        sortIcon = rootView.findViewById(R.id.N9);
        filterIcon = rootView.findViewById(R.id.I9);
        filterButton = rootView.findViewById(R.id.l5);
        sortButton = rootView.findViewById(R.id.t5);
        emptyLayout = rootView.findViewById(R.id.Gd);
    }

    // ✅ Set click listeners in one place
    private void setListeners() {
        // The cast requires the host to be an AppCompatActivity, otherwise the click throws
        // ClassCastException; the fragment itself is handed to the sheet.
        filterButton.setOnClickListener(v ->
                FilterVamOrDepositBottomSheet.openSheet((AppCompatActivity) getActivity(),
                        true, this, null, null, null)
        );

        sortButton.setOnClickListener(v -> {
            // Raising the flag first is what makes toggleSort flip the direction; without it the
            // click would only reload in the same order.
            sortToggleRequested = true;
            toggleSort();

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

    // ✅ Helper to get filter values
    private void extractFilters(ArrayList items) {
        String modelNameTemp = "";
        String bankNameTemp = "";

        // Scans every item, so if two items share a category the last one wins, and a category
        // with no item resets to an empty string. Example: [bank A, model B] gives bankName A and
        // modelName B, while an empty list clears both.
        for (int i = 0; i < items.size(); i++) {
            if (((ModelFilterVamOrDeposit) items.get(i)).getModel().equals("bank")) {
                bankNameTemp = ((ModelFilterVamOrDeposit) items.get(i)).getName();
            }
            if (((ModelFilterVamOrDeposit) items.get(i)).getModel().equals("model")) {
                modelNameTemp = ((ModelFilterVamOrDeposit) items.get(i)).getName();
            }
        }

        modelName = modelNameTemp;
        bankName = bankNameTemp;
    }

    // ✅ Show empty screen or the list
    private void updateEmptyState(ArrayList vams) {
        if (vams.size() == 0) {
            vamList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            vamList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.A5, container, false);

        bindViews();
        setListeners();

        // A one-span grid, which gives a single column of items.
        vamList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // bankName and modelName start empty, so the first load shows no chips and fetches loans
        // without a filter.
        setupFilters(bankName, modelName);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupFilters(bankName, modelName);
        // Called without the flag, so it reapplies the current direction rather than flipping it;
        // toggleSort reloads once more through setupFilters before sorting.
        toggleSort();
        updateFilterIcon();
    }

    // ✅ When user applies filter
    public void onFilterApplied(ArrayList items) {
        extractFilters(items);

        // The chip strip is rebuilt from exactly the items that were applied, and loadVams below
        // derives the names from that same list.
        filterAdapter = new FilterVamOrDepositAdapter(getActivity(), items, true, null, this, null, null);
        filterList.setAdapter(filterAdapter);
        loadVams(items);
    }

    // ✅ Sort VAMs ascending, items with badge 2 at the end
    public void sortBadgesLast() {
        // The natural ordering of VamTabModel decides the ascending order; because the list is
        // raw, an element that is not comparable would throw ClassCastException here.
        Collections.sort(vams);

        ArrayList badges = new ArrayList<>();
        ArrayList vamsLast = new ArrayList<>();

        // Separate badge = 2 items and others
        for (int i = 0; i < vams.size(); i++) {
            if (((VamTabModel) vams.get(i)).getBadgeId() == 2) {
                badges.add((VamTabModel) vams.get(i));
            } else {
                vamsLast.add((VamTabModel) vams.get(i));
            }
        }

        vams.clear();
        vams.addAll(vamsLast);
        vams.addAll(badges);
    }

    // ✅ Sort VAMs descending, items with badge 2 at the end
    public void sortDescendingBadgesLast() {
        Collections.sort(vams);

        ArrayList<VamTabModel> reversed = new ArrayList<>();
        reversed.clear();
        // Walks the ascending list backwards, so each group below stays in descending order.
        // Example: ascending [a, b badge 2, c] reverses to [c, b, a] and ends as [c, a, b].
        for (int i = vams.size() - 1; i >= 0; i--) {
            reversed.add((VamTabModel) vams.get(i));
        }

        ArrayList badges = new ArrayList<>();
        ArrayList vamsLast = new ArrayList<>();

        for (int i = 0; i < reversed.size(); i++) {
            if (reversed.get(i).getBadgeId() == 2) {
                badges.add(reversed.get(i));
            } else {
                vamsLast.add(reversed.get(i));
            }
        }

        vams.clear();
        vams.addAll(vamsLast);
        vams.addAll(badges);
    }

    // ✅ Setup filter list with current bank and model names
    public void setupFilters(String bankNameValue, String modelNameValue) {
        this.modelName = modelNameValue;
        this.bankName = bankNameValue;

        ArrayList filterItems = new ArrayList<>();

        // An empty name adds no chip. Model is added before bank, which fixes the chip order in
        // the strip.
        if (!modelNameValue.equals("")) {
            filterItems.add(new ModelFilterVamOrDeposit(modelNameValue, "model"));
        }

        if (!bankNameValue.equals("")) {
            filterItems.add(new ModelFilterVamOrDeposit(bankNameValue, "bank"));
        }

        // Looks up the strip through rootView on every call, so this needs onCreateView to have
        // run; requireContext also throws if the fragment is detached.
        filterList = rootView.findViewById(R.id.zf);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        filterList.setLayoutManager(linearLayoutManager);

        filterAdapter = new FilterVamOrDepositAdapter(getActivity(), filterItems, true, null, this, null, null);
        filterList.setAdapter(filterAdapter);

        loadVams(filterItems);
    }

    // ✅ Load VAMs from JSON with filters applied
    public void loadVams(ArrayList items) {
        extractFilters(items);

        // Clearing and refilling keeps the same list object that the two sort methods rearrange in
        // place.
        vams.clear();
        vams.addAll(GetDetailsBankVamDepositFromJson.getVams(
                getActivity(),
                bankName,
                modelName)
        );

        if (sortDescending) {
            sortDescendingBadgesLast();
        } else {
            sortBadgesLast();
        }

        // A new adapter is built on every load, and the empty state and filter icon are refreshed
        // after it so they match this result.
        vamAdapter = new VamAdapter(getActivity(), vams, true);
        vamList.setAdapter(vamAdapter);

        updateEmptyState(vams);
        updateFilterIcon();
    }

    // ✅ Update the filter icon based on active filters
    public void updateFilterIcon() {
        // One glyph means no filter is active; the other is shown as soon as either the bank or
        // the model is set.
        if (bankName.equals("") && modelName.equals("")) {
            filterIcon.setText("\ue950");
        } else {
            filterIcon.setText("\ue951");
        }
    }

    // ✅ Toggle sort between highest and lowest amount
    public void toggleSort() {
        if (sortToggleRequested) {
            if (sortDescending) {
                sortDescending = false;
            } else {
                sortDescending = true;
            }
        }

        // Reloads with the current filters, which already sorts in the chosen direction; the sort
        // below rearranges the same list again and sets the label to match.
        setupFilters(bankName, modelName);

        // Update sort label based on current state
        if (sortDescending) {
            sortLabel.setText("بیشترین مبلغ");
            sortDescendingBadgesLast();
        } else {
            sortBadgesLast();
            sortLabel.setText("کمترین مبلغ");
        }

        // Cleared at the end so the next call that does not come from the button, such as the one
        // in onResume, does not flip again.
        sortToggleRequested = false;
    }
}
