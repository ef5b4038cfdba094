/*
 * Base binding for activity_live_price_search. It exposes no view fields and only offers static
 * factories that inflate the layout, or bind an existing view, through ViewDataBinding and the
 * default binding component.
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

public abstract class ActivityLivePriceSearchBinding extends ViewDataBinding {

    /**
     * Takes no view arguments because the layout registers no ids; only the component, the root
     * and the local field count reach ViewDataBinding.
     */
    protected ActivityLivePriceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityLivePriceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityLivePriceSearchBinding>inflateInternal(inflater, R.layout.activity_live_price_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLivePriceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityLivePriceSearchBinding>inflateInternal(inflater, R.layout.activity_live_price_search, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes this layout's id to the lookup; the cast assumes the view was inflated from
     * activity_live_price_search.
     */
    public static ActivityLivePriceSearchBinding bind(@NonNull View view) {
        return (ActivityLivePriceSearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_live_price_search);
    }
}
