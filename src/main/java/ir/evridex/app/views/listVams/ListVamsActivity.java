/*
 * Shows vam entries read through GetDetailsBankVamDepositFromJson, filtered by a bank name and a
 * model name, with a horizontal strip of active filter chips, a sort choice, a help sheet and an
 * empty-state view. The filter and sort state lives in bankName, modelName and sortOrder.
 * applyFilters and setFilters turn that state into a filter list, rebuild the chip adapter and
 * call loadVams. loadVams reloads vams, sorts it through updateSortLabel, replaces the list
 * adapter and updates the empty view and filter icon. Both onCreate and onResume call
 * applyFilters, so the list is rebuilt whenever the screen is shown.
 */
package ir.evridex.app.views.listVams;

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
import ir.evridex.app.databinding.ActivityListVamBinding;
import ir.evridex.app.model.BankAndVamAndDeposit.VamTabModel;
import ir.evridex.app.model.ModelFilterVamOrDeposit;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.BottomSheet.FilterVamOrDepositBottomSheet;
import ir.evridex.app.utility.BottomSheet.SortVamAndDepositBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.listVams.adapter.VamAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class ListVamsActivity extends AppCompatActivity {

    /**
     * A new adapter is created on each load; the field just keeps the latest one.
     */
    RecyclerView.Adapter listAdapter;
    RecyclerView.Adapter filterAdapter;
    ActivityListVamBinding binding;
    /**
     * An empty string means no filter of that kind; loading passes these two values to the data
     * lookup.
     */
    public String modelName = "";
    public String bankName = "";
    /**
     * One list object reused across loads: it is cleared and refilled, sorted in place, and handed
     * to VamAdapter by reference.
     */
    ArrayList vams = new ArrayList();
    String title;
    String helpText;
    /**
     * Set by the sort sheet. updateSortLabel handles "DEFAULT", "DESC_PRICE" and "ASC_PRICE"; any
     * other value leaves the label unchanged and the list unsorted.
     */
    String sortOrder = "DEFAULT";

    // =========================
    // فیلتر
    // =========================

    private void extractFilters(ArrayList<ModelFilterVamOrDeposit> selectedFilter) {
        String selectedModelName = "";
        String selectedBankName = "";

        // When several entries share a kind, the later one wins, e.g. [("A","bank"),("B","bank")]
        // gives bankName "B". Entries of any other kind are ignored.
        for (int i = 0; i < selectedFilter.size(); i++) {
            if (selectedFilter.get(i).getModel().equals("bank")) {
                selectedBankName = selectedFilter.get(i).getName();
            }

            if (selectedFilter.get(i).getModel().equals("model")) {
                selectedModelName = selectedFilter.get(i).getName();
            }
        }

        // Both fields are assigned after the loop, so a kind missing from the list clears the
        // previous value back to "".
        modelName = selectedModelName;
        bankName = selectedBankName;
    }

    // =========================
    // وضعیت خالی
    // =========================

    private void updateEmptyState(ArrayList list) {
        // Exactly one of the two views is visible: the list when there are items, the other view
        // when the list is empty.
        if (list.size() == 0) {
            binding.j.setVisibility(View.GONE);
            binding.i.setVisibility(View.VISIBLE);
        } else {
            binding.j.setVisibility(View.VISIBLE);
            binding.i.setVisibility(View.GONE);
        }
    }

    // =========================
    // راهنما
    // =========================

    private void showHelpIfNeeded() {
        // The help sheet appears automatically only while the preference key is absent. The key is
        // saved before the sheet opens, so it shows once per install. With no help text, the help
        // button is hidden instead.
        if (Utils.isNotEmpty(helpText)) {
            if (SharedPreferencesUtil.readStringSetting(this, "Help_ListDepositActivity") == null) {
                SharedPreferencesUtil.saveString(this, "Help_ListDepositActivity", "true");
                AlertBottomInfoSheet.showInfoSheet(this, title, helpText);
            }
        } else {
            binding.e.setVisibility(View.GONE);
        }
    }

    // =========================
    // متن سورت
    // =========================

    private void updateSortLabel() {
        // Besides setting the label, this performs the sort. It runs after the list is loaded, so
        // every reload is re-sorted. DEFAULT keeps the order the loader returned.
        if (sortOrder.equals("DEFAULT")) {
            binding.l.setText("پیش فرض");
            return;
        }

        if (sortOrder.equals("DESC_PRICE")) {
            binding.l.setText("بیشترین مبلغ");
            sortByPriceDesc();
            return;
        }

        if (sortOrder.equals("ASC_PRICE")) {
            binding.l.setText("کمترین مبلغ");
            sortByPriceAsc();
        }
    }

    // =========================
    // کلیک‌ها
    // =========================

    private void bindClickListeners() {
        binding.e.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Help_ListDepositActivity", this);
            AlertBottomInfoSheet.showInfoSheet(this, title, helpText);
        });

        // The activity is passed twice to the filter sheet, with the remaining arguments left
        // null.
        binding.a.setOnClickListener(v ->
                FilterVamOrDepositBottomSheet.openSheet(
                        this,
                        true,
                        null,
                        null,
                        this,
                        null
                )
        );

        binding.b.setOnClickListener(v ->
                SortVamAndDepositBottomSheet.show(
                        this,
                        "vam",
                        item -> {
                            // The chosen order is stored first, so the reload triggered by
                            // applyFilters sorts by it.
                            sortOrder = item;
                            applyFilters(bankName, modelName);
                        }
                )
        );
    }

    // =========================
    // سورت
    // =========================

    // Items with badge 2 are moved to the end of the list
    public void sortByPriceDesc() {
        // Collections.sort uses the natural ordering of VamTabModel. A descending order is
        // produced by reversing that sorted copy. Example: sorted [a(badge 1), b(badge 2), c(badge
        // 1)] reverses to [c, b, a] and ends as [c, a, b].
        Collections.sort(vams);

        ArrayList reversedData = new ArrayList();
        reversedData.clear();

        for (int i = vams.size() - 1; i >= 0; i--) {
            reversedData.add(vams.get(i));
        }

        ArrayList conditionsList = new ArrayList();
        ArrayList nonConditionsList = new ArrayList();

        // The split is stable, so each group keeps its reversed order.
        for (int i = 0; i < reversedData.size(); i++) {
            if (((VamTabModel) reversedData.get(i)).getBadgeId() == 2) {
                conditionsList.add((VamTabModel) reversedData.get(i));
            } else {
                nonConditionsList.add((VamTabModel) reversedData.get(i));
            }
        }

        // vams is rebuilt in place rather than replaced, so it stays the list object loadVams
        // hands to the adapter.
        vams.clear();
        vams.addAll(nonConditionsList);
        vams.addAll(conditionsList);
    }

    /**
     * Sorts by the same natural ordering without reversing, then moves badge-2 items to the end
     * while keeping their relative order.
     */
    public void sortByPriceAsc() {
        Collections.sort(vams);

        ArrayList conditionsList = new ArrayList();
        ArrayList nonConditionsList = new ArrayList();

        for (int i = 0; i < vams.size(); i++) {
            if (((VamTabModel) vams.get(i)).getBadgeId() == 2) {
                conditionsList.add((VamTabModel) vams.get(i));
            } else {
                nonConditionsList.add((VamTabModel) vams.get(i));
            }
        }

        vams.clear();
        vams.addAll(nonConditionsList);
        vams.addAll(conditionsList);
    }

    // =========================
    // اعمال فیلتر
    // =========================

    public void applyFilters(String bankName, String modelName) {
        // Stores the values first, so the fields always match the chips built below.
        this.modelName = modelName;
        this.bankName = bankName;

        ArrayList selectedFilter = new ArrayList();

        // Empty names add no chip. When both names are set, the model chip comes before the bank
        // chip.
        if (!modelName.equals("")) {
            selectedFilter.add(new ModelFilterVamOrDeposit(modelName, "model"));
        }

        if (!bankName.equals("")) {
            selectedFilter.add(new ModelFilterVamOrDeposit(bankName, "bank"));
        }

        // A new horizontal layout manager is installed on the chip list on every call.
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        binding.k.setLayoutManager(linearLayoutManager);

        filterAdapter = new FilterVamOrDepositAdapter(
                this,
                selectedFilter,
                true,
                null,
                null,
                this,
                null
        );

        binding.k.setAdapter(filterAdapter);

        // loadVams re-extracts the names from this list, which here yields the values just stored.
        loadVams(selectedFilter);
    }

    /**
     * Public entry that takes a ready filter list. The names are derived from that list instead of
     * the fields.
     */
    public void setFilters(ArrayList<ModelFilterVamOrDeposit> selectedFilter) {
        extractFilters(selectedFilter);

        // Unlike applyFilters, this sets no layout manager; it relies on the one an earlier
        // applyFilters call installed on the chip list.
        filterAdapter = new FilterVamOrDepositAdapter(
                this,
                selectedFilter,
                true,
                null,
                null,
                this,
                null
        );

        binding.k.setAdapter(filterAdapter);
        loadVams(selectedFilter);
    }

    // =========================
    // لود وام
    // =========================

    public void loadVams(ArrayList<ModelFilterVamOrDeposit> selectedFilter) {
        // The filter list is the source of truth, so the fields are refreshed from it before
        // loading.
        extractFilters(selectedFilter);

        // Cleared and refilled rather than reassigned, so the sort methods and the adapter work on
        // the same object.
        vams.clear();
        vams.addAll(GetDetailsBankVamDepositFromJson.getVams(
                this,
                bankName,
                modelName
        ));

        // Sorting happens before the adapter is built, so the first layout already shows the
        // chosen order.
        updateSortLabel();

        // A true flag makes VamAdapter show each row's icon and footer.
        listAdapter = new VamAdapter(this, vams, true);
        binding.j.setAdapter(listAdapter);

        updateEmptyState(vams);
        updateFilterIcon();
    }

    public void updateFilterIcon() {
        // Picks one of two icon-font glyphs: the first when neither filter is set, the second when
        // either is.
        if (bankName.equals("") && modelName.equals("")) {
            binding.f.setText("\ue950");
        } else {
            binding.f.setText("\ue951");
        }
    }

    // =========================
    // ورودی صفحه
    // =========================

    public void readIntentExtras() {
        // Both extras may be absent, leaving the help text or title null. The title also feeds the
        // toolbar set up here.
        helpText = getIntent().getStringExtra("Help");
        title = getIntent().getStringExtra("Text");
        Utils.setupToolbar(this, title, "Back");
    }

    // =========================
    // lifecycle
    // =========================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the steps below, since they all reach views through it.
        binding = DataBindingUtil.setContentView(ListVamsActivity.this, R.layout.activity_list_vam);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);

        // The intent extras are read before the help check because showHelpIfNeeded depends on
        // helpText and title.
        readIntentExtras();
        bindClickListeners();
        showHelpIfNeeded();

        // The layout manager is set before applyFilters, whose load attaches the list adapter.
        binding.j.setLayoutManager(
                new GridLayoutManager(ListVamsActivity.this, 1)
        );

        // Both names start empty, so the first load is unfiltered.
        applyFilters(bankName, modelName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The toolbar's home button acts as back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreate, so the list is loaded twice on launch. On later
        // resumes it reloads with the current filters and sort.
        applyFilters(bankName, modelName);
        updateFilterIcon();
    }
}
