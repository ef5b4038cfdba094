/*
 * Gives screen code typed, final fields for the 25 id-carrying views of the
 * activity_add_investment layout, so it never needs findViewById. Instances come only from the
 * static inflate and bind methods, which leave the work to the data binding library; the library
 * builds ActivityAddInvestmentBindingImpl, which finds each view and passes them into the
 * protected constructor in a fixed order. The constructor stores each view once. The class
 * declares no layout variables, so it offers view access and nothing to bind.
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

public abstract class ActivityAddInvestmentBinding extends ViewDataBinding {
    /**
     * Every field is final and non-null once the constructor returns. Each field's type comes from
     * the layout: dateInput is a plain TextView and focusHolder a plain View, while
     * amountCountInput, amountInput, categoryInput, descriptionInput and priceInput are EditText,
     * so only those five expose EditText methods.
     */
    @NonNull
    public final android.widget.TextView amountCountError;
    @NonNull
    public final android.widget.EditText amountCountInput;
    @NonNull
    public final android.widget.TextView amountCountLabel;
    @NonNull
    public final android.widget.LinearLayout amountCountLayout;
    @NonNull
    public final android.widget.TextView amountError;
    @NonNull
    public final android.widget.EditText amountInput;
    @NonNull
    public final android.widget.TextView amountLabel;
    @NonNull
    public final android.widget.LinearLayout amountLayout;
    @NonNull
    public final android.widget.TextView categoryError;
    @NonNull
    public final android.widget.EditText categoryInput;
    @NonNull
    public final android.widget.TextView currencyUnitText;
    @NonNull
    public final android.widget.TextView dateError;
    @NonNull
    public final android.widget.TextView dateInput;
    @NonNull
    public final android.widget.TextView descriptionError;
    @NonNull
    public final android.widget.EditText descriptionInput;
    @NonNull
    public final android.view.View focusHolder;
    @NonNull
    public final android.widget.TextView ownerTypeView;
    @NonNull
    public final android.widget.TextView priceError;
    @NonNull
    public final android.widget.EditText priceInput;
    @NonNull
    public final android.widget.TextView saveButton;
    @NonNull
    public final android.widget.TextView submitButton;
    @NonNull
    public final android.widget.TextView type;
    @NonNull
    public final android.widget.TextView typeError;
    @NonNull
    public final android.widget.TextView typeLabelText;
    @NonNull
    public final android.widget.TextView typeTitleText;

    /**
     * The view parameters run in the same order as the fields, and the subclass fills them by
     * array index, so adding, removing or reordering a view means changing this list and the
     * subclass's casts together. If they fall out of step, a view lands in the wrong field or its
     * cast fails.
     */
    protected ActivityAddInvestmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amountCountError
        , android.widget.EditText amountCountInput
        , android.widget.TextView amountCountLabel
        , android.widget.LinearLayout amountCountLayout
        , android.widget.TextView amountError
        , android.widget.EditText amountInput
        , android.widget.TextView amountLabel
        , android.widget.LinearLayout amountLayout
        , android.widget.TextView categoryError
        , android.widget.EditText categoryInput
        , android.widget.TextView currencyUnitText
        , android.widget.TextView dateError
        , android.widget.TextView dateInput
        , android.widget.TextView descriptionError
        , android.widget.EditText descriptionInput
        , android.view.View focusHolder
        , android.widget.TextView ownerTypeView
        , android.widget.TextView priceError
        , android.widget.EditText priceInput
        , android.widget.TextView saveButton
        , android.widget.TextView submitButton
        , android.widget.TextView type
        , android.widget.TextView typeError
        , android.widget.TextView typeLabelText
        , android.widget.TextView typeTitleText
    ) {
        // The base class keeps the binding component and root view, and takes the count of
        // observed local fields, which the subclass passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountCountError = amountCountError;
        this.amountCountInput = amountCountInput;
        this.amountCountLabel = amountCountLabel;
        this.amountCountLayout = amountCountLayout;
        this.amountError = amountError;
        this.amountInput = amountInput;
        this.amountLabel = amountLabel;
        this.amountLayout = amountLayout;
        this.categoryError = categoryError;
        this.categoryInput = categoryInput;
        this.currencyUnitText = currencyUnitText;
        this.dateError = dateError;
        this.dateInput = dateInput;
        this.descriptionError = descriptionError;
        this.descriptionInput = descriptionInput;
        this.focusHolder = focusHolder;
        this.ownerTypeView = ownerTypeView;
        this.priceError = priceError;
        this.priceInput = priceInput;
        this.saveButton = saveButton;
        this.submitButton = submitButton;
        this.type = type;
        this.typeError = typeError;
        this.typeLabelText = typeLabelText;
        this.typeTitleText = typeTitleText;
    }

    /**
     * Inflates activity_add_investment with the library's default binding component. When root is
     * given it supplies layout parameters for the top view, and attachToRoot decides whether the
     * new tree is also added under root.
     */
    @NonNull
    public static ActivityAddInvestmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityAddInvestmentBinding>inflateInternal(inflater, R.layout.activity_add_investment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the top view gets no
     * layout parameters from a parent.
     */
    @NonNull
    public static ActivityAddInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityAddInvestmentBinding>inflateInternal(inflater, R.layout.activity_add_investment, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view tree that was already inflated from activity_add_investment. The layout id
     * tells the library which binding to build, and the result is cast to this type.
     */
    public static ActivityAddInvestmentBinding bind(@NonNull View view) {
        return (ActivityAddInvestmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_investment);
    }
}
