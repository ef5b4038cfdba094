/*
 * Declares fixed, non-null references to fourteen views of the activity_wallet layout, with two
 * inflate paths and one bind path that all return this type. A subclass assigns every field once
 * through the constructor, so each reference lasts as long as the binding. inflateInternal and
 * bind both pass R.layout.activity_wallet with the default binding component, so this layout id
 * must match the layout the subclass maps.
 */
package ir.evridex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.evridex.app.R;

public abstract class ActivityWalletBinding extends ViewDataBinding {
    /**
     * Each field below is final and set only in the constructor, from a view the subclass cast out
     * of its bindings array.
     */
    @NonNull
    public final android.widget.TextView backButton;
    @NonNull
    public final android.widget.ProgressBar balanceProgress;
    @NonNull
    public final android.widget.TextView balanceText;
    @NonNull
    public final android.widget.TextView campaignButton;
    @NonNull
    public final android.widget.TextView chargeButton;
    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    @NonNull
    public final android.widget.TextView loadMoreButton;
    @NonNull
    public final android.widget.LinearLayout noConnectionLayout;
    @NonNull
    public final android.widget.TextView refreshButton;
    @NonNull
    public final android.widget.TextView retryButton;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView transactionList;
    @NonNull
    public final android.widget.ProgressBar transactionProgress;
    @NonNull
    public final android.widget.TextView transactionsButton;

    /**
     * Parameter order is the contract with the subclass, which passes slots 1 to 14 in this same
     * order. Swapping two arguments of the same type would still compile but bind the wrong views,
     * for example retryButton and refreshButton.
     */
    protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView backButton
        , android.widget.ProgressBar balanceProgress
        , android.widget.TextView balanceText
        , android.widget.TextView campaignButton
        , android.widget.TextView chargeButton
        , android.widget.LinearLayout emptyLayout
        , android.widget.TextView loadMoreButton
        , android.widget.LinearLayout noConnectionLayout
        , android.widget.TextView refreshButton
        , android.widget.TextView retryButton
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.recyclerview.widget.RecyclerView transactionList
        , android.widget.ProgressBar transactionProgress
        , android.widget.TextView transactionsButton
    ) {
        // _localFieldCount sets how many observable fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.balanceProgress = balanceProgress;
        this.balanceText = balanceText;
        this.campaignButton = campaignButton;
        this.chargeButton = chargeButton;
        this.emptyLayout = emptyLayout;
        this.loadMoreButton = loadMoreButton;
        this.noConnectionLayout = noConnectionLayout;
        this.refreshButton = refreshButton;
        this.retryButton = retryButton;
        this.scrollView = scrollView;
        this.transactionList = transactionList;
        this.transactionProgress = transactionProgress;
        this.transactionsButton = transactionsButton;
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; when it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree
     * itself.
     */
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from activity_wallet; the base result is cast to this type.
     */
    public static ActivityWalletBinding bind(@NonNull View view) {
        return (ActivityWalletBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_wallet);
    }
}
