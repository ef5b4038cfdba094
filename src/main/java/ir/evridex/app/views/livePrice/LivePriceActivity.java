/*
 * Shows live prices grouped by category, with a horizontal category strip and a vertical price
 * list, both filled from the Room database. The chosen category is kept in the "LivePriceCategory"
 * preference, which both adapters also read. onCreate picks a starting category, builds the two
 * lists and starts a LivePriceRepository load; onResume re-applies the stored category and starts
 * a timer that reloads prices every 60 seconds until the next pause, stop or destroy. Tapping a
 * category calls applyCategory, which swaps the price list; the price adapter reports empty and
 * non-empty lists through showEmptyView and hideEmptyView.
 */
package ir.evridex.app.views.livePrice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelCategoryLivePriceDB;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelInterestLivePrice;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelLivePrice;
import ir.evridex.app.api.NewVersion.Repositoryes.LivePriceRepository;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.databinding.ActivityLivePriceBinding;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.livePrice.adaper.LivePriceAdapter;
import ir.evridex.app.views.livePrice.adaper.LivePriceCategoryAdapter;
import ir.evridex.app.views.livePrice.search.SearchLivePriceActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LivePriceActivity extends AppCompatActivity {
    /**
     * Holds the auto-refresh subscription; startAutoRefresh replaces it, and onPause, onStop and
     * onDestroy dispose it.
     */
    Disposable disposable;
    ActivityLivePriceBinding binding;
    private LivePriceAdapter adapter;
    LivePriceCategoryAdapter categoryAdapter;
    /**
     * Toolbar title and help body, read from the launching intent's "Text" and "Help" extras;
     * either may be null, and an empty help text hides the help button.
     */
    String helpText, infoText;

    /**
     * Plays the back transition after the default back handling, then finishes the activity
     * explicitly.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityAmination.animateBack(this);
        finish();
    }

    /**
     * Called by LivePriceAdapter when its list becomes empty, swapping the price list for the
     * empty layout; hideEmptyView does the reverse.
     */
    public void showEmptyView() {
        binding.layoutEmpty.setVisibility(View.VISIBLE);
        binding.recyclerLivePrice.setVisibility(View.GONE);
    }

    public void hideEmptyView() {
        binding.layoutEmpty.setVisibility(View.GONE);
        binding.recyclerLivePrice.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true when the stored category equals the id of any given category, e.g. stored "5"
     * with ids "1", "5" matches at the second item. An empty list gives false, and so does any
     * exception inside the loop, such as from a null stored value.
     */
    private boolean isCategorySaved(ArrayList<ModelCategoryLivePriceDB> categories, Context context) {
        try {
            for (int i = 0; i < categories.size(); i++) {
                String category = SharedPreferencesUtil.readStringSetting(context, "LivePriceCategory");
                String categoryId = categories.get(i).getCategoryId();
                if (category.equals(categoryId))
                    return true;
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Runs one repository load with both flags false, as each timer tick does, unlike the first
     * load in setupPriceList, which passes true for both.
     */
    private void reloadPrices() {
        LivePriceRepository livePriceRepository = new LivePriceRepository();
        livePriceRepository.loadWithActivity(this, false, false, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_price);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.status_bar_color), false);
        // Extras must be read first, because setClickListeners and showHelpIfNeeded use helpText
        // and infoText.
        readIntentExtras();

        // Clears the stored category so a choice from an earlier visit is not kept; the steps
        // below pick a fresh default.
        SharedPreferencesUtil.saveString(this, "LivePriceCategory", "");
        disposable = new CompositeDisposable();
        // Stores the database in Constant.roomDatabase, which the adapters and applyCategory read.
        Constant.roomDatabase = RoomDB.getDatabase(this);

        ArrayList<ModelCategoryLivePriceDB> categories = (ArrayList<ModelCategoryLivePriceDB>) Constant.roomDatabase.getMainDao().getAllCategories();


        // Defaults to the second category when there are at least two, otherwise to the first;
        // with none the stored value stays empty. Example: ids A, B, C give B.
        if (categories.size() > 1) {
            SharedPreferencesUtil.saveString(this, "LivePriceCategory", categories.get(1).getCategoryId());
        } else if (categories.size() != 0) {
            SharedPreferencesUtil.saveString(this, "LivePriceCategory", categories.get(0).getCategoryId());
        }

        // The category adapter must exist before onResume calls applyCategory, which calls
        // categoryAdapter.updateCategories.
        setupCategoryList(categories,binding.recyclerCategory);

        // Shows the prices already in Room for the chosen category before the repository load
        // started in setupPriceList completes.
        ArrayList<ModelLivePrice> livePrices = (ArrayList<ModelLivePrice>) Constant.roomDatabase.getMainDao().getLivePricesByCategory(SharedPreferencesUtil.readStringSetting(this, "LivePriceCategory"));
        setupPriceList(livePrices);
        setClickListeners();
        showHelpIfNeeded();

    }

    private void setClickListeners() {

        binding.btnHelp.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Help_InquiryFacilitiesActivity", LivePriceActivity.this);
            AlertBottomInfoSheet.showInfoSheet(this, infoText, helpText);
        });

        binding.btnSearch.setOnClickListener(v -> startActivity(new Intent(this, SearchLivePriceActivity.class)));

    }

    /**
     * Creates the price adapter that applyCategory later updates, then starts a repository load
     * with both flags true.
     */
    private void setupPriceList(ArrayList<ModelLivePrice> livePrices) {
        adapter = new LivePriceAdapter(LivePriceActivity.this, livePrices,this);
        binding.recyclerLivePrice.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerLivePrice.setAdapter(adapter);

        LivePriceRepository livePriceRepository = new LivePriceRepository();
        livePriceRepository.loadWithActivity(this, true, true, this);
    }

    /**
     * Lays categories out horizontally with reverseLayout set, so the first item sits at the end
     * of the strip, and a PagerSnapHelper makes a fling settle on a single item. Any exception is
     * swallowed and leaves the strip without an adapter.
     */
    private void setupCategoryList(ArrayList<ModelCategoryLivePriceDB> categories,RecyclerView recyclerView) {

        try {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
            recyclerView.setHasFixedSize(true);
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            categoryAdapter = new LivePriceCategoryAdapter(LivePriceActivity.this, categories,this);
            recyclerView.setAdapter(categoryAdapter);
        } catch (Exception ignored) {

        }
    }

    /**
     * Observable.interval first fires one full period after subscribing, so the first reload comes
     * 60 seconds after each resume and then every 60 seconds; observeOn moves each tick to the
     * main thread before reloadPrices runs.
     */
    private void startAutoRefresh() {
        final long REFRESH_PERIOD_SECONDS = 60L;

        disposable = Observable.interval(REFRESH_PERIOD_SECONDS, TimeUnit.SECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(t -> reloadPrices());
    }

    /**
     * Shows the help sheet only on the first visit: a null "Help_LivePrice" setting means it has
     * not been shown yet, and the flag is saved before the sheet opens. With no help text, the
     * help button is hidden instead.
     */
    private void showHelpIfNeeded() {
        if (Utils.isNotEmpty(helpText)) {
            String readTempSettingString = SharedPreferencesUtil.readStringSetting(this, "Help_LivePrice");
            if (readTempSettingString == null) {
                SharedPreferencesUtil.saveString(this, "Help_LivePrice", "true");
                AlertBottomInfoSheet.showInfoSheet(this, infoText, helpText);
            }
        } else {
            binding.btnHelp.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    /**
     * The toolbar home arrow follows the same path as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposing at pause stops the timer while the screen is hidden, and onResume starts a new
        // one, so at most one timer runs; the checks in onStop and onDestroy do nothing once it is
        // disposed.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the stored category on every resume, which re-reads prices and categories
        // from Room, before starting the timer.
        applyCategory(SharedPreferencesUtil.readStringSetting(this, "LivePriceCategory"), this);

        startAutoRefresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    /**
     * Stores the given category unless it is null, reloads the price list for the stored value,
     * and then refreshes the category strip. Both adapters must already exist, so this only works
     * after onCreate. It is called from onResume with the stored value and from
     * LivePriceCategoryAdapter with the tapped id.
     */
    public void applyCategory(String category, Context context) {

        if (category != null) {
            SharedPreferencesUtil.saveString(context, "LivePriceCategory", category);

        }

        if (SharedPreferencesUtil.readStringSetting(context, "LivePriceCategory").equals("didban")) {

            // the "didban" category shows the prices saved in the interest list
            List<ModelInterestLivePrice> interestLivePrices = Constant.roomDatabase.getMainDao().getAllInterestLivePrices();

            // Collects the server ids of the saved interests in their Room order; sortInterestList
            // then loads their prices in the reverse of that order.
            ArrayList<String> interestLivePrice = new ArrayList<>();
            for (int i = 0; i < interestLivePrices.size(); i++) {
                interestLivePrice.add(interestLivePrices.get(i).getIdServer());
            }

            // updatePrices also shows or hides the empty view depending on whether the sorted list
            // is empty.
            adapter.updatePrices((ArrayList) sortInterestList(interestLivePrice), "didban");

        } else {
            ArrayList<ModelLivePrice> prices = (ArrayList<ModelLivePrice>) Constant.roomDatabase.getMainDao().getLivePricesByCategory(SharedPreferencesUtil.readStringSetting(this, "LivePriceCategory"));
            adapter.updatePrices(prices, SharedPreferencesUtil.readStringSetting(this, "LivePriceCategory"));
        }

        // Categories are reloaded from Room on every call, so the strip redraws with the current
        // selection highlighted.
        ArrayList<ModelCategoryLivePriceDB> categories = (ArrayList<ModelCategoryLivePriceDB>) Constant.roomDatabase.getMainDao().getAllCategories();
        categoryAdapter.updateCategories(categories);
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        helpText = intent.getStringExtra("Help");
        infoText = intent.getStringExtra("Text");
        // Passes infoText to Utils.setupToolbar together with the "Back" argument.
        Utils.setupToolbar(this, infoText, "Back");
    }

    /**
     * Keeps the stored category when it is non-empty and matches one of the given categories.
     * Otherwise it stores the second category's id, or the first when only one exists, and changes
     * nothing when the list is empty. Example: stored "9" with ids A, B gives B.
     */
    public void selectDefaultCategory(ArrayList<ModelCategoryLivePriceDB> categories, Context context) {
        if (Utils.isNotEmpty(SharedPreferencesUtil.readStringSetting(context, "LivePriceCategory"))) {
            if (isCategorySaved(categories, context)) {

            } else {
                if (categories.size() > 1) {
                    SharedPreferencesUtil.saveString(context, "LivePriceCategory", categories.get(1).getCategoryId());
                } else if (categories.size() != 0) {
                    SharedPreferencesUtil.saveString(context, "LivePriceCategory", categories.get(0).getCategoryId());
                }
            }
        } else {
            if (categories.size() > 1) {
                SharedPreferencesUtil.saveString(context, "LivePriceCategory", categories.get(1).getCategoryId());
            } else if (categories.size() != 0) {
                SharedPreferencesUtil.saveString(context, "LivePriceCategory", categories.get(0).getCategoryId());
            }
        }
    }

    /**
     * Loads the prices for the given ids, then sorts them by the negated position of each id in
     * the input, so later ids come first. Example: ids a, b, c give keys 0, -1, -2 and the order
     * c, b, a. Collections.sort reorders the DAO's list in place, and that same list is returned.
     */
    public List sortInterestList(List<String> interestLivePrice) {
        List<ModelLivePrice> idsResultList = Constant.roomDatabase.getMainDao().getLivePricesByIds(interestLivePrice);
        java.util.List<ModelLivePrice> idsResultListTemp = idsResultList;
        // reverse order of the interest list
        Collections.sort(idsResultListTemp, Comparator.comparingInt(res -> -interestLivePrice.indexOf(res.getIdServer())));

        idsResultList = idsResultListTemp;
        return idsResultList;
    }

}
