/*
 * Base binding for activity_message_box. It holds a LinearLayout container and a TabLayout as
 * public final fields that the constructor sets once. Static factories inflate the layout, or bind
 * an existing view, through ViewDataBinding and the default binding component.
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

public abstract class ActivityMessageBoxBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;

    /**
     * Takes the container first, then the tabs; a subclass must pass its slots in that order.
     */
    protected ActivityMessageBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , com.google.android.material.tabs.TabLayout tabs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tabs = tabs;
    }

    @NonNull
    public static ActivityMessageBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityMessageBoxBinding>inflateInternal(inflater, R.layout.activity_message_box, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
     */
    @NonNull
    public static ActivityMessageBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityMessageBoxBinding>inflateInternal(inflater, R.layout.activity_message_box, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageBoxBinding bind(@NonNull View view) {
        return (ActivityMessageBoxBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_message_box);
    }
}
