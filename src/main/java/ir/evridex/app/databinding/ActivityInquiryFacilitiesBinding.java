/*
 * Declares typed handles to the seven views of the activity_inquiry_facilities layout, along with
 * factories that inflate or bind it. The field types include TextViews, four EditTexts and an
 * ImageView. A subclass supplies each resolved view through the protected constructor, which
 * stores it in a public final field. All the factories use the same layout resource with the
 * default binding component.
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

public abstract class ActivityInquiryFacilitiesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnHelp;
    @NonNull
    public final android.widget.TextView btnOperation;
    @NonNull
    public final android.widget.EditText edittextMobile;
    @NonNull
    public final android.widget.EditText edittextNationalCode;
    /**
     * Typed as ImageView, so the layout element with the ID imgHistory must be an ImageView or a
     * subclass of it.
     */
    @NonNull
    public final android.widget.ImageView imgHistory;
    @NonNull
    public final android.widget.EditText textInputLayoutMobile;
    @NonNull
    public final android.widget.EditText textInputLayoutNationalCode;

    /**
     * Parameters come in alphabetical ID order. A subclass must cast and pass its slots in exactly
     * this order.
     */
    protected ActivityInquiryFacilitiesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnHelp
        , android.widget.TextView btnOperation
        , android.widget.EditText edittextMobile
        , android.widget.EditText edittextNationalCode
        , android.widget.ImageView imgHistory
        , android.widget.EditText textInputLayoutMobile
        , android.widget.EditText textInputLayoutNationalCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHelp = btnHelp;
        this.btnOperation = btnOperation;
        this.edittextMobile = edittextMobile;
        this.edittextNationalCode = edittextNationalCode;
        this.imgHistory = imgHistory;
        this.textInputLayoutMobile = textInputLayoutMobile;
        this.textInputLayoutNationalCode = textInputLayoutNationalCode;
    }

    @NonNull
    public static ActivityInquiryFacilitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInquiryFacilitiesBinding>inflateInternal(inflater, R.layout.activity_inquiry_facilities, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInquiryFacilitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInquiryFacilitiesBinding>inflateInternal(inflater, R.layout.activity_inquiry_facilities, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view from this layout in a binding and casts the result to this class.
     */
    public static ActivityInquiryFacilitiesBinding bind(@NonNull View view) {
        return (ActivityInquiryFacilitiesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inquiry_facilities);
    }
}
