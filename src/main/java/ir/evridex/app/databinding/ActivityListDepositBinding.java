/*
 * Typed handle for the activity_list_deposit layout, with eight public final view fields: one
 * LinearLayout, five TextViews and two RecyclerViews. A subclass fills them once through the
 * protected constructor. Static inflate overloads build the view tree and its binding in one step
 * through ViewDataBinding, and bind attaches to an existing tree. All of them use the default
 * binding component.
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

public abstract class ActivityListDepositBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout emptyState;
    @NonNull
    public final android.widget.TextView filterButton;
    @NonNull
    public final android.widget.TextView filterIcon;
    /**
     * The layout holds two RecyclerViews, filterList and recyclerView, of the same type, so code
     * that wires adapters must pick the field by name.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView filterList;
    @NonNull
    public final android.widget.TextView helpButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView sortButton;
    @NonNull
    public final android.widget.TextView sortLabel;

    /**
     * Parameters follow alphabetical field order, and the subclass's slots 1 to 8 mirror that
     * order.
     */
    protected ActivityListDepositBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout emptyState
        , android.widget.TextView filterButton
        , android.widget.TextView filterIcon
        , androidx.recyclerview.widget.RecyclerView filterList
        , android.widget.TextView helpButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView sortButton
        , android.widget.TextView sortLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        this.filterButton = filterButton;
        this.filterIcon = filterIcon;
        this.filterList = filterList;
        this.helpButton = helpButton;
        this.recyclerView = recyclerView;
        this.sortButton = sortButton;
        this.sortLabel = sortLabel;
    }

    /**
     * When attachToRoot is true the inflated tree is added to root, and when it is false root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityListDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityListDepositBinding>inflateInternal(inflater, R.layout.activity_list_deposit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityListDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityListDepositBinding>inflateInternal(inflater, R.layout.activity_list_deposit, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up or creates the binding for an already inflated view by the activity_list_deposit
     * resource id, then casts it to this type.
     */
    public static ActivityListDepositBinding bind(@NonNull View view) {
        return (ActivityListDepositBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_list_deposit);
    }
}
