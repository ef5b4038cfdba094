/*
 * Holds the seven widgets of the activity_inquiry_transaction_credit layout, two editable inputs
 * and five text views, as public final fields so callers use them without findViewById. inflate
 * creates the hierarchy and bind attaches to one that already exists. Both go through
 * ViewDataBinding with this layout's id and the default component, and the subclass that locates
 * the views calls the protected constructor.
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

public abstract class ActivityInquiryTransactionCreditBinding extends ViewDataBinding {
    /**
     * amountInput and cardInput are the only EditText fields. The other five are plain TextViews.
     */
    @NonNull
    public final android.widget.EditText amountInput;
    @NonNull
    public final android.widget.EditText cardInput;
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.TextView referenceView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * The parameter order must match the order in which the subclass passes its slots. Two
     * EditText and five TextView arguments share types, so swapping two of the same type would
     * compile but bind the wrong views to the fields.
     */
    protected ActivityInquiryTransactionCreditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText amountInput
        , android.widget.EditText cardInput
        , android.widget.TextView dateView
        , android.widget.TextView referenceView
        , android.widget.TextView subtitleView
        , android.widget.TextView timeView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountInput = amountInput;
        this.cardInput = cardInput;
        this.dateView = dateView;
        this.referenceView = referenceView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityInquiryTransactionCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInquiryTransactionCreditBinding>inflateInternal(inflater, R.layout.activity_inquiry_transaction_credit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInquiryTransactionCreditBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInquiryTransactionCreditBinding>inflateInternal(inflater, R.layout.activity_inquiry_transaction_credit, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding the base class returns for this layout id, so the view passed in must come
     * from this layout.
     */
    public static ActivityInquiryTransactionCreditBinding bind(@NonNull View view) {
        return (ActivityInquiryTransactionCreditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inquiry_transaction_credit);
    }
}
