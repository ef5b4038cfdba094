/*
 * Holds typed references to the views of the activity_list_vam layout: eight public final views
 * that the constructor sets once. It also offers static factories that either inflate that layout
 * or attach to a view already inflated from it. Both inflate overloads and bind go through
 * ViewDataBinding with the default binding component. That call returns a concrete subclass, which
 * does the actual view lookup and fills these fields.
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

public abstract class ActivityListVamBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View a;
    @NonNull
    public final android.view.View b;
    @NonNull
    public final android.view.View e;
    @NonNull
    public final android.widget.TextView f;
    @NonNull
    public final android.view.View i;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView j;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView k;
    @NonNull
    public final android.widget.TextView l;

    /**
     * Receives views that a subclass has already located and stores them in parameter order, so
     * the subclass must pass them in exactly this order. The local field count goes straight to
     * ViewDataBinding unchanged.
     */
    protected ActivityListVamBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View a
        , android.view.View b
        , android.view.View e
        , android.widget.TextView f
        , android.view.View i
        , androidx.recyclerview.widget.RecyclerView j
        , androidx.recyclerview.widget.RecyclerView k
        , android.widget.TextView l
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.e = e;
        this.f = f;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }

    @NonNull
    public static ActivityListVamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityListVamBinding>inflateInternal(inflater, R.layout.activity_list_vam, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the returned root is not attached to anything and gets no
     * layout params from a parent.
     */
    @NonNull
    public static ActivityListVamBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityListVamBinding>inflateInternal(inflater, R.layout.activity_list_vam, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityListVamBinding bind(@NonNull View view) {
        return (ActivityListVamBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_list_vam);
    }
}
