/*
 * Declares typed, non-null handles to the eleven views of the
 * activity_inquiry_accept_or_reject_check layout. It also declares the static entry points that
 * build or attach a binding for that layout. A subclass finds each view in the inflated tree and
 * hands it to the protected constructor, which stores it in a public final field. Callers then
 * reach views through these fields instead of searching the tree. Both inflate overloads and bind
 * use the same layout resource and the default binding component. They differ only in where the
 * view tree comes from.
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

public abstract class ActivityInquiryAcceptOrRejectCheckBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView addUserCheckButton;
    @NonNull
    public final android.widget.TextView helpButton;
    @NonNull
    public final android.widget.EditText nationalCodeEditText;
    @NonNull
    public final android.widget.TextView sayadError;
    @NonNull
    public final android.widget.EditText sayadIdEditText;
    @NonNull
    public final android.widget.EditText sayadInput;
    @NonNull
    public final android.widget.TextView scannerButton;
    @NonNull
    public final android.widget.TextView submitButton;
    @NonNull
    public final android.widget.TextView userCheckError;
    @NonNull
    public final android.widget.TextView userCheckText;
    @NonNull
    public final android.widget.TextView userCheckView;

    /**
     * The view arguments come in alphabetical ID order, and the subclass's casts must follow that
     * exact order. _localFieldCount is the number of observed fields; the implementation subclass
     * passes 0.
     */
    protected ActivityInquiryAcceptOrRejectCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addUserCheckButton
        , android.widget.TextView helpButton
        , android.widget.EditText nationalCodeEditText
        , android.widget.TextView sayadError
        , android.widget.EditText sayadIdEditText
        , android.widget.EditText sayadInput
        , android.widget.TextView scannerButton
        , android.widget.TextView submitButton
        , android.widget.TextView userCheckError
        , android.widget.TextView userCheckText
        , android.widget.TextView userCheckView
    ) {
        // The superclass must be set up first, because the fields below are final and are assigned
        // only once, here.
        super(_bindingComponent, _root, _localFieldCount);
        this.addUserCheckButton = addUserCheckButton;
        this.helpButton = helpButton;
        this.nationalCodeEditText = nationalCodeEditText;
        this.sayadError = sayadError;
        this.sayadIdEditText = sayadIdEditText;
        this.sayadInput = sayadInput;
        this.scannerButton = scannerButton;
        this.submitButton = submitButton;
        this.userCheckError = userCheckError;
        this.userCheckText = userCheckText;
        this.userCheckView = userCheckView;
    }

    @NonNull
    public static ActivityInquiryAcceptOrRejectCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInquiryAcceptOrRejectCheckBinding>inflateInternal(inflater, R.layout.activity_inquiry_accept_or_reject_check, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInquiryAcceptOrRejectCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInquiryAcceptOrRejectCheckBinding>inflateInternal(inflater, R.layout.activity_inquiry_accept_or_reject_check, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view tree that already exists rather than inflating a new one. The cast assumes that
     * the binding resolved for this view and layout is of this type.
     */
    public static ActivityInquiryAcceptOrRejectCheckBinding bind(@NonNull View view) {
        return (ActivityInquiryAcceptOrRejectCheckBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inquiry_accept_or_reject_check);
    }
}
