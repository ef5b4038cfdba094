/*
 * Exposes the seven views of the activity_inquiry_digital_cheque layout as public final typed
 * fields: two inputs with their error texts, plus help, history and submit buttons. It also
 * provides factories that inflate or bind that layout. A subclass resolves the views and hands
 * them to the protected constructor in a fixed order. Each factory resolves the same layout
 * resource with the default binding component.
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

public abstract class ActivityInquiryDigitalChequeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView helpButton;
    @NonNull
    public final android.widget.TextView historyButton;
    @NonNull
    public final android.widget.TextView mobileError;
    @NonNull
    public final android.widget.EditText mobileInput;
    @NonNull
    public final android.widget.TextView nationalCodeError;
    @NonNull
    public final android.widget.EditText nationalCodeInput;
    @NonNull
    public final android.widget.TextView submitButton;

    /**
     * The argument order is alphabetical by ID. The two EditText parameters, mobileInput and
     * nationalCodeInput, are fourth and sixth.
     */
    protected ActivityInquiryDigitalChequeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView helpButton
        , android.widget.TextView historyButton
        , android.widget.TextView mobileError
        , android.widget.EditText mobileInput
        , android.widget.TextView nationalCodeError
        , android.widget.EditText nationalCodeInput
        , android.widget.TextView submitButton
    ) {
        // Runs the base setup before the final fields are assigned, and passes the observed-field
        // count through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.helpButton = helpButton;
        this.historyButton = historyButton;
        this.mobileError = mobileError;
        this.mobileInput = mobileInput;
        this.nationalCodeError = nationalCodeError;
        this.nationalCodeInput = nationalCodeInput;
        this.submitButton = submitButton;
    }

    @NonNull
    public static ActivityInquiryDigitalChequeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInquiryDigitalChequeBinding>inflateInternal(inflater, R.layout.activity_inquiry_digital_cheque, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInquiryDigitalChequeBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInquiryDigitalChequeBinding>inflateInternal(inflater, R.layout.activity_inquiry_digital_cheque, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds a binding for an existing view tree of this layout and casts the result to this
     * class.
     */
    public static ActivityInquiryDigitalChequeBinding bind(@NonNull View view) {
        return (ActivityInquiryDigitalChequeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inquiry_digital_cheque);
    }
}
