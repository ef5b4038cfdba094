/*
 * Base binding type for the item_live_price_tala layout. Its static helpers inflate the layout or
 * bind an existing view, each through the default DataBindingComponent. With no view fields of its
 * own, it leaves the views reachable only through getRoot().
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

public abstract class ItemLivePriceTalaBinding extends ViewDataBinding {

    protected ItemLivePriceTalaBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemLivePriceTalaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemLivePriceTalaBinding>inflateInternal(inflater, R.layout.item_live_price_tala, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLivePriceTalaBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the root comes back detached and has no layout
        // params from a parent.
        return ViewDataBinding.<ItemLivePriceTalaBinding>inflateInternal(inflater, R.layout.item_live_price_tala, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLivePriceTalaBinding bind(@NonNull View view) {
        // The view should be the root of an item_live_price_tala layout; bind looks up the binding
        // by that id before the cast.
        return (ItemLivePriceTalaBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_live_price_tala);
    }
}
