/*
 * Declares the typed handle for the activity_inquiry_validation layout: seven public final view
 * fields that a subclass fills once through the protected constructor. Static factories either
 * inflate the layout or attach to a view that is already inflated. All three go through
 * ViewDataBinding with the default binding component, so the layout resource id decides which
 * binding is built.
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

public abstract class ActivityInquiryValidationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText inputCode;
    @NonNull
    public final android.widget.EditText inputNumber;
    @NonNull
    public final android.widget.TextView labelFirst;
    @NonNull
    public final android.widget.TextView labelSecond;
    @NonNull
    public final android.widget.TextView labelThird;
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;

    /**
     * The argument order is fixed. The subclass passes views in the order of its slots, so
     * inserting a parameter here means reordering the subclass's slot numbers and casts as well.
     */
    protected ActivityInquiryValidationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText inputCode
        , android.widget.EditText inputNumber
        , android.widget.TextView labelFirst
        , android.widget.TextView labelSecond
        , android.widget.TextView labelThird
        , android.widget.TextView primaryText
        , android.widget.TextView secondaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputCode = inputCode;
        this.inputNumber = inputNumber;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * When attachToRoot is true the inflated views are added to root, as with LayoutInflater.
     */
    @NonNull
    public static ActivityInquiryValidationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInquiryValidationBinding>inflateInternal(inflater, R.layout.activity_inquiry_validation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the result is detached and the caller must add binding.getRoot()
     * to a container itself.
     */
    @NonNull
    public static ActivityInquiryValidationBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInquiryValidationBinding>inflateInternal(inflater, R.layout.activity_inquiry_validation, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInquiryValidationBinding bind(@NonNull View view) {
        return (ActivityInquiryValidationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inquiry_validation);
    }
}
