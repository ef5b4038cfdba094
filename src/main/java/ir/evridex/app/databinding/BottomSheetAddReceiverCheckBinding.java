/*
 * Gives the bottom_sheet_add_receiver_check layout a binding type that exposes no view fields. It
 * offers two inflate helpers and one bind helper, all passing that layout id with the default
 * binding component. The subclass supplies the root handling.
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

public abstract class BottomSheetAddReceiverCheckBinding extends ViewDataBinding {

    protected BottomSheetAddReceiverCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // No views are declared, so the constructor only forwards to the base class.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BottomSheetAddReceiverCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<BottomSheetAddReceiverCheckBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_receiver_check, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetAddReceiverCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated root is not attached, so the caller adds getRoot() to its own hierarchy.
        return ViewDataBinding.<BottomSheetAddReceiverCheckBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_receiver_check, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BottomSheetAddReceiverCheckBinding bind(@NonNull View view) {
        // Casts the base result to this type for an already inflated view.
        return (BottomSheetAddReceiverCheckBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_add_receiver_check);
    }
}
