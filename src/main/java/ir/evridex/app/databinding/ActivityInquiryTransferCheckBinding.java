/*
 * Exposes the nine widgets of the activity_inquiry_transfer_check layout, every one declared as a
 * TextView, through public final fields. Callers get an instance from inflate, which builds the
 * view tree, or from bind, which reuses a tree already built. Both routes call ViewDataBinding
 * with this layout's id and the default component, and the subclass collects the views and passes
 * them to the protected constructor in a fixed order.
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

public abstract class ActivityInquiryTransferCheckBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView addUserCheckButton;
    @NonNull
    public final android.widget.TextView helpButton;
    @NonNull
    public final android.widget.TextView inquiryButton;
    @NonNull
    public final android.widget.TextView sayadIdError;
    /**
     * Typed TextView rather than EditText, so getText here returns a CharSequence, not an
     * Editable.
     */
    @NonNull
    public final android.widget.TextView sayadIdInput;
    @NonNull
    public final android.widget.TextView scanButton;
    @NonNull
    public final android.widget.TextView userCheckError;
    /**
     * userCheckInput is also a TextView. Reading or setting its text goes through TextView methods
     * only.
     */
    @NonNull
    public final android.widget.TextView userCheckInput;
    @NonNull
    public final android.widget.TextView userCheckText;

    /**
     * All nine parameters share one type, so the compiler cannot catch a reordering. The order
     * must follow the subclass's slots 1 through 9, from addUserCheckButton to userCheckText.
     */
    protected ActivityInquiryTransferCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addUserCheckButton
        , android.widget.TextView helpButton
        , android.widget.TextView inquiryButton
        , android.widget.TextView sayadIdError
        , android.widget.TextView sayadIdInput
        , android.widget.TextView scanButton
        , android.widget.TextView userCheckError
        , android.widget.TextView userCheckInput
        , android.widget.TextView userCheckText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addUserCheckButton = addUserCheckButton;
        this.helpButton = helpButton;
        this.inquiryButton = inquiryButton;
        this.sayadIdError = sayadIdError;
        this.sayadIdInput = sayadIdInput;
        this.scanButton = scanButton;
        this.userCheckError = userCheckError;
        this.userCheckInput = userCheckInput;
        this.userCheckText = userCheckText;
    }

    @NonNull
    public static ActivityInquiryTransferCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInquiryTransferCheckBinding>inflateInternal(inflater, R.layout.activity_inquiry_transfer_check, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInquiryTransferCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInquiryTransferCheckBinding>inflateInternal(inflater, R.layout.activity_inquiry_transfer_check, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from activity_inquiry_transfer_check. A view from
     * another layout yields a binding of another type.
     */
    public static ActivityInquiryTransferCheckBinding bind(@NonNull View view) {
        return (ActivityInquiryTransferCheckBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inquiry_transfer_check);
    }
}
