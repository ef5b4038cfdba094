/*
 * Base binding for activity_news. It exposes a ViewPager2 named pager and a TabLayout as public
 * final fields. Static factories inflate that layout, or bind a view already inflated from it, all
 * through ViewDataBinding with the default binding component.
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

public abstract class ActivityNewsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;

    /**
     * Stores the pager, then the tabs, in the order a subclass passes them; nothing else is set up
     * here.
     */
    protected ActivityNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager2.widget.ViewPager2 pager
        , com.google.android.material.tabs.TabLayout tabs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabs = tabs;
    }

    @NonNull
    public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the activity_news layout id to the lookup and casts the result to this type.
     */
    public static ActivityNewsBinding bind(@NonNull View view) {
        return (ActivityNewsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_news);
    }
}
