/*
 * Lists validation history records in a paged RecyclerView. loadPage increments currentPage and
 * asks ValidationHistoryRepository for that page, handing it this activity. handleResponse reads
 * the pagination block of each response to decide whether more pages exist, then passes the data
 * to appendItems. The first batch sets up the adapter and a scroll listener that requests the next
 * page when the last row is fully visible. hasMorePages and canLoadMore together let that listener
 * start only one request until handleResponse re-enables it.
 */
package ir.evridex.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.adapter.HistoryValidationAdapter;
import ir.evridex.app.api.NewVersion.Models.HistoryValidation.HistoryValidationData;
import ir.evridex.app.api.NewVersion.Models.HistoryValidation.ResponsHistoryValidation;
import ir.evridex.app.api.NewVersion.Repositoryes.ValidationHistoryRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;

import java.util.ArrayList;

public class ValidationHistoryActivity extends BaseReminderActivity {

    Context context;
    RecyclerView recyclerView;
    ConstraintLayout emptyLayout;
    ProgressBar progressBar;

    /**
     * Set true in onCreate before the first request and then decided by each response; the scroll
     * listener loads only while it is true.
     */
    public boolean hasMorePages = false;
    /**
     * Page number of the last request. It starts at 0 and loadPage increments it before sending,
     * so the first request asks for page 1.
     */
    public int currentPage = 0;
    /**
     * The scroll listener clears this when it starts a request, and handleResponse sets it again
     * only when another page remains, so scrolling cannot fire duplicate requests in the meantime.
     */
    public boolean canLoadMore = true;

    RecyclerView.Adapter adapter;
    ArrayList<HistoryValidationData> items = new ArrayList<>();
    LinearLayoutManager layoutManager;

    private void initViews(){
        recyclerView = (RecyclerView) findViewById(R.id.xf);
        progressBar = (ProgressBar) findViewById(R.id.Ue);
        emptyLayout = (ConstraintLayout) findViewById(R.id.Gd);
    }

    private void appendItems(ArrayList<HistoryValidationData> newItems) {
        // An empty list marks the first batch, which builds the layout manager, adapter and scroll
        // listener; later batches only append.
        if (items.size() == 0) {
            items.addAll(newItems);
            recyclerView.setNestedScrollingEnabled(false);
            // A one-span GridLayoutManager lays rows out as a single column. It is stored as its
            // superclass LinearLayoutManager, which provides
            // findLastCompletelyVisibleItemPosition.
            layoutManager = new GridLayoutManager(context, 1);
            recyclerView.setLayoutManager(layoutManager);

            adapter = new HistoryValidationAdapter(this, items);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    if (hasMorePages && canLoadMore) {
                        int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                        // The next page is requested only when the last row is fully on screen,
                        // for example position 9 with 10 items.
                        if (lastVisibleItem == adapter.getItemCount() - 1) {
                            canLoadMore = false;
                            loadPage(false);
                        }
                    }
                }
            });
        } else {
            for (int i = 0; i < newItems.size(); i++) {
                items.add(newItems.get(i));
                // Each row is reported at its new last index as it is added, so the adapter sees
                // the inserts one at a time.
                adapter.notifyItemInserted(items.size() - 1);
            }
        }
    }

    public void handleResponse(ResponsHistoryValidation res) {

        // The progress bar is hidden first, so every branch below leaves it hidden.
        hideProgress();

        // number of items received up to and including this page
        int hiddenItems = ((res.getResult().getPagination().getPage() * res.getResult().getPagination().getPageSize())
                + res.getResult().getPagination().getCount())
                - res.getResult().getPagination().getPageSize();

        // With pageSize 10 and totalCount 25, page 1 with count 10 gives hiddenItems 10 and page 2
        // gives 20; both are below 25, so more pages follow. Page 3 with count 5 gives 25, which
        // is not above 25, so the last branch ends paging. A totalCount of 0 shows the empty
        // layout instead of the list.
        if (res.getResult().getPagination().getTotalCount() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            hasMorePages = false;

        } else if (res.getResult().getPagination().getCount() == 0) {
            // An empty page stops paging and returns without touching the list or its views.
            hasMorePages = false;
            return;
        } else if (res.getResult().getPagination().getTotalCount() > hiddenItems) {
            hasMorePages = true;
            // Re-enabling here lets the scroll listener request the next page once the user
            // reaches the end again.
            canLoadMore = true;
            appendItems(res.getResult().getData());
            Toast.makeText(context, String.valueOf(res.getResult().getPagination().getCount()), Toast.LENGTH_SHORT).show();
        } else {
            hasMorePages = false;
            appendItems(res.getResult().getData());
        }
    }

    /**
     * showProgress is passed through to the repository call along with this activity.
     */
    public void loadPage(boolean showProgress) {
        currentPage += 1;
        new ValidationHistoryRepository().getValidationHistory(context, currentPage, this, showProgress, true);
    }

    public void hideProgress(){
        progressBar.setVisibility(View.GONE);
    }

    public void showProgress(){
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.I0);
        context = this;

        FirebaseAnalytic.sendEvent("Validation_History_Activity_Open", this);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);
        Utils.setupToolbar(this, "سوابق اعتبار سنجی", "Back");

        initViews();

        // hasMorePages starts true and items is cleared, so the first response builds the list
        // from scratch through appendItems.
        hasMorePages = true;
        items.clear();
        loadPage(true);


    }

    @Override
    protected int getStatusBarColor() {
        // Uses the same color resource as the status bar style applied in onCreate.
        return Utils.getColorCompat( R.color.z);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityAmination.backPressedAnimation(this);
    }
}
