/*
 * Gives typed handles to nine views of the search screen layout, R.layout.activity_search, so
 * callers can reach them without looking each one up. A caller gets an instance from one of the
 * two inflate methods, which build a new view tree, or from bind, which wraps a tree that already
 * exists. All three paths go through ViewDataBinding with the default binding component. The
 * protected constructor forwards the base arguments and stores each view in a final field, so
 * every handle is set once and never changes. A concrete subclass finds the views and passes them
 * in.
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

public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView historyList;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultList;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView title;

    /**
     * The parameter order must match the order in which a subclass passes the views. historyList
     * and resultList are both RecyclerView, and subtitle and title are both TextView, so swapping
     * either pair still compiles but binds each field to the wrong view.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backIcon
        , androidx.cardview.widget.CardView card
        , android.widget.LinearLayout container
        , androidx.recyclerview.widget.RecyclerView historyList
        , android.widget.ImageView icon
        , androidx.recyclerview.widget.RecyclerView resultList
        , android.widget.EditText searchInput
        , android.widget.TextView subtitle
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.card = card;
        this.container = container;
        this.historyList = historyList;
        this.icon = icon;
        this.resultList = resultList;
        this.searchInput = searchInput;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * When attachToRoot is true the new tree is added to root. When it is false, root only
     * supplies layout parameters for the top view.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the tree stays detached and the top view's layout
     * attributes get no parent to be resolved against.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The given view must be the top view of an activity_search tree. The result is cast to this
     * type, and the method has no non-null annotation on its return.
     */
    public static ActivitySearchBinding bind(@NonNull View view) {
        return (ActivitySearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search);
    }
}
