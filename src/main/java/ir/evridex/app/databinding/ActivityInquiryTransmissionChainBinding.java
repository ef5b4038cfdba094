/*
 * Holds the thirteen widgets of the activity_inquiry_transmission_chain layout, two EditText
 * inputs and eleven TextViews, in public final fields. A caller obtains an instance from inflate,
 * which creates the view tree, or from bind, which reuses an existing one. Either path asks
 * ViewDataBinding for this layout's id with the default component, and the concrete subclass
 * gathers the views and hands them to the protected constructor in field order.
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

public abstract class ActivityInquiryTransmissionChainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView chequeTypeError;
    /**
     * chequeTypeView and customerTypeView are plain TextViews, each paired with its own error
     * TextView.
     */
    @NonNull
    public final android.widget.TextView chequeTypeView;
    @NonNull
    public final android.widget.TextView customerTypeError;
    @NonNull
    public final android.widget.TextView customerTypeView;
    @NonNull
    public final android.widget.TextView helpButton;
    @NonNull
    public final android.widget.TextView historyButton;
    @NonNull
    public final android.widget.TextView idCodeError;
    /**
     * idCodeInput is one of only two EditTexts here. The other is sayadIdInput, so getText returns
     * an Editable for these two.
     */
    @NonNull
    public final android.widget.EditText idCodeInput;
    @NonNull
    public final android.widget.TextView inquiryButton;
    /**
     * ownerTypeView has no matching error view, unlike the other type fields.
     */
    @NonNull
    public final android.widget.TextView ownerTypeView;
    @NonNull
    public final android.widget.TextView sayadIdError;
    @NonNull
    public final android.widget.EditText sayadIdInput;
    @NonNull
    public final android.widget.TextView scanButton;

    /**
     * Thirteen parameters in the subclass's slot order, 1 to 13. The eleven TextView arguments
     * share a type, so a reordering among them compiles and silently swaps fields.
     */
    protected ActivityInquiryTransmissionChainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView chequeTypeError
        , android.widget.TextView chequeTypeView
        , android.widget.TextView customerTypeError
        , android.widget.TextView customerTypeView
        , android.widget.TextView helpButton
        , android.widget.TextView historyButton
        , android.widget.TextView idCodeError
        , android.widget.EditText idCodeInput
        , android.widget.TextView inquiryButton
        , android.widget.TextView ownerTypeView
        , android.widget.TextView sayadIdError
        , android.widget.EditText sayadIdInput
        , android.widget.TextView scanButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chequeTypeError = chequeTypeError;
        this.chequeTypeView = chequeTypeView;
        this.customerTypeError = customerTypeError;
        this.customerTypeView = customerTypeView;
        this.helpButton = helpButton;
        this.historyButton = historyButton;
        this.idCodeError = idCodeError;
        this.idCodeInput = idCodeInput;
        this.inquiryButton = inquiryButton;
        this.ownerTypeView = ownerTypeView;
        this.sayadIdError = sayadIdError;
        this.sayadIdInput = sayadIdInput;
        this.scanButton = scanButton;
    }

    @NonNull
    public static ActivityInquiryTransmissionChainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInquiryTransmissionChainBinding>inflateInternal(inflater, R.layout.activity_inquiry_transmission_chain, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInquiryTransmissionChainBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInquiryTransmissionChainBinding>inflateInternal(inflater, R.layout.activity_inquiry_transmission_chain, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast succeeds only when the view came from activity_inquiry_transmission_chain.
     */
    public static ActivityInquiryTransmissionChainBinding bind(@NonNull View view) {
        return (ActivityInquiryTransmissionChainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inquiry_transmission_chain);
    }
}
