/*
 * Holds typed references to the thirteen views of the activity_main layout as public final fields.
 * These are a MotionLayout, a ViewPager2 slider, a View named messageBadge, two LinearLayouts and
 * eight TextViews. The constructor copies each view it is passed into its field once. The static
 * inflate and bind factories delegate to ViewDataBinding with the default binding component, so
 * callers get back the concrete subclass that resolves these views. Callers then read the fields
 * directly; nothing here updates them after construction.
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

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View messageBadge;
    @NonNull
    public final android.widget.TextView messageButton;
    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    @NonNull
    public final android.widget.LinearLayout passContainer;
    @NonNull
    public final android.widget.TextView passFirstAction;
    @NonNull
    public final android.widget.TextView passIcon;
    @NonNull
    public final android.widget.TextView passMore;
    @NonNull
    public final android.widget.TextView passSecondAction;
    @NonNull
    public final android.widget.TextView passTitle;
    @NonNull
    public final android.widget.TextView searchButton;
    @NonNull
    public final android.widget.TextView settingButton;
    @NonNull
    public final android.widget.LinearLayout shadowLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 topSlider;

    /**
     * The thirteen views must arrive in the same order in which the fields are assigned below. The
     * subclass casts its array slots to these exact types in that order.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View messageBadge
        , android.widget.TextView messageButton
        , androidx.constraintlayout.motion.widget.MotionLayout motionLayout
        , android.widget.LinearLayout passContainer
        , android.widget.TextView passFirstAction
        , android.widget.TextView passIcon
        , android.widget.TextView passMore
        , android.widget.TextView passSecondAction
        , android.widget.TextView passTitle
        , android.widget.TextView searchButton
        , android.widget.TextView settingButton
        , android.widget.LinearLayout shadowLayout
        , androidx.viewpager2.widget.ViewPager2 topSlider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageBadge = messageBadge;
        this.messageButton = messageButton;
        this.motionLayout = motionLayout;
        this.passContainer = passContainer;
        this.passFirstAction = passFirstAction;
        this.passIcon = passIcon;
        this.passMore = passMore;
        this.passSecondAction = passSecondAction;
        this.passTitle = passTitle;
        this.searchButton = searchButton;
        this.settingButton = settingButton;
        this.shadowLayout = shadowLayout;
        this.topSlider = topSlider;
    }

    /**
     * Inflates activity_main. With attachToRoot true, the root is added to the given parent right
     * away; otherwise the parent only supplies layout params.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload with no parent: the root is neither attached nor given layout params from a parent.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Finds the binding for a view already inflated from activity_main; the cast assumes the
     * lookup returns this layout's binding.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return (ActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
    }
}
