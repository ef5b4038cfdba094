/*
 * Shows a paged list of transactions and the filter chips that narrow it. The filter state lives
 * in public fields (fromDate, toDate, hasCreditFilter, hasGatewayFilter, serviceFilters), which
 * the chip adapter and the filter bottom sheet write to directly. After such a change,
 * updateFilterChips rebuilds the chips and calls resetList. resetList installs a fresh adapter
 * over an empty list and requests page 1 through TransactionRepository, which receives this
 * activity. setupScrollListener arms a one-shot check at the bottom of the scroll that bumps
 * pageNumber and requests the next page; it must be called again to re-arm.
 */
package ir.evridex.app.views.transaction;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Repositoryes.TransactionRepository;
import ir.evridex.app.databinding.ActivityTransactionBinding;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BottomSheet.FilterTransactionBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.transaction.adapter.FilterTransactionAdapter;
import ir.evridex.app.views.transaction.adapter.TransactionAdapter;

import java.util.ArrayList;

public class TransactionActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    ActivityTransactionBinding binding;
    Context context;
    public ArrayList transactionList;
    public RecyclerView.Adapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * False only when the launching intent's Model extra is "ServiceId". It keeps service names
     * out of the chips and is passed to the filter sheet.
     */
    boolean showServiceFilter = true;
    public String fromDate = "";
    public String toDate = "";
    public boolean hasCreditFilter = false;
    public boolean hasGatewayFilter = false;
    public ArrayList serviceFilters;
    /**
     * Gate for the scroll listener: setupScrollListener sets it true, handling a bottom hit clears
     * it, and resetList resets it to false.
     */
    boolean canLoadMore = false;
    public boolean isLoading = false; //Use this flag to check if the api is already loading.
    /**
     * 1-based page sent to the repository. resetList returns it to 1, and each handled
     * scroll-to-bottom adds 1.
     */
    public int pageNumber = 1;
    String model;
    /**
     * Service id from the FilterByServiceId extra, 0 when the extra is absent. It is passed with
     * every repository request.
     */
    int filterServiceId;


    //<!--------------------------------------------------------------------------------------------------->
    //<!-------------------------------------------- Override  -------------------------------------------->
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UtilsStatusBar.applyStatusBarStyle(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction);
        // Clears the shared offline flag, so onResume does not reload straight after this first
        // load.
        Constant.isOfflineMode = false;
        context = this;
        serviceFilters = new ArrayList<>();
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.status_bar), false);
        // Extras must be read before resetList, because the first request already uses
        // filterServiceId and the showServiceFilter value set here.
        readIntentExtras();
        resetList();
        setClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Constant.isOfflineMode is a static flag shared with other code. When it is set on return
        // to this screen, the list is rebuilt from page 1 and the flag is cleared, so the reload
        // happens only once.
        if (Constant.isOfflineMode) {
            readIntentExtras();
            resetList();
            Constant.isOfflineMode = false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Starts MainActivity after the default back handling has run for this activity.
        ActivityAmination.start(TransactionActivity.this, MainActivity.class);
    }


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
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }


    //<!--------------------------------------------------------------------------------------------------->
    //<!----------------------------------------- Private Method  ----------------------------------------->

    private void showFilterList(ArrayList serviceFilters) {
        // A new horizontal adapter is built on every call, so the chips shown are exactly the
        // labels in the list passed in.
        RecyclerView filterList = findViewById(R.id.filterRecyclerView);
        filterList.setNestedScrollingEnabled(false);
        filterList.setLayoutManager(new LinearLayoutManager(TransactionActivity.this, LinearLayoutManager.HORIZONTAL, false));
        FilterTransactionAdapter filterTransactionAdapter = new FilterTransactionAdapter(TransactionActivity.this, serviceFilters, this);
        filterList.setAdapter(filterTransactionAdapter);
    }

    private void readIntentExtras() {
        try {
            filterServiceId = getIntent().getIntExtra("FilterByServiceId",0);
            model = getIntent().getStringExtra("Model");
            // If the Model extra is missing, getStringExtra returns null and equals throws
            // NullPointerException. The catch then sets the other toolbar title and shows the
            // service filter.
            if (model.equals("ServiceId")){
                Utils.setupToolbar(TransactionActivity.this, "سوابق", "Back");
                showServiceFilter = false;
            }else {
                Utils.setupToolbar(TransactionActivity.this, "سوابق", "Back");
                showServiceFilter = true;
            }
        } catch (Exception e) {
            Utils.setupToolbar(TransactionActivity.this, "تراکنش ها", "Back");
            showServiceFilter = true;
        }
    }


    private void setClickListeners() {
        binding.footerText.setOnClickListener(view -> {
            // Hides the no-results panel and reloads from page 1 with a new adapter.
            hideNoResults();
            resetList();
        });

        binding.emptyText.setOnClickListener(view -> {
            // Requests the current pageNumber again without resetting the adapter or the page.
            binding.emptyText.setVisibility(View.GONE);
            loadTransactions(true, null);
        });

        binding.statusText.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("Btn_Filter_TransactionActivity",TransactionActivity.this);
            FilterTransactionBottomSheet.showFilterSheet(TransactionActivity.this, showServiceFilter);
        });

        binding.amountText.setOnClickListener(v -> {
            // Leaves the state set by showMessageState and repeats the request for the current
            // page.
            binding.headerLayout.setVisibility(View.GONE);
            binding.itemsList.setVisibility(View.VISIBLE);
            loadTransactions(true, null);
        });
    }

    /**
     * When isFilterChangedOrLoadMore is true, a request is made even without a network; the
     * offline branch runs only when it is false. resetList must have run first, because that
     * branch reads recyclerView's adapter. serviceFilterList goes to the repository constructor,
     * while the serviceFilters field goes to the init call.
     */
    public void loadTransactions(boolean isFilterChangedOrLoadMore, ArrayList serviceFilterList) {
        showLoadingState(isFilterChangedOrLoadMore);
        setProgressVisibility(View.VISIBLE);

        if (!SharedPreferencesUtil.isNetworkAvailable(this) && !isFilterChangedOrLoadMore) {
            // With no rows yet, the message state replaces the list. With rows already shown, they
            // stay and the no-results panel is added.
            if (recyclerView.getAdapter().getItemCount() == 0) {
                binding.progressBar.setVisibility(View.INVISIBLE);
                showMessageState();
            } else {
                binding.progressBar.setVisibility(View.INVISIBLE);
                showNoResults();
            }
            return;
        }

        TransactionRepository transactionViewModel = new TransactionRepository(serviceFilterList);
        transactionViewModel.initForTransactionActivity(
                TransactionActivity.this,
                false,
                false,
                pageNumber,
                hasCreditFilter,
                hasGatewayFilter,
                fromDate,
                toDate,
                serviceFilters,
                filterServiceId,
                isFilterChangedOrLoadMore
        );
    }


    public void setProgressVisibility(int visible) {
        binding.progressBar.setVisibility(visible);
    }

    public void showLoadingState(boolean isFilterChangedOrLoadMore) {
        if (isFilterChangedOrLoadMore) {
            binding.itemsList.setVisibility(View.VISIBLE);
            binding.summaryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the chip labels from the filter fields in this order: services, credit, gateway,
     * from date, to date. It then reloads page 1. The label texts must match the strings
     * FilterTransactionAdapter compares against when a chip is removed. For example, a set
     * fromDate with an empty toDate yields exactly one date chip.
     */
    public void updateFilterChips() {
        ArrayList items = new ArrayList<>();
        if (showServiceFilter) {
            for (int i = 0; i < serviceFilters.size(); i++) {
                // Service filters are kept as plain Strings; any other element makes this cast
                // throw ClassCastException.
                items.add((String) serviceFilters.get(i));
            }
        }
        if (hasCreditFilter) {
            items.add("اعتبار من");
        }

        if (hasGatewayFilter) {
            items.add("درگاه بانکی");
        }


        if (!fromDate.equals("")) {
            items.add("از تاریخ " + fromDate);
        }

        if (!toDate.equals("")) {
            items.add("تا تاریخ " + toDate);
        }
        showFilterList(items);

        resetList();
    }

    public void hideNoResults() {
        binding.detailsLayout.setVisibility(View.GONE);
    }

    public void showErrorState() {
        binding.itemsList.setVisibility(View.GONE);
        binding.summaryLayout.setVisibility(View.VISIBLE);
    }

    public void showMessageState() {
        binding.itemsList.setVisibility(View.GONE);
        binding.emptyText.setVisibility(View.GONE);
        binding.summaryLayout.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.VISIBLE);
    }

    public void showContentState() {
        binding.itemsList.setVisibility(View.VISIBLE);
        binding.emptyText.setVisibility(View.VISIBLE);
        binding.summaryLayout.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.GONE);
    }


    /**
     * Every reload starts from a new empty list and adapter, so rows from earlier pages or filters
     * are dropped rather than merged.
     */
    public void resetList() {
        canLoadMore=false;
        isLoading=false;
        pageNumber = 1;
        recyclerView = binding.itemsList;
        transactionList = new ArrayList<>();
        // pageNumber was just set to 1, so this is a one-column grid.
        layoutManager = new GridLayoutManager(this, pageNumber);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TransactionAdapter(context, transactionList, false);
        recyclerView.setAdapter(adapter);
        loadTransactions(true, null);
    }


    /**
     * Replaces any earlier scroll listener on scrollContainer and arms it for a single bottom hit.
     */
    public void setupScrollListener(final Context context , final boolean filterByService ,ArrayList transActiontype ,ArrayList orderHistoryList , final int defaultNumberOfItems) {
        canLoadMore = true;
        binding.scrollContainer.setOnScrollChangeListener(
                (NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
                    // The bottom is reached when the visible height plus the scroll offset equals
                    // the content height. For example, an 800 px container over 2000 px of content
                    // reaches it at scrollY 1200.
                    if (v.getMeasuredHeight() + scrollY == v.getChildAt(0).getMeasuredHeight()) //End of scrollView
                        if (!isLoading && canLoadMore) {
                            // Disarmed before the delayed check, so further scroll events at the
                            // bottom cannot queue more requests.
                            canLoadMore = false;
                            new Handler().postDelayed(() -> {
                                // After 100 ms, the next page is requested only if the last
                                // adapter row is fully visible. Otherwise the listener stays
                                // disarmed until setupScrollListener runs again.
                                if (layoutManager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
                                    pageNumber++;
                                    loadTransactions(true, null);
                                }
                            }, 100);

                        }
                });
    }

    public void showNoResults() {
        binding.detailsLayout.setVisibility(View.VISIBLE);
    }
}
