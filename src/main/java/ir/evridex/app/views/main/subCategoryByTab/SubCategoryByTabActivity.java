/*
 * Shows a four-column grid of sub items for one category, split across two tabs. onCreate loads
 * the menu (the saved "ListSadMenu" setting or the bundled JSON) and collects its "category"
 * entries into modelList. It then reads the saved key "SubCategoryKeyByTab" and picks the matching
 * entry as selectedModel. The grid shows the items of that entry whose first tab key matches the
 * chosen tab. modelList, selectedModel and binding are shared across these steps, so onCreate must
 * load before it searches and search before it shows.
 */
package ir.evridex.app.views.main.subCategoryByTab;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import ir.evridex.app.R;
import ir.evridex.app.databinding.ActivitySubCategoryByTabBinding;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.JsonDefult;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.main.adapter.MainCategoryAdapter;
import ir.evridex.app.views.search.SearchActivity;

import java.util.ArrayList;
import java.util.HashSet;

public class SubCategoryByTabActivity extends AppCompatActivity {
    /**
     * Filled by loadCategories with the collected category entries; onCreate searches it by key,
     * so it is empty until that load runs and stays empty if the load fails.
     */
    ArrayList modelList = new ArrayList();
    /**
     * Starts as an empty model so showListForTab has an object to read when no category key
     * matches.
     */
    ModelMain selectedModel = new ModelMain();
    int categoryKey = 0;
    ActivitySubCategoryByTabBinding binding;

    private void bindTabClickListeners() {
        // Each handler moves the highlight first and then rebuilds the grid for its tab key; the
        // two handlers mirror each other with "1" and "2".
        binding.firstText.setOnClickListener(v -> {
            activateTab(binding.firstText);
            deactivateTab(binding.secondText);
            showListForTab("1");
        });

        binding.secondText.setOnClickListener(v -> {
            activateTab(binding.secondText);
            deactivateTab(binding.firstText);
            showListForTab("2");
        });
    }


    // Shows the sub items whose first tab key matches the given key.
    private void showListForTab(String tabKey) {
        try {
            ArrayList<ModelMain> items = selectedModel.getItems();
            ArrayList list = new ArrayList();
            for (ModelMain item : items) {
                Log.i("menu list", item.getTabs().toString());
                // Only the first tab key of each item is compared: for tabKey "2", items with tabs
                // [1], [2, 1] and [2] keep the last two, in list order. An item with an empty tabs
                // list throws here, which is reported and leaves the previous grid in place.
                if (tabKey.equals(item.getTabs().get(0))) {
                    list.add(item);
                }
            }
            binding.tabList.setNestedScrollingEnabled(false);
            // A new layout manager and adapter are set on every call, so switching tabs replaces
            // the whole grid rather than updating it.
            binding.tabList.setLayoutManager(new GridLayoutManager(this, 4));
            MainCategoryAdapter adapter = new MainCategoryAdapter(this, list);
            binding.tabList.setAdapter(adapter);
        } catch (Exception e) {
            ErrorReporter.reportException(this, "exception", "list_intro", e);
        }
    }

    private void loadCategories() {
        try {
            // Falls back to the bundled menu JSON when nothing is saved. Any failure is reported
            // and leaves modelList empty.
            String items = SharedPreferencesUtil.readStringSetting(this, "ListSadMenu");
            if (items == null) {
                items = JsonDefult.defaultMenuJson;
            }
            ArrayList<ModelMain> deserialized = ModelMain.deSerializeArray(items);
            // collectItemsByType gets an empty set for this load and appends every entry of type
            // "category" into modelList.
            HashSet visited = new HashSet();
            SearchActivity.collectItemsByType(deserialized, "category", modelList, visited);
        } catch (Exception exception) {
            ErrorReporter.reportException(this, "exception", "load_categories", exception);
        }
    }

    private void updateTabSelection(int categoryKey) {
        // Key 52 highlights the first tab and 53 the second; any other key changes neither tab,
        // leaving the layout's own styling.
        if (categoryKey == 52) {
            activateTab(binding.firstText);
            deactivateTab(binding.secondText);
            return;
        }
        if (categoryKey == 53) {
            activateTab(binding.secondText);
            deactivateTab(binding.firstText);
        }
    }


    private void deactivateTab(TextView tab) {
        tab.setTextColor(getResources().getColor(R.color.s));
        tab.setBackground(getResources().getDrawable(R.drawable.G0));
    }

    private void activateTab(TextView tab) {
        tab.setTextColor(getResources().getColor(R.color.S));
        tab.setBackground(getResources().getDrawable(R.drawable.H0));
    }

    @Override
    public void onBackPressed() {
        // The back transition is requested right after finish so it applies as this screen closes.
        finish();
        ActivityAmination.backTransitionFor(this, SubCategoryByTabActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubCategoryByTabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);

        Utils.setupToolbar(this, getIntent().getStringExtra("name"), "Back");
        // Categories must be loaded and the key read before the loop below can choose
        // selectedModel.
        loadCategories();
        categoryKey = SharedPreferencesUtil.readIntegerSetting(this, "SubCategoryKeyByTab");
        updateTabSelection(categoryKey);
        // Takes the first entry whose key equals the saved key; with no match, selectedModel keeps
        // its empty default.
        for (int i = 0; i < modelList.size(); i++) {
            if (((ModelMain) modelList.get(i)).getKey() == categoryKey) {
                selectedModel = ((ModelMain) modelList.get(i));
                break;
            }
        }
        // The first grid is always built for tab key "1", and the click handlers are attached only
        // after it is shown.
        showListForTab("1");
        bindTabClickListeners();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow takes the same path as the back button, including the exit
        // transition.
        if (item.getItemId() == android.R.id.home) {

            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }


}
