/*
 * Gives the bottom_sheet_confrmation_payment layout a binding type that declares no view fields.
 * Both inflate helpers and the bind helper pass that layout id with the default binding component
 * and return this type. The subclass handles the root.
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

public abstract class BottomSheetConfrmationPaymentBinding extends ViewDataBinding {

    protected BottomSheetConfrmationPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Forwards straight to the base class because there are no views to store.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BottomSheetConfrmationPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root becomes the parent only when attachToRoot is true.
        return ViewDataBinding.<BottomSheetConfrmationPaymentBinding>inflateInternal(inflater, R.layout.bottom_sheet_confrmation_payment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetConfrmationPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller must attach getRoot() itself.
        return ViewDataBinding.<BottomSheetConfrmationPaymentBinding>inflateInternal(inflater, R.layout.bottom_sheet_confrmation_payment, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BottomSheetConfrmationPaymentBinding bind(@NonNull View view) {
        // Casts the base result to this type for a view already inflated from this layout.
        return (BottomSheetConfrmationPaymentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_confrmation_payment);
    }
}
