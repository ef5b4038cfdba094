/*
 * Runs the wallet screen, which has a balance header loaded on demand through
 * WalletBalanceRepository and a paged transaction list loaded through TransactionRepository. The
 * activity hands itself to those repositories, and its public methods set the balance text, the
 * list progress, the list layouts and the pagination state. Shared static state drives reloads:
 * reloadPending or Constant.isOfflineMode make onResume rebuild the list from page 1, and
 * Constant.accountInfo decides whether the charge sheet opens directly. onCreate binds the layout,
 * wires the buttons and sets context, then builds the list.
 */
package ir.evridex.app.views.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Repositoryes.GetVaccountInfoRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TransactionRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.WalletBalanceRepository;
import ir.evridex.app.databinding.ActivityWalletBinding;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ChargeWalletBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.transaction.TransactionActivity;
import ir.evridex.app.views.transaction.adapter.TransactionAdapter;

import java.util.ArrayList;

/**
 * Wallet screen — shows balance + transaction history.
 */
public class WalletActivity extends AppCompatActivity {

    ActivityWalletBinding binding;
    /**
     * Raw list handed to TransactionAdapter; each call to initTransactionList replaces it with a
     * new empty list.
     */
    public ArrayList transactions;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    Context context;
    boolean isRefreshing = false;
    /**
     * Gate for the scroll-to-bottom load: setupPagination sets it, and the scroll listener clears
     * it as soon as it fires.
     */
    boolean canLoadMore = false;
    /**
     * While true, reaching the bottom of the scroll view does not start a load; onResume resets it
     * to false before rebuilding.
     */
    public boolean isRequestInProgress = false;
    /**
     * Kept so the pagination check can ask which row is the last one fully visible.
     */
    LinearLayoutManager layoutManager;

    /**
     * Static so it can be set without an instance of this screen; onResume reads it and clears it.
     */
    public static boolean reloadPending = false;
    /** Cleared by MainActivity each time the home screen comes back to the front. */
    public static boolean isOpen = false;
    /**
     * Page number sent with every transaction request; onResume resets it to 1.
     */
    public int pageIndex = 1;

    /**
     * Builds a fresh empty list and adapter on every call, so rows loaded earlier are dropped, and
     * a one-span GridLayoutManager lays the rows out as a single column. With no network it shows
     * the error and the no-connection layout instead of requesting data.
     */
    private void initTransactionList() {
        transactions = new ArrayList<>();
        layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TransactionAdapter(context, transactions, true);
        recyclerView.setAdapter(adapter);

        if (SharedPreferencesUtil.isNetworkAvailable(this))
            loadTransactions();
        else {
            Alert.showError(WalletActivity.this, "خطا در اتصال به اینترنت!");
            showPriceList();
        }
    }

    private void setupClickListeners() {
        // Calls onBackPressed first, then applies the exit transition from ActivityAmination.
        binding.backButton.setOnClickListener(v -> {
            onBackPressed();
            ActivityAmination.finishAnimation(this);
        });

        binding.refreshButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Refresh_WalletActivity", this);
            loadWalletBalance();

        });

        binding.campaignButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Campaign_WalletActivity", this);
            Utils.showCustomSnackbar(((Activity) context), binding.campaignButton, "این سرویس درحال توسعه می‌باشد و در سریع‌ترین زمان ممکن در دسترس خواهد بود.");
        });

        binding.transactionsButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Transaction_WalletActivity", this);
            Intent intent = new Intent(WalletActivity.this, TransactionActivity.class);
            startActivity(intent);
        });

        binding.chargeButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_Charge_WalletActivity", this);
            // Opens the charge sheet straight away only when cached account info has at least one
            // predefined price. Otherwise, or if reading it throws (for example on a null price
            // list), it requests account info through GetVaccountInfoRepository.
            try {
                if (Constant.accountInfo != null && Constant.accountInfo.getPredefinePrice().size() > 0) {
                    ChargeWalletBottomSheet.showForWallet(this, null, this, Constant.accountInfo);
                } else {
                    new GetVaccountInfoRepository().load(this, true, true);
                }
            } catch (Exception e) {
                new GetVaccountInfoRepository().load(this, true, true);
            }
        });

        binding.loadMoreButton.setOnClickListener(v -> {
            if (SharedPreferencesUtil.isNetworkAvailable(this)) {
                // The button is hidden before the request so it can't start a second load of the
                // same page.
                binding.loadMoreButton.setVisibility(View.GONE);
                loadTransactions();
            } else
                Alert.showError(WalletActivity.this, "خطا در اتصال به اینترنت!");
        });

        binding.retryButton.setOnClickListener(v -> {
            if (SharedPreferencesUtil.isNetworkAvailable(this)) {
                // Swaps the no-connection layout back to the list before loading, the reverse of
                // what showPriceList does.
                binding.noConnectionLayout.setVisibility(View.GONE);
                binding.transactionList.setVisibility(View.VISIBLE);
                loadTransactions();
            } else
                Alert.showError(WalletActivity.this, "خطا در اتصال به اینترنت!");
        });
    }

    /**
     * Ends the loading state that showBalanceProgress starts: it slides the balance text in over
     * 400 ms, hides the spinner and brings the refresh button back.
     */
    private void animateBalanceIn() {
        YoYo.with(Techniques.SlideInDown)
                .duration(400)
                .playOn(binding.balanceText);
        binding.balanceProgress.setVisibility(View.GONE);
        binding.refreshButton.setVisibility(View.VISIBLE);
    }

    private void showBalanceProgress() {
        binding.balanceProgress.setVisibility(View.VISIBLE);
        // Hiding the refresh button while the balance loads keeps it from being tapped again
        // mid-request.
        binding.refreshButton.setVisibility(View.GONE);
    }

    public void showBalance() {
        animateBalanceIn();
    }

    public void loadTransactions() {
        setProgressVisibility(View.VISIBLE);
        new TransactionRepository().initForWalletActivity(this, false, true, pageIndex);
    }

    public void setBalanceText(String amount) {
        // Appends the toman unit label to the raw amount before passing the text through
        // convertTomanToRial.convert.
        binding.balanceText.setText(convertTomanToRial.convert(this, amount + " تومان"));
        animateBalanceIn();
    }


    public void setProgressVisibility(int visibility) {
        binding.transactionProgress.setVisibility(visibility);
    }

    public void loadWalletBalance() {
        // The network check comes first, so when offline the spinner is never shown and the
        // refresh button stays visible.
        if (SharedPreferencesUtil.isNetworkAvailable(this)) {
            showBalanceProgress();
            new WalletBalanceRepository().setup(this, this, false, true);
        } else
            Alert.showError(this, "خطا در اتصال به اینترنت!");
    }

    public void showTransactionList() {
        // Hides the list and shows the empty-state layout.
        binding.transactionList.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    public void showPriceList() {
        // Hides the list, the load-more button and the empty layout, and shows the no-connection
        // layout with its retry button.
        binding.transactionList.setVisibility(View.GONE);
        binding.loadMoreButton.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.noConnectionLayout.setVisibility(View.VISIBLE);
    }

    public void showChargeInput() {
        // Shows the list and the load-more button and hides both the empty and the no-connection
        // layouts.
        binding.transactionList.setVisibility(View.VISIBLE);
        binding.loadMoreButton.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.noConnectionLayout.setVisibility(View.GONE);
    }

    public void setupPagination(Context context) {
        // Re-arms canLoadMore and refreshes the rows, then installs the scroll listener again.
        // Each later scroll to the bottom triggers at most one delayed load until this method runs
        // again.
        canLoadMore = true;
        adapter.notifyDataSetChanged();

        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            // Bottom test: the scroll offset plus the viewport height equals the content height,
            // e.g. y 1200 + viewport 800 = content 2000. canLoadMore is cleared at once so further
            // scroll events at the bottom do nothing.
            if (y + v.getMeasuredHeight() == v.getChildAt(0).getMeasuredHeight() && !isRequestInProgress && canLoadMore) {
                canLoadMore = false;
                new Handler().postDelayed(() -> {
                    // After 100 ms the request is sent only if the adapter's last row is fully
                    // visible.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
                        loadTransactions();
                    }
                }, 100);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilds the list from page 1 when a reload was flagged or offline mode is set. Both
        // flags are cleared first so the rebuild runs only once.
        if (reloadPending || Constant.isOfflineMode) {
            reloadPending = false;
            Constant.isOfflineMode = false;
            
            isRequestInProgress = false;
            pageIndex = 1;
            
            recyclerView = binding.transactionList;
            initTransactionList(); // Refresh transactions

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UtilsStatusBar.applyStatusBarStyle(this);

        super.onCreate(savedInstanceState);
        binding = (ActivityWalletBinding) DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        // Clearing reloadPending here keeps the first onResume from rebuilding the list that
        // initTransactionList is about to build, unless Constant.isOfflineMode is set.
        reloadPending = false;

        setupClickListeners();
        SharedPreferencesUtil.saveString(this, "WalletLastTitle", "");
        // context must be set before initTransactionList, which hands it to TransactionAdapter;
        // the click handlers read it only when tapped.
        context = this;
        recyclerView = binding.transactionList;
        initTransactionList();
    }
}
