/*
 * Shows one category's news as a paged list that loads more as the user scrolls. The fragment
 * finds its category id by its position argument in the stored category list.
 * checkConnectionAndLoad then either shows the list and installs a scroll listener that triggers a
 * fetch, or shows a retry text. loadNextPage asks GetNewsItemRepository for the current page and
 * appends any result, advancing the page counter only on a non-null result. loadGeneration is
 * bumped on pull-to-refresh, and responses carrying an older generation are dropped.
 */
package ir.evridex.app.views.news.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.evridex.app.Interface.CallbackNewsItems;
import ir.evridex.app.api.NewVersion.Models.NewsModel.Category.ResultNewsCategoryModel;
import ir.evridex.app.api.NewVersion.Models.NewsModel.Items.ResponseNewsItemsModel;
import ir.evridex.app.api.NewVersion.Repositoryes.GetNewsItemRepository;
import ir.evridex.app.databinding.FragmentNewsBinding;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.news.adapter.NewsAdapter;

import java.util.ArrayList;

public class NewsFragment extends Fragment {
    private NewsAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * True while a request is outstanding; it blocks scroll-triggered fetches so the same page is
     * not requested twice.
     */
    private boolean isLoading = false;
    /**
     * Next page to request, starting at 1.
     */
    private int page = 1;
    private int pageCount = 9;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private FragmentNewsBinding binding;
    private ProgressBar progressBar;
    private String categoryId = "";
    /**
     * Each request captures this value; a refresh increments it so replies to earlier requests no
     * longer match.
     */
    private int loadGeneration = 0;
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Total item count reported by the server. Once the adapter holds this many items, scrolling
     * stops fetching.
     */
    int itemCount = 0;

    public static NewsFragment newInstance(int position) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewsBinding.inflate(inflater, container, false);

        int position = 0;
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }

        ResultNewsCategoryModel model = ResultNewsCategoryModel.deSerialize(
                SharedPreferencesUtil.readStringSetting(requireActivity(), "newsCategory")
        );

        // The position must index into the stored list; it matches because the activity sized the
        // pager from that same list.
        categoryId = model.getItems().get(position).getId();

        recyclerView = binding.recyclerView;
        layoutManager = new LinearLayoutManager(requireActivity());
        progressBar = binding.progressBar;
        swipeRefresh = binding.swipeRefresh;

        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewsAdapter();
        recyclerView.setAdapter(adapter);

        // Resetting the page and bumping the generation before clearing makes any in-flight reply
        // be discarded. Example: a generation-0 request is pending, refresh sets 1, and the late
        // reply sees 0 != 1 and returns without appending stale items.
        swipeRefresh.setOnRefreshListener(() -> {
            if (SharedPreferencesUtil.isNetworkAvailable(requireActivity())) {
                // Reload data from the first page
                page = 1;
                loadGeneration++;
                adapter.setItems(new ArrayList<>());
                checkConnectionAndLoad();
            } else {
                // When offline, the spinner is stopped and an alert is shown instead of reloading.
                swipeRefresh.setRefreshing(false);
                InternetAlertBottomSheet.show((AppCompatActivity) requireActivity());
            }
        });

        checkConnectionAndLoad();

        // secondText is the offline placeholder and retries the whole connection check; firstText
        // fetches the next page directly.
        binding.secondText.setOnClickListener(v -> checkConnectionAndLoad());
        binding.firstText.setOnClickListener(v -> loadNextPage());
        return binding.getRoot();
    }

    private void checkConnectionAndLoad() {
        if (SharedPreferencesUtil.isNetworkAvailable(requireActivity())) {
            binding.swipeRefresh.setVisibility(View.VISIBLE);
            binding.secondText.setVisibility(View.GONE);
            setupScrollListener();
        } else {
            binding.secondText.setVisibility(View.VISIBLE);
            binding.swipeRefresh.setVisibility(View.GONE);
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    private void setupScrollListener() {
        // Removing the old listener first keeps exactly one listener attached, so repeated retries
        // do not multiply scroll-triggered loads.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the adapter already holds the server's total, nothing is left to fetch.
                // Example: a total of 25 reached by pages of 9, 9 and 7 returns here.
                if (itemCount == adapter.getItemCount()) {
                    return;
                }
                else{
                    if (SharedPreferencesUtil.isNetworkAvailable(requireActivity())){
                        binding.firstText.setVisibility(View.GONE);
                        if (!isLoading) {
                            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                            // A fetch starts when the last item is visible. Example: with 18
                            // items, position 17 triggers it.
                            if (lastVisibleItem >= adapter.getItemCount() - 1) {
                                loadNextPage();
                            }
                        }
                    }else{
                        // When offline, firstText is shown so the user can fetch the next page by
                        // tapping it later.
                        binding.firstText.setVisibility(View.VISIBLE);
                    }

                }

            }
        };
        // Adding the listener also starts a fetch of the current page, so each retry through
        // checkConnectionAndLoad issues a request.
        recyclerView.addOnScrollListener(scrollListener);
        // Initial data load
        loadNextPage();
    }

    private void loadNextPage() {
        // isLoading is cleared only when a reply for the current generation arrives.
        isLoading = true;
        // The first page uses the pull-to-refresh spinner. Later pages show the bottom progress
        // bar, and only when online.
        if (page == 1) {
            swipeRefresh.setRefreshing(true);
        } else {
            if (SharedPreferencesUtil.isNetworkAvailable(requireActivity())) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        // The generation is captured here so the callback can tell whether a refresh happened
        // while the request was pending.
        final int generation = loadGeneration;
        GetNewsItemRepository repository = new GetNewsItemRepository();
        repository.getNewsItems(requireActivity(), false, true, String.valueOf(page), categoryId, new CallbackNewsItems() {
            @Override
            public void onNewsItemsLoaded(ResponseNewsItemsModel model) {
                // binding is null after onDestroyView, and the reply may arrive after the view is
                // gone.
                if (binding == null || generation != loadGeneration) {
                    return;
                }
                binding.firstText.setVisibility(View.GONE);
                // With a null result the counts are kept and the page is not advanced, so the next
                // load retries the same page. The spinners are still hidden.
                if (model.getResult() != null) {
                    itemCount = model.getResult().getCountItems();
                    pageCount = model.getResult().getCountPages();
                }
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                if (model.getResult() != null) {
                    adapter.addItems(model.getResult().getItems());
                    page++;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets late repository callbacks detect that the view no longer
        // exists.
        binding = null;
    }
}
