/*
 * Gives public final handles to the fourteen views of the activity_inquiry_transfer_check_result
 * layout: text views, one multi-line input, two lists and two containers. inflate builds a new
 * tree for this layout and bind wraps one already built. Both pass this layout's id and the
 * default component to ViewDataBinding, whose concrete subclass finds each view and passes them to
 * the protected constructor in field order.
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

public abstract class ActivityInquiryTransferCheckResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView addFirstReceiverView;
    @NonNull
    public final android.widget.TextView addReceiverButton;
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView descriptionError;
    /**
     * descriptionInput is the only EditText. Its paired descriptionError is a separate TextView
     * that the caller shows or hides.
     */
    @NonNull
    public final android.widget.EditText descriptionInput;
    /**
     * A RecyclerView displays nothing until the caller gives it an adapter and a layout manager,
     * since this binding sets neither.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView factorList;
    /**
     * Held as a LinearLayout, so callers can change its visibility or children directly.
     */
    @NonNull
    public final android.widget.LinearLayout reasonContainer;
    @NonNull
    public final android.widget.TextView reasonError;
    @NonNull
    public final android.widget.TextView reasonSelector;
    /**
     * Needs its own adapter and layout manager, just like factorList.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView receiverList;
    /**
     * A LinearLayout container. Its children other than those with ids are not reachable through
     * this binding.
     */
    @NonNull
    public final android.widget.LinearLayout receiversContainer;
    @NonNull
    public final android.widget.TextView receiversError;
    @NonNull
    public final android.widget.TextView receiversTitle;
    @NonNull
    public final android.widget.TextView submitButton;

    /**
     * Fourteen views arrive in the order the subclass passes its slots 1 to 14. Mixed types catch
     * some reorderings at compile time, but swapping two TextViews would still compile and bind
     * the wrong views.
     */
    protected ActivityInquiryTransferCheckResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addFirstReceiverView
        , android.widget.TextView addReceiverButton
        , android.widget.TextView cancelButton
        , android.widget.TextView descriptionError
        , android.widget.EditText descriptionInput
        , androidx.recyclerview.widget.RecyclerView factorList
        , android.widget.LinearLayout reasonContainer
        , android.widget.TextView reasonError
        , android.widget.TextView reasonSelector
        , androidx.recyclerview.widget.RecyclerView receiverList
        , android.widget.LinearLayout receiversContainer
        , android.widget.TextView receiversError
        , android.widget.TextView receiversTitle
        , android.widget.TextView submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFirstReceiverView = addFirstReceiverView;
        this.addReceiverButton = addReceiverButton;
        this.cancelButton = cancelButton;
        this.descriptionError = descriptionError;
        this.descriptionInput = descriptionInput;
        this.factorList = factorList;
        this.reasonContainer = reasonContainer;
        this.reasonError = reasonError;
        this.reasonSelector = reasonSelector;
        this.receiverList = receiverList;
        this.receiversContainer = receiversContainer;
        this.receiversError = receiversError;
        this.receiversTitle = receiversTitle;
        this.submitButton = submitButton;
    }

    @NonNull
    public static ActivityInquiryTransferCheckResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInquiryTransferCheckResultBinding>inflateInternal(inflater, R.layout.activity_inquiry_transfer_check_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInquiryTransferCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInquiryTransferCheckResultBinding>inflateInternal(inflater, R.layout.activity_inquiry_transfer_check_result, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only for a view inflated from activity_inquiry_transfer_check_result. For another layout the
     * cast fails at run time.
     */
    public static ActivityInquiryTransferCheckResultBinding bind(@NonNull View view) {
        return (ActivityInquiryTransferCheckResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inquiry_transfer_check_result);
    }
}
