/*
 * Declares typed fields for the four views of the activity_inquiry_check_result layout: an accept
 * button, a reject button, a description input and its error text. It also declares static
 * factories that inflate or bind that layout. A subclass finds the views and passes them to the
 * protected constructor. All three factories use the same layout resource and the default binding
 * component.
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

public abstract class ActivityInquiryCheckResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView acceptButton;
    @NonNull
    public final android.widget.TextView descriptionError;
    @NonNull
    public final android.widget.EditText descriptionInput;
    @NonNull
    public final android.widget.TextView rejectButton;

    /**
     * A subclass must supply the views in this order. The order is alphabetical by ID, so
     * descriptionInput, the only EditText, is third.
     */
    protected ActivityInquiryCheckResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView acceptButton
        , android.widget.TextView descriptionError
        , android.widget.EditText descriptionInput
        , android.widget.TextView rejectButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.descriptionError = descriptionError;
        this.descriptionInput = descriptionInput;
        this.rejectButton = rejectButton;
    }

    @NonNull
    public static ActivityInquiryCheckResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInquiryCheckResultBinding>inflateInternal(inflater, R.layout.activity_inquiry_check_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInquiryCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInquiryCheckResultBinding>inflateInternal(inflater, R.layout.activity_inquiry_check_result, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up or creates the binding for an already inflated view and casts it to this class.
     */
    public static ActivityInquiryCheckResultBinding bind(@NonNull View view) {
        return (ActivityInquiryCheckResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inquiry_check_result);
    }
}
