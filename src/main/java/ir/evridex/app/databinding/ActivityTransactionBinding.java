/*
 * Gives typed handles to ten views of R.layout.activity_transaction. These include text views for
 * the amount, status, footer and empty state, a progress bar, an item list and a NestedScrollView
 * that wraps the content. Callers get an instance from inflate, which creates the tree, or from
 * bind, which attaches to a tree that already exists. Both use ViewDataBinding with the default
 * binding component. The protected constructor stores each view in a final field once, and a
 * concrete subclass finds and passes the views.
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

public abstract class ActivityTransactionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.LinearLayout detailsLayout;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollContainer;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.LinearLayout summaryLayout;

    /**
     * Four TextView and three LinearLayout parameters are mixed in this list. Any reordering here
     * must be matched in the subclass call, or fields will point at the wrong views without a
     * compile error.
     */
    protected ActivityTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amountText
        , android.widget.LinearLayout detailsLayout
        , android.widget.TextView emptyText
        , android.widget.TextView footerText
        , android.widget.LinearLayout headerLayout
        , androidx.recyclerview.widget.RecyclerView itemsList
        , android.widget.ProgressBar progressBar
        , androidx.core.widget.NestedScrollView scrollContainer
        , android.widget.TextView statusText
        , android.widget.LinearLayout summaryLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.detailsLayout = detailsLayout;
        this.emptyText = emptyText;
        this.footerText = footerText;
        this.headerLayout = headerLayout;
        this.itemsList = itemsList;
        this.progressBar = progressBar;
        this.scrollContainer = scrollContainer;
        this.statusText = statusText;
        this.summaryLayout = summaryLayout;
    }

    /**
     * When attachToRoot is true the new tree is added to root. When it is false, root only
     * supplies layout parameters for the top view.
     */
    @NonNull
    public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityTransactionBinding>inflateInternal(inflater, R.layout.activity_transaction, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and false, so the returned tree is not attached anywhere.
     */
    @NonNull
    public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityTransactionBinding>inflateInternal(inflater, R.layout.activity_transaction, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the top view of an activity_transaction tree, and the result is cast to
     * this type.
     */
    public static ActivityTransactionBinding bind(@NonNull View view) {
        return (ActivityTransactionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_transaction);
    }
}
