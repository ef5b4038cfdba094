/*
 * Typed handle for the activity_internet_charge layout, exposing its TabLayout and ViewPager as
 * public final fields set once by a subclass constructor. The static inflate overloads build the
 * view tree and the binding together, while bind wraps a view that is already inflated. All of
 * them use the default binding component.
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

public abstract class ActivityInternetChargeBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * tabLayout must come before viewPager to match the subclass's slot order.
     */
    protected ActivityInternetChargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityInternetChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInternetChargeBinding>inflateInternal(inflater, R.layout.activity_internet_charge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInternetChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInternetChargeBinding>inflateInternal(inflater, R.layout.activity_internet_charge, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks the binding up by the activity_internet_charge resource id and casts it to this type.
     */
    public static ActivityInternetChargeBinding bind(@NonNull View view) {
        return (ActivityInternetChargeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_internet_charge);
    }
}
