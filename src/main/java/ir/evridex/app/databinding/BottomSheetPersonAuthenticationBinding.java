/*
 * Gives the bottom_sheet_person_authentication layout a binding type without view fields. Its
 * inflate and bind helpers pass that layout id with the default binding component and return this
 * type. The subclass manages the root view.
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

public abstract class BottomSheetPersonAuthenticationBinding extends ViewDataBinding {

    protected BottomSheetPersonAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Only forwards to the base class, because no views are declared.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BottomSheetPersonAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<BottomSheetPersonAuthenticationBinding>inflateInternal(inflater, R.layout.bottom_sheet_person_authentication, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetPersonAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated root detached, so the caller must add getRoot() to a view tree.
        return ViewDataBinding.<BottomSheetPersonAuthenticationBinding>inflateInternal(inflater, R.layout.bottom_sheet_person_authentication, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BottomSheetPersonAuthenticationBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, casting the base result.
        return (BottomSheetPersonAuthenticationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_person_authentication);
    }
}
