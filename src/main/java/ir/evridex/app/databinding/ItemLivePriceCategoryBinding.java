/*
 * Base binding type for the item_live_price_category layout. It offers static helpers that inflate
 * the layout, with or without a parent, or bind a view already inflated from it; each goes through
 * the default DataBindingComponent. It has no view fields, so the views are reached through
 * getRoot().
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

public abstract class ItemLivePriceCategoryBinding extends ViewDataBinding {

    protected ItemLivePriceCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemLivePriceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemLivePriceCategoryBinding>inflateInternal(inflater, R.layout.item_live_price_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLivePriceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached root that has no parent-derived
        // layout params.
        return ViewDataBinding.<ItemLivePriceCategoryBinding>inflateInternal(inflater, R.layout.item_live_price_category, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLivePriceCategoryBinding bind(@NonNull View view) {
        // The given view is looked up against item_live_price_category, so it should be that
        // layout's root for the cast to hold.
        return (ItemLivePriceCategoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_live_price_category);
    }
}
