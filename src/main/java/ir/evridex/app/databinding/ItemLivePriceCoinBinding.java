/*
 * Base binding type for the item_live_price_coin layout. Its static helpers inflate the layout or
 * attach to an inflated view, each through the default DataBindingComponent. No view fields are
 * declared, so callers use getRoot() to reach the layout's views.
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

public abstract class ItemLivePriceCoinBinding extends ViewDataBinding {

    protected ItemLivePriceCoinBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemLivePriceCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemLivePriceCoinBinding>inflateInternal(inflater, R.layout.item_live_price_coin, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLivePriceCoinBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and has
        // no layout params from a parent.
        return ViewDataBinding.<ItemLivePriceCoinBinding>inflateInternal(inflater, R.layout.item_live_price_coin, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLivePriceCoinBinding bind(@NonNull View view) {
        // Expects the root view of an item_live_price_coin layout, since that layout id decides
        // which binding the cast receives.
        return (ItemLivePriceCoinBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_live_price_coin);
    }
}
