/*
 * Gives screen code typed access to the twelve id-carrying views of the activity_bill_result
 * layout: TextViews for titles, values and buttons, one ImageView and one plain View. The static
 * inflate and bind methods let the data binding library build ActivityBillResultBindingImpl. That
 * subclass hands the views to the protected constructor in parameter order, and each is kept in a
 * final field. No variables are declared, so the class gives view access only.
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

public abstract class ActivityBillResultBinding extends ViewDataBinding {
    /**
     * Every field is non-null after construction. headerDivider is a plain View and serviceIcon an
     * ImageView; all the others, including moreButton, paperBillButton and payButton, are
     * TextViews and expose only TextView methods.
     */
    @NonNull
    public final android.widget.TextView contentTitleText;
    @NonNull
    public final android.widget.TextView contentValueText;
    @NonNull
    public final android.view.View headerDivider;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView moreButton;
    @NonNull
    public final android.widget.TextView paperBillButton;
    @NonNull
    public final android.widget.TextView payButton;
    @NonNull
    public final android.widget.ImageView serviceIcon;
    @NonNull
    public final android.widget.TextView title1Text;
    @NonNull
    public final android.widget.TextView title2Text;
    @NonNull
    public final android.widget.TextView value1Text;
    @NonNull
    public final android.widget.TextView value2Text;

    /**
     * The parameter order must match the subclass's index order. For example, bindings[8] is cast
     * to ImageView and arrives eighth as serviceIcon, so a change here needs the same change
     * there.
     */
    protected ActivityBillResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView contentTitleText
        , android.widget.TextView contentValueText
        , android.view.View headerDivider
        , android.widget.TextView labelText
        , android.widget.TextView moreButton
        , android.widget.TextView paperBillButton
        , android.widget.TextView payButton
        , android.widget.ImageView serviceIcon
        , android.widget.TextView title1Text
        , android.widget.TextView title2Text
        , android.widget.TextView value1Text
        , android.widget.TextView value2Text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentTitleText = contentTitleText;
        this.contentValueText = contentValueText;
        this.headerDivider = headerDivider;
        this.labelText = labelText;
        this.moreButton = moreButton;
        this.paperBillButton = paperBillButton;
        this.payButton = payButton;
        this.serviceIcon = serviceIcon;
        this.title1Text = title1Text;
        this.title2Text = title2Text;
        this.value1Text = value1Text;
        this.value2Text = value2Text;
    }

    /**
     * Inflates activity_bill_result with the default binding component. A non-null root supplies
     * layout parameters, and attachToRoot decides whether the tree is added under it.
     */
    @NonNull
    public static ActivityBillResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityBillResultBinding>inflateInternal(inflater, R.layout.activity_bill_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses no parent and no attaching, so the top view keeps no parent layout parameters.
     */
    @NonNull
    public static ActivityBillResultBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityBillResultBinding>inflateInternal(inflater, R.layout.activity_bill_result, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the top of a tree inflated from activity_bill_result. The layout id picks
     * the binding, which is cast to this type.
     */
    public static ActivityBillResultBinding bind(@NonNull View view) {
        return (ActivityBillResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_bill_result);
    }
}
