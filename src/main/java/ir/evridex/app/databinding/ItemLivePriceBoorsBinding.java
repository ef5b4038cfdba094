/*
 * Base binding type for the item_live_price_boors layout. Its static helpers either inflate that
 * layout or attach to a view already inflated from it, both through the default
 * DataBindingComponent. It declares no view fields, so callers reach the views through getRoot().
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

public abstract class ItemLivePriceBoorsBinding extends ViewDataBinding {

    protected ItemLivePriceBoorsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemLivePriceBoorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemLivePriceBoorsBinding>inflateInternal(inflater, R.layout.item_live_price_boors, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLivePriceBoorsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the root gets no layout params from a
        // parent and comes back detached.
        return ViewDataBinding.<ItemLivePriceBoorsBinding>inflateInternal(inflater, R.layout.item_live_price_boors, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLivePriceBoorsBinding bind(@NonNull View view) {
        // The view should be the root of an item_live_price_boors layout; that layout id is what
        // bind uses to pick the binding class before the cast.
        return (ItemLivePriceBoorsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_live_price_boors);
    }
}
