/*
 * Holds typed references to the views of the activity_live_price layout as public final fields
 * that the constructor fills once. These are two TextViews, a LinearLayout named layoutEmpty and
 * two RecyclerViews. Static inflate and bind methods go through ViewDataBinding with the default
 * binding component. That call returns the concrete subclass that finds these views, and callers
 * then read the fields directly.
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

public abstract class ActivityLivePriceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnHelp;
    @NonNull
    public final android.widget.TextView btnSearch;
    @NonNull
    public final android.widget.LinearLayout layoutEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerCategory;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerLivePrice;

    /**
     * Stores the views in parameter order, so a subclass must pass them in this order: help,
     * search, layoutEmpty, category list, live price list.
     */
    protected ActivityLivePriceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnHelp
        , android.widget.TextView btnSearch
        , android.widget.LinearLayout layoutEmpty
        , androidx.recyclerview.widget.RecyclerView recyclerCategory
        , androidx.recyclerview.widget.RecyclerView recyclerLivePrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHelp = btnHelp;
        this.btnSearch = btnSearch;
        this.layoutEmpty = layoutEmpty;
        this.recyclerCategory = recyclerCategory;
        this.recyclerLivePrice = recyclerLivePrice;
    }

    /**
     * Inflates activity_live_price against the given parent. attachToRoot decides whether the
     * returned root is already added to that parent.
     */
    @NonNull
    public static ActivityLivePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityLivePriceBinding>inflateInternal(inflater, R.layout.activity_live_price, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLivePriceBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityLivePriceBinding>inflateInternal(inflater, R.layout.activity_live_price, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLivePriceBinding bind(@NonNull View view) {
        return (ActivityLivePriceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_live_price);
    }
}
