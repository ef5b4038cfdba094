/*
 * Exposes the thirteen widgets of the activity_inquiry_transmission_chain_otp layout, two EditText
 * inputs and eleven TextViews, through public final fields. inflate builds a fresh tree and bind
 * wraps an existing one. Both call ViewDataBinding with this layout's id and the default
 * component, and the concrete subclass locates the views and passes them to the protected
 * constructor in field order.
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

public abstract class ActivityInquiryTransmissionChainOtpBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView chequeTypeError;
    /**
     * chequeTypeInput is a TextView, not an EditText, so its text is set through TextView methods.
     * The same holds for idTypeInput.
     */
    @NonNull
    public final android.widget.TextView chequeTypeInput;
    @NonNull
    public final android.widget.TextView helpButton;
    @NonNull
    public final android.widget.TextView historyButton;
    @NonNull
    public final android.widget.TextView idCodeError;
    /**
     * idCodeInput and sayadIdInput are the two EditTexts, so their getText returns an Editable.
     */
    @NonNull
    public final android.widget.EditText idCodeInput;
    /**
     * idCodeTitle is a separate label TextView, so callers can change it on its own without
     * touching idCodeInput.
     */
    @NonNull
    public final android.widget.TextView idCodeTitle;
    @NonNull
    public final android.widget.TextView idTypeError;
    @NonNull
    public final android.widget.TextView idTypeInput;
    @NonNull
    public final android.widget.TextView sayadIdError;
    @NonNull
    public final android.widget.EditText sayadIdInput;
    @NonNull
    public final android.widget.TextView scanButton;
    @NonNull
    public final android.widget.TextView submitButton;

    /**
     * The subclass must pass the views in this exact order. The eleven TextView parameters share
     * one type, so an out-of-order call still compiles and swaps fields.
     */
    protected ActivityInquiryTransmissionChainOtpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView chequeTypeError
        , android.widget.TextView chequeTypeInput
        , android.widget.TextView helpButton
        , android.widget.TextView historyButton
        , android.widget.TextView idCodeError
        , android.widget.EditText idCodeInput
        , android.widget.TextView idCodeTitle
        , android.widget.TextView idTypeError
        , android.widget.TextView idTypeInput
        , android.widget.TextView sayadIdError
        , android.widget.EditText sayadIdInput
        , android.widget.TextView scanButton
        , android.widget.TextView submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chequeTypeError = chequeTypeError;
        this.chequeTypeInput = chequeTypeInput;
        this.helpButton = helpButton;
        this.historyButton = historyButton;
        this.idCodeError = idCodeError;
        this.idCodeInput = idCodeInput;
        this.idCodeTitle = idCodeTitle;
        this.idTypeError = idTypeError;
        this.idTypeInput = idTypeInput;
        this.sayadIdError = sayadIdError;
        this.sayadIdInput = sayadIdInput;
        this.scanButton = scanButton;
        this.submitButton = submitButton;
    }

    @NonNull
    public static ActivityInquiryTransmissionChainOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInquiryTransmissionChainOtpBinding>inflateInternal(inflater, R.layout.activity_inquiry_transmission_chain_otp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInquiryTransmissionChainOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInquiryTransmissionChainOtpBinding>inflateInternal(inflater, R.layout.activity_inquiry_transmission_chain_otp, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only valid for a view inflated from activity_inquiry_transmission_chain_otp. The cast fails
     * for a view from any other layout.
     */
    public static ActivityInquiryTransmissionChainOtpBinding bind(@NonNull View view) {
        return (ActivityInquiryTransmissionChainOtpBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inquiry_transmission_chain_otp);
    }
}
