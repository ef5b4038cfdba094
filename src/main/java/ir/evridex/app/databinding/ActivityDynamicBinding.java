/*
 * Binding type for activity_dynamic with no child fields. It exposes only the root through
 * ViewDataBinding, plus inflate and bind factories that return the concrete instance from the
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

public abstract class ActivityDynamicBinding extends ViewDataBinding {

    protected ActivityDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Only the base fields are set, since no view in this layout is registered by id.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout's root is added to the parent, but getRoot() on the
        // result still returns the layout's own root, not the parent.
        return ViewDataBinding.<ActivityDynamicBinding>inflateInternal(inflater, R.layout.activity_dynamic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityDynamicBinding>inflateInternal(inflater, R.layout.activity_dynamic, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicBinding bind(@NonNull View view) {
        return (ActivityDynamicBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_dynamic);
    }
}
