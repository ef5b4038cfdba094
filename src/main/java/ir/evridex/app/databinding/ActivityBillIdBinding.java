/*
 * Typed entry point for the activity_bill_id layout. It declares no view fields, because the
 * matching subclass looks up only the root. The static methods just inflate or bind that layout
 * through the data binding library.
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

public abstract class ActivityBillIdBinding extends ViewDataBinding {

    /**
     * Takes no view parameters, so callers reach the layout only through the root the base class
     * holds, via getRoot.
     */
    protected ActivityBillIdBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityBillIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityBillIdBinding>inflateInternal(inflater, R.layout.activity_bill_id, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBillIdBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityBillIdBinding>inflateInternal(inflater, R.layout.activity_bill_id, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBillIdBinding bind(@NonNull View view) {
        return (ActivityBillIdBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_bill_id);
    }
}
