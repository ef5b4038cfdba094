/*
 * Gives typed handles to three views of R.layout.activity_sub_category_by_tab: two TextView labels
 * and a RecyclerView of tabs. Callers get an instance from inflate, which builds a new tree, or
 * from bind, which wraps an existing one. All three paths use ViewDataBinding with the default
 * binding component, and a concrete subclass supplies the views.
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

public abstract class ActivitySubCategoryByTabBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tabList;

    /**
     * firstText and secondText are both TextView, so a subclass that passes them in the wrong
     * order still compiles but swaps the two handles.
     */
    protected ActivitySubCategoryByTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , androidx.recyclerview.widget.RecyclerView tabList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.tabList = tabList;
    }

    /**
     * When attachToRoot is true the new tree is added to root. When it is false, root only
     * supplies layout parameters for the top view.
     */
    @NonNull
    public static ActivitySubCategoryByTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivitySubCategoryByTabBinding>inflateInternal(inflater, R.layout.activity_sub_category_by_tab, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with a null parent and attachToRoot false, so the tree stays
     * detached.
     */
    @NonNull
    public static ActivitySubCategoryByTabBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivitySubCategoryByTabBinding>inflateInternal(inflater, R.layout.activity_sub_category_by_tab, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the top view of an activity_sub_category_by_tab tree, because the result is
     * cast to this type.
     */
    public static ActivitySubCategoryByTabBinding bind(@NonNull View view) {
        return (ActivitySubCategoryByTabBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sub_category_by_tab);
    }
}
