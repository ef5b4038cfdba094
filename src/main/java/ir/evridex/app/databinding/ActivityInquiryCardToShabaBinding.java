/*
 * Gives typed access to the five views of the activity_inquiry_card_to_shaba layout: one EditText
 * and four TextViews. It also offers inflate and bind factories for that layout. The protected
 * constructor receives already-found views from a subclass and stores them in public final fields.
 * The factories all resolve the same layout resource using the default binding component.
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

public abstract class ActivityInquiryCardToShabaBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText cardNumberEditText;
    @NonNull
    public final android.widget.TextView cardNumberErrorTextView;
    @NonNull
    public final android.widget.TextView helpButton;
    @NonNull
    public final android.widget.TextView historyButton;
    @NonNull
    public final android.widget.TextView inquiryButton;

    /**
     * The subclass must pass the views in this alphabetical order. A mismatch would assign a view
     * to the wrong field or fail at a cast.
     */
    protected ActivityInquiryCardToShabaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText cardNumberEditText
        , android.widget.TextView cardNumberErrorTextView
        , android.widget.TextView helpButton
        , android.widget.TextView historyButton
        , android.widget.TextView inquiryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNumberEditText = cardNumberEditText;
        this.cardNumberErrorTextView = cardNumberErrorTextView;
        this.helpButton = helpButton;
        this.historyButton = historyButton;
        this.inquiryButton = inquiryButton;
    }

    @NonNull
    public static ActivityInquiryCardToShabaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInquiryCardToShabaBinding>inflateInternal(inflater, R.layout.activity_inquiry_card_to_shaba, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInquiryCardToShabaBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInquiryCardToShabaBinding>inflateInternal(inflater, R.layout.activity_inquiry_card_to_shaba, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds a binding for a view already inflated from this layout, then casts the result to this
     * class.
     */
    public static ActivityInquiryCardToShabaBinding bind(@NonNull View view) {
        return (ActivityInquiryCardToShabaBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inquiry_card_to_shaba);
    }
}
