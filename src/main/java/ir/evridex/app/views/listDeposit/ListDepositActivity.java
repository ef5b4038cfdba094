/*
 * Lists deposits for an optional bank and model filter, with a choice of sort order and a help
 * sheet. Every refresh goes through refreshDeposits. It reads the bank and model names out of the
 * filter entries, reloads the deposits from GetDetailsBankVamDepositFromJson and sorts them in
 * place by sortType. It then builds a new DepositAdapter and updates the empty state and the
 * filter icon. applyFilterSelection builds the filter entries from two names, and applyFilterList
 * takes them ready-made; both end in refreshDeposits. The bankName, modelName and sortType fields
 * are the shared state that onResume and the sort sheet reuse to rebuild the list.
 */
package ir.evridex.app.views.listDeposit;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.activity.BanksVamsDeposits.Banks.GetDetailsBankVamDepositFromJson;
import ir.evridex.app.adapter.BankVamDeposit.FilterVamOrDepositAdapter;
import ir.evridex.app.databinding.ActivityListDepositBinding;
import ir.evridex.app.model.BankAndVamAndDeposit.DepositTabModel;
import ir.evridex.app.model.ModelFilterVamOrDeposit;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.BottomSheet.FilterVamOrDepositBottomSheet;
import ir.evridex.app.utility.BottomSheet.SortVamAndDepositBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.listDeposit.adaper.DepositAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class ListDepositActivity extends AppCompatActivity {

    ActivityListDepositBinding binding;
    /**
     * An empty string means no filter on that field. These must never be null, since
     * applyFilterSelection and updateFilterIcon call equals on them.
     */
    public String bankName = "", modelName = "";
    /**
     * Stays one list instance that refreshDeposits and both sort methods clear and refill in
     * place, so the adapter built over it shows the current order.
     */
    ArrayList deposits = new ArrayList();
    /**
     * One of DEFAULT, DESC_PRICE or ASC_PRICE. Any other value leaves the label unchanged and the
     * list unsorted.
     */
    String sortType = "DEFAULT";
    String helpText;
    String helpTitle;
    RecyclerView.Adapter filterAdapter, depositAdapter;

    /**
     * Scans every entry, so if the list holds two bank or two model entries, the later one wins. A
     * kind that is absent resets its name to an empty string, which clears that filter. For
     * example, a single entry ("A", "bank") gives bankName A and an empty modelName.
     */
    private void extractFilterNames(ArrayList<ModelFilterVamOrDeposit> filterItems) {
        String bank = "";
        String model = "";
        for (int i = 0; i < filterItems.size(); i++) {
            if (filterItems.get(i).getModel().equals("bank")) {
                bank = filterItems.get(i).getName();
            }
            if (filterItems.get(i).getModel().equals("model")) {
                model = filterItems.get(i).getName();
            }
        }
        this.bankName = bank;
        this.modelName = model;
    }

    private void updateEmptyState(ArrayList deposits) {
        // An empty result hides the list and shows the empty-state view; any non-empty result
        // brings the list back.
        if (deposits.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyState.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyState.setVisibility(View.GONE);
        }
    }

    // Shows the help sheet once, the first time the screen is opened with help content
    private void showHelpOnFirstVisit() {
        if (Utils.isNotEmpty(helpTitle)) {
            // Only an absent stored value counts as a first visit. The flag is saved before the
            // sheet opens, so later visits skip it.
            if (SharedPreferencesUtil.readStringSetting(this, "Help_ListDepositActivity") == null) {
                SharedPreferencesUtil.saveString(this, "Help_ListDepositActivity", "true");
                AlertBottomInfoSheet.showInfoSheet(this, helpText, helpTitle);
            }
        } else {
            binding.helpButton.setVisibility(View.GONE);
        }
    }

    /**
     * Besides setting the label, this reorders deposits in place. refreshDeposits calls it after
     * the reload and before building the adapter, so DEFAULT keeps the order the loader returned.
     */
    private void updateSortLabel() {
        if (sortType.equals("DEFAULT")) {
            binding.sortLabel.setText("پیش فرض");
        } else if (sortType.equals("DESC_PRICE")) {
            binding.sortLabel.setText("بیشترین سود");
            sortByProfitDesc();
        } else if (sortType.equals("ASC_PRICE")) {
            binding.sortLabel.setText("کمترین سود");
            sortByProfitAsc();
        }
    }

    private void setClickListeners() {
        binding.filterButton.setOnClickListener(v -> {
            FilterVamOrDepositBottomSheet.openSheet(this, false, null, null, null, this);
        });
        binding.helpButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Help_ListDepositActivity", this);
            AlertBottomInfoSheet.showInfoSheet(this, helpText, helpTitle);
        });
        binding.sortButton.setOnClickListener(v -> {
            // The sheet hands back the chosen sort key. Reapplying the current filters reloads the
            // list, and that reload applies the new sort.
            SortVamAndDepositBottomSheet.show(this, "deposit", callback -> {
                sortType = callback;
                applyFilterSelection(bankName, modelName);
            });
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list_deposit);

        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);
        Utils.setupToolbar(this, "لیست بانک ها", "Back");

        readIntentExtras();
        setClickListeners();

        // A grid with one column lays out like a vertical list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // On first creation both names are still empty, so this loads the unfiltered list.
        applyFilterSelection(bankName, modelName);

        // Runs after readIntentExtras, so helpTitle is already set.
        showHelpOnFirstVisit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list from the stored filter names and sort type each time the screen comes
        // back to the front.
        applyFilterSelection(bankName, modelName);
        updateFilterIcon();
    }

    // Reverses the sorted list, then moves entries with badge 2 to the end
    public void sortByProfitDesc() {
        // Relies on the natural ordering of the deposit elements. Example: the sorted list [A, B
        // (badge 2), C] reverses to [C, B, A], and the split then gives [C, A] followed by [B].
        // The split keeps the relative order within each group.
        Collections.sort(deposits);
        ArrayList<DepositTabModel> temp_deposits = new ArrayList<>();
        temp_deposits.clear();
        if (deposits.size() > 0) {
            for (int i = (deposits.size() - 1); i >= 0; --i) {
                temp_deposits.add((DepositTabModel) deposits.get(i));
            }
        }
        ArrayList<DepositTabModel> filterd_deposits = new ArrayList<>();
        ArrayList<DepositTabModel> not_filterd_deposits = new ArrayList<>();
        for (int i = 0; i < temp_deposits.size(); i++) {
            if (temp_deposits.get(i).getBadgeId() != 2) {
                not_filterd_deposits.add(temp_deposits.get(i));
            } else {
                filterd_deposits.add(temp_deposits.get(i));
            }
        }
        deposits.clear();
        deposits.addAll(not_filterd_deposits);
        deposits.addAll(filterd_deposits);
    }

    public void sortByProfitAsc() {
        // The same split as sortByProfitDesc, without the reversal: the sorted list [A, B (badge
        // 2), C] becomes [A, C, B].
        Collections.sort(deposits);
        ArrayList<DepositTabModel> filterd_deposits = new ArrayList<>();
        ArrayList<DepositTabModel> not_filterd_deposits = new ArrayList<>();
        for (int i = 0; i < deposits.size(); i++) {
            if (((DepositTabModel) deposits.get(i)).getBadgeId() == 2) {
                filterd_deposits.add((DepositTabModel) deposits.get(i));
            } else {
                not_filterd_deposits.add((DepositTabModel) deposits.get(i));
            }
        }
        deposits.clear();
        deposits.addAll(not_filterd_deposits);
        deposits.addAll(filterd_deposits);
    }

    public void applyFilterSelection(String mbankName, String mmodelName) {
        this.modelName = mmodelName;
        this.bankName = mbankName;
        ArrayList<ModelFilterVamOrDeposit> filterItems = new ArrayList<>();
        // The model entry is added before the bank entry, which sets their order in the filter
        // list.
        if (!mmodelName.equals("")) {
            filterItems.add(new ModelFilterVamOrDeposit(mmodelName, "model"));
        }
        if (!mbankName.equals("")) {
            filterItems.add(new ModelFilterVamOrDeposit(mbankName, "bank"));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.filterList.setLayoutManager(layoutManager);
        filterAdapter = new FilterVamOrDepositAdapter(this, filterItems, false, null, null, null, this);
        binding.filterList.setAdapter(filterAdapter);
        // refreshDeposits derives bankName and modelName again from these entries, which gives the
        // same values set above.
        refreshDeposits(filterItems);
    }

    public void readIntentExtras() {
        // Must run before showHelpOnFirstVisit and before any help button click, because both read
        // these two fields.
        helpTitle = getIntent().getStringExtra("Help");
        helpText = getIntent().getStringExtra("Text");
        Utils.setupToolbar(this, helpText, "Back");
    }

    // Icon-font glyph: plain filter icon when no filter is active, otherwise the active one
    public void updateFilterIcon() {
        if (bankName.equals("") && modelName.equals("")) {
            binding.filterIcon.setText("\ue950");
        } else {
            binding.filterIcon.setText("\ue951");
        }
    }

    /**
     * Takes an already built filter list. The names come from the entries themselves, so an empty
     * list clears both filters.
     */
    public void applyFilterList(ArrayList<ModelFilterVamOrDeposit> filterItems) {
        extractFilterNames(filterItems);

        filterAdapter = new FilterVamOrDepositAdapter(this, filterItems, false, null, null, null, this);
        binding.filterList.setAdapter(filterAdapter);

        refreshDeposits(filterItems);
    }

    public void refreshDeposits(ArrayList<ModelFilterVamOrDeposit> filterItems) {
        extractFilterNames(filterItems);

        deposits.clear();
        // The previous contents are dropped first, so the list reflects only the current bank and
        // model names.
        deposits.addAll(GetDetailsBankVamDepositFromJson.getDeposits(this, bankName, modelName));

        updateSortLabel();

        // A new adapter over the same list is created on each refresh, so the whole list is
        // redrawn.
        depositAdapter = new DepositAdapter(this, deposits);
        depositAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(depositAdapter);

        updateEmptyState(deposits);
        // The icon is updated here as well as in onResume, so it follows filter changes made while
        // the screen stays open.
        updateFilterIcon();
    }
}
