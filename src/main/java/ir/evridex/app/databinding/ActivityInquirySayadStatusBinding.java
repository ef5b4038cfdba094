/*
 * Gives typed access to the six widgets of the activity_inquiry_sayad_status layout: one editable
 * code field and five text views. The static inflate and bind methods are the entry points. Each
 * hands this layout's resource id and the default binding component to ViewDataBinding, and the
 * concrete subclass then passes the located views to the protected constructor, which keeps them
 * in public final fields.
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

public abstract class ActivityInquirySayadStatusBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.TextView descriptionView;
    @NonNull
    public final android.widget.EditText sayadCodeInput;
    @NonNull
    public final android.widget.TextView statusView;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Reached through a subclass, since the class is abstract. The views arrive in field order,
     * and _localFieldCount goes to the base class, which uses it to size its table of watched
     * fields.
     */
    protected ActivityInquirySayadStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dateView
        , android.widget.TextView descriptionView
        , android.widget.EditText sayadCodeInput
        , android.widget.TextView statusView
        , android.widget.TextView timeView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
        this.descriptionView = descriptionView;
        this.sayadCodeInput = sayadCodeInput;
        this.statusView = statusView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityInquirySayadStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInquirySayadStatusBinding>inflateInternal(inflater, R.layout.activity_inquiry_sayad_status, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInquirySayadStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInquirySayadStatusBinding>inflateInternal(inflater, R.layout.activity_inquiry_sayad_status, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Used for a view already inflated from this layout. The cast holds only when the binding
     * found for that view belongs to activity_inquiry_sayad_status.
     */
    public static ActivityInquirySayadStatusBinding bind(@NonNull View view) {
        return (ActivityInquirySayadStatusBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inquiry_sayad_status);
    }
}
