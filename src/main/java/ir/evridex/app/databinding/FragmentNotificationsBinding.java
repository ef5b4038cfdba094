/*
 * Binding entry for fragment_notifications, which exposes no view fields. It only offers the
 * inflate and bind factories, through ViewDataBinding with the default component. Callers reach
 * views through getRoot.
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

public abstract class FragmentNotificationsBinding extends ViewDataBinding {

    /**
     * Takes only the three base arguments because no id'd views are passed in.
     */
    protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view already inflated from fragment_notifications.
     */
    public static FragmentNotificationsBinding bind(@NonNull View view) {
        return (FragmentNotificationsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_notifications);
    }
}
