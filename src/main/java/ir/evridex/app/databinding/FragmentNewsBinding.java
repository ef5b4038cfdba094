/*
 * Exposes five id'd views of fragment_news, namely two text views, a progress bar, a RecyclerView
 * and a SwipeRefreshLayout, as final typed fields. Inflate and bind factories return instances
 * through ViewDataBinding with the default component. Any adapter, refresh listener or visibility
 * changes are left to the caller.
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

public abstract class FragmentNewsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView secondText;
    /**
     * Typed as SwipeRefreshLayout, so callers can attach a refresh listener and stop the spinner
     * without a cast.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * Parameter order must match the bindings[n] order used by the subclass.
     */
    protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstText
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView secondText
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.secondText = secondText;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the XML root element's layout params are not resolved.
        return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewsBinding bind(@NonNull View view) {
        // Binds to an existing view inflated from fragment_news.
        return (FragmentNewsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_news);
    }
}
