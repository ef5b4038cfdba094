/*
 * Lists past inquiries for one service in a RecyclerView and loads them page by page through
 * InquiryHistoryRepository. The Header extra names the service in the toolbar, and the ServiceId
 * extra picks the service, defaulting to 0. The repository gets this activity along with the page
 * number. The public members form the surface it can work with: the shared items list and adapter,
 * the empty-state methods, checkAllLoaded, setupPagination and setProgressVisibility. Paging state
 * lives in page, allLoaded, canLoadMore and ready, which the scroll listener reads before each
 * follow-up request.
 */
package ir.evridex.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.adapter.HistoryInquiryAdapter;
import ir.evridex.app.api.NewVersion.Models.News.ReqestHistoryInquiryListModelApi;
import ir.evridex.app.api.NewVersion.Repositoryes.InquiryHistoryRepository;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.ProgressDialog;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;

import java.util.ArrayList;

public class InquiryResultHistoryActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ConstraintLayout emptyLayout;
    ConstraintLayout progressLayout;
    Context context;
    /**
     * Raw list created in setupList and handed to HistoryInquiryAdapter; checkAllLoaded compares
     * its size with the server's total.
     */
    public ArrayList items;
    public RecyclerView.Adapter adapter;
    /**
     * Compared with items.size() before a follow-up request to decide whether the progress layout
     * is shown.
     */
    public int totalLoaded = 0;
    /**
     * Once true, the scroll listener stops asking for pages; only checkAllLoaded sets it.
     */
    boolean allLoaded = false;
    boolean canLoadMore = false;
    boolean ready;
    /**
     * Page number passed to the repository, starting at 1 and advanced by the scroll listener
     * before each follow-up load.
     */
    int page = 1;

    @Override
    public void onBackPressed() {
        finish();
        ActivityAmination.animateBack(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.L);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);

        String serviceTitle = getIntent().getStringExtra("Header");
        // A missing ServiceId extra yields 0, which is still passed to the repository.
        short serviceId = getIntent().getShortExtra("ServiceId", (short) 0);

        Utils.setupToolbar(this,"سوابق " + serviceTitle,"Back");

        // setupList sets context, which loadHistory passes on, so binding and list setup must come
        // before the first load.
        bindViews();
        setupList();
        loadHistory(serviceId);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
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

    private void bindViews() {
        recyclerView = findViewById(R.id.xf);
        emptyLayout = findViewById(R.id.r8);
        progressLayout = findViewById(R.id.Ve);
    }
    public void setProgressVisibility(int visibility) {
        progressLayout.setVisibility(visibility);
    }

    private void setupList() {
        context = this;
        items = new ArrayList();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HistoryInquiryAdapter(context, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void loadHistory(short serviceId) {
        // A new repository is made on each load; the page field is read at call time, so the
        // scroll listener must update it before calling here.
        InquiryHistoryRepository repository = new InquiryHistoryRepository();
        repository.loadInquiryHistory(context, this, page, serviceId, true, true);
    }

    public void hideListIfEmpty(int totalCount) {
        // Only a total of zero changes anything; a nonzero total leaves the views as they are.
        if (totalCount == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: a total of 25 with 20 items held and 5 in the incoming page gives 20 + 5 = 25, so
     * allLoaded becomes true and scrolling stops requesting pages.
     */
    public void checkAllLoaded(ReqestHistoryInquiryListModelApi item) {
        // The repository calls this before it appends the page, so the page's items count here.
        if (item.getResult().getPagination().getTotalCount() == items.size() + item.getResult().getData().size())
            allLoaded = true;
    }

    public void showEmptyList() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    public void setupPagination(Context context) {
        // ready and canLoadMore gate the scroll listener. canLoadMore is cleared on each trigger,
        // so reaching the end requests the next page once, until that page sets it again.
        canLoadMore = true;
        ready = true;
        adapter.notifyDataSetChanged();
        // The manager set in setupList is a GridLayoutManager, which extends LinearLayoutManager,
        // so this cast holds.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // request the next page once the last item becomes fully visible
                if (ready && !allLoaded && canLoadMore && linearLayoutManager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
                    canLoadMore = false;
                    // A page of 0 is treated as 1; starting from the initial 1, the first trigger
                    // asks for page 2.
                    if (page == 0)
                        page = 1;
                    else
                        page++;

                    if (!new ProgressDialog().isShowing()) {
                        if (totalLoaded != items.size()) {
                            setProgressVisibility(View.VISIBLE);
                        }
                    }
                    // The ServiceId local from onCreate is out of reach here, so it is read from
                    // the intent again with the same 0 default.
                    loadHistory(getIntent().getShortExtra("ServiceId", (short) 0));
                }
            }
        });

    }
}
