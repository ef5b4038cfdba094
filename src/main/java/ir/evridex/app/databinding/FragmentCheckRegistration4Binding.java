/*
 * Provides final typed fields for the eleven id'd views of fragment_check_registration4, together
 * with inflate and bind factories that go through ViewDataBinding with the default component. The
 * concrete subclass passes the views in positionally. Callers then fill the text views, manage the
 * receiver layouts and list, and attach click handlers. No adapter or listener is set here, so
 * that setup is the caller's job after inflating.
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

public abstract class FragmentCheckRegistration4Binding extends ViewDataBinding {
    /**
     * Typed as LinearLayout, like receiversLayout, so callers can toggle or fill the two
     * containers without a cast.
     */
    @NonNull
    public final android.widget.LinearLayout addFirstReceiverLayout;
    @NonNull
    public final android.widget.TextView addReceiverButton;
    /**
     * amountText, chequeMediaText, chequeTypeText, dueDateText and sayadIdText are display-only
     * TextViews, with no input or error view paired with them in this layout.
     */
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView chequeMediaText;
    @NonNull
    public final android.widget.TextView chequeTypeText;
    @NonNull
    public final android.widget.TextView dueDateText;
    @NonNull
    public final android.widget.TextView receiversError;
    @NonNull
    public final android.widget.LinearLayout receiversLayout;
    /**
     * The RecyclerView arrives without an adapter or layout manager from this class, so the caller
     * must set them before items can show.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView receiversRecycler;
    @NonNull
    public final android.widget.TextView sayadIdText;
    @NonNull
    public final android.widget.TextView submitButton;

    /**
     * The eleven parameters must stay in step with the bindings[n] order in the subclass. Most are
     * TextViews, so a reorder would compile and swap content between fields.
     */
    protected FragmentCheckRegistration4Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout addFirstReceiverLayout
        , android.widget.TextView addReceiverButton
        , android.widget.TextView amountText
        , android.widget.TextView chequeMediaText
        , android.widget.TextView chequeTypeText
        , android.widget.TextView dueDateText
        , android.widget.TextView receiversError
        , android.widget.LinearLayout receiversLayout
        , androidx.recyclerview.widget.RecyclerView receiversRecycler
        , android.widget.TextView sayadIdText
        , android.widget.TextView submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFirstReceiverLayout = addFirstReceiverLayout;
        this.addReceiverButton = addReceiverButton;
        this.amountText = amountText;
        this.chequeMediaText = chequeMediaText;
        this.chequeTypeText = chequeTypeText;
        this.dueDateText = dueDateText;
        this.receiversError = receiversError;
        this.receiversLayout = receiversLayout;
        this.receiversRecycler = receiversRecycler;
        this.sayadIdText = sayadIdText;
        this.submitButton = submitButton;
    }

    @NonNull
    public static FragmentCheckRegistration4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentCheckRegistration4Binding>inflateInternal(inflater, R.layout.fragment_check_registration4, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckRegistration4Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root element's layout params have
        // no container to be resolved against.
        return ViewDataBinding.<FragmentCheckRegistration4Binding>inflateInternal(inflater, R.layout.fragment_check_registration4, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCheckRegistration4Binding bind(@NonNull View view) {
        // Binds to a view previously inflated from fragment_check_registration4.
        return (FragmentCheckRegistration4Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_check_registration4);
    }
}
