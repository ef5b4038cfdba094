/*
 * Holds typed references to the seven views of the activity_inquiry_check_bounced layout. Two of
 * them are the app's own MaskedEditText widget. The class also provides the inflate and bind
 * factories for that layout. A subclass locates each view and passes it to the protected
 * constructor, which stores it in a public final field. Every factory resolves the same layout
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

public abstract class ActivityInquiryCheckBouncedBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView fifthTextView;
    /**
     * Declared as the app's MaskedEditText, so the layout element with this ID must be that widget
     * for the subclass's cast to succeed. The same applies to secondMaskedEditText.
     */
    @NonNull
    public final ir.evridex.app.widget.MaskedEditText firstMaskedEditText;
    @NonNull
    public final android.widget.TextView firstTextView;
    @NonNull
    public final android.widget.TextView fourthTextView;
    @NonNull
    public final ir.evridex.app.widget.MaskedEditText secondMaskedEditText;
    @NonNull
    public final android.widget.TextView secondTextView;
    @NonNull
    public final android.widget.TextView thirdTextView;

    /**
     * The parameter order is alphabetical by ID and must match the casts in the subclass. For
     * example, firstMaskedEditText is the second argument.
     */
    protected ActivityInquiryCheckBouncedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView fifthTextView
        , ir.evridex.app.widget.MaskedEditText firstMaskedEditText
        , android.widget.TextView firstTextView
        , android.widget.TextView fourthTextView
        , ir.evridex.app.widget.MaskedEditText secondMaskedEditText
        , android.widget.TextView secondTextView
        , android.widget.TextView thirdTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fifthTextView = fifthTextView;
        this.firstMaskedEditText = firstMaskedEditText;
        this.firstTextView = firstTextView;
        this.fourthTextView = fourthTextView;
        this.secondMaskedEditText = secondMaskedEditText;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @NonNull
    public static ActivityInquiryCheckBouncedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInquiryCheckBouncedBinding>inflateInternal(inflater, R.layout.activity_inquiry_check_bounced, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInquiryCheckBouncedBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInquiryCheckBouncedBinding>inflateInternal(inflater, R.layout.activity_inquiry_check_bounced, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches a binding to an existing view tree from this layout and casts the result to this
     * class.
     */
    public static ActivityInquiryCheckBouncedBinding bind(@NonNull View view) {
        return (ActivityInquiryCheckBouncedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inquiry_check_bounced);
    }
}
