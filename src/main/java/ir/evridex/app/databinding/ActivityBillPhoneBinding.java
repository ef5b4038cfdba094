/*
 * Gives screen code typed access to the ten id-carrying views of the activity_bill_phone layout,
 * among them a RecyclerView and a ProgressBar, without findViewById. Instances come from the
 * static inflate and bind methods, which let the data binding library build
 * ActivityBillPhoneBindingImpl. That subclass passes the views in this constructor's parameter
 * order, and each is stored once in a final field.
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

public abstract class ActivityBillPhoneBinding extends ViewDataBinding {
    /**
     * All ten fields are non-null after construction. phoneInput is the only EditText; the buttons
     * and texts are plain TextViews, contactsLayout is a LinearLayout, contactsList a RecyclerView
     * and progressBar a ProgressBar.
     */
    @NonNull
    public final android.widget.LinearLayout contactsLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView contactsList;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.TextView helpButton;
    @NonNull
    public final android.widget.TextView historyButton;
    @NonNull
    public final android.widget.EditText phoneInput;
    @NonNull
    public final android.widget.TextView pickContactButton;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView sendButton;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The view parameters must stay in the index order the subclass casts in. For example, the
     * fourth view argument is bindings[4], which becomes helpButton; reordering one side alone
     * puts views in the wrong fields.
     */
    protected ActivityBillPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contactsLayout
        , androidx.recyclerview.widget.RecyclerView contactsList
        , android.widget.TextView errorText
        , android.widget.TextView helpButton
        , android.widget.TextView historyButton
        , android.widget.EditText phoneInput
        , android.widget.TextView pickContactButton
        , android.widget.ProgressBar progressBar
        , android.widget.TextView sendButton
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactsLayout = contactsLayout;
        this.contactsList = contactsList;
        this.errorText = errorText;
        this.helpButton = helpButton;
        this.historyButton = historyButton;
        this.phoneInput = phoneInput;
        this.pickContactButton = pickContactButton;
        this.progressBar = progressBar;
        this.sendButton = sendButton;
        this.titleText = titleText;
    }

    /**
     * Inflates activity_bill_phone with the default binding component. A non-null root lends
     * layout parameters, and attachToRoot decides whether the tree is also added under it.
     */
    @NonNull
    public static ActivityBillPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityBillPhoneBinding>inflateInternal(inflater, R.layout.activity_bill_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, so the top view gets no parent layout parameters.
     */
    @NonNull
    public static ActivityBillPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityBillPhoneBinding>inflateInternal(inflater, R.layout.activity_bill_phone, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the top of a tree inflated from activity_bill_phone. The layout id selects
     * the binding, which is then cast to this type.
     */
    public static ActivityBillPhoneBinding bind(@NonNull View view) {
        return (ActivityBillPhoneBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_bill_phone);
    }
}
