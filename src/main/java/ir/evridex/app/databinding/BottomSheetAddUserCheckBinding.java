/*
 * Gives the bottom_sheet_add_user_check layout a binding type with no view fields. Its inflate and
 * bind helpers all use that layout id with the default binding component. They return this type,
 * backed by the subclass.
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

public abstract class BottomSheetAddUserCheckBinding extends ViewDataBinding {

    protected BottomSheetAddUserCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Only forwards to the base class because no views are exposed.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BottomSheetAddUserCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the layout is added to root; otherwise root only supplies layout
        // parameters.
        return ViewDataBinding.<BottomSheetAddUserCheckBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_user_check, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetAddUserCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the result detached, so the caller must add getRoot() to a view tree.
        return ViewDataBinding.<BottomSheetAddUserCheckBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_user_check, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BottomSheetAddUserCheckBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; the base result is cast.
        return (BottomSheetAddUserCheckBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_add_user_check);
    }
}
