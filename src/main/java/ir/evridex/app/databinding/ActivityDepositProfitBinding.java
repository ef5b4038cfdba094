/*
 * Gives typed access to fifteen views of the activity_deposit_profit layout through public final
 * fields: TextViews, EditTexts and two LinearLayouts. Static factories either inflate the layout
 * or wrap an existing root view. Every view is bound by id alone and the type carries no binding
 * variables, so callers read and write these views directly. The default binding component picks
 * the concrete subclass that fills the fields at inflate or bind time.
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

public abstract class ActivityDepositProfitBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnCalculate;
    @NonNull
    public final android.widget.TextView btnHelp;
    @NonNull
    public final android.widget.EditText edtDepositAmount;
    @NonNull
    public final android.widget.EditText edtDepositDays;
    @NonNull
    public final android.widget.EditText edtProfitAmount;
    @NonNull
    public final android.widget.EditText edtProfitPercent;
    @NonNull
    public final android.widget.LinearLayout layoutProfitAmount;
    @NonNull
    public final android.widget.LinearLayout layoutProfitPercent;
    @NonNull
    public final android.widget.TextView txtDepositAmountError;
    @NonNull
    public final android.widget.TextView txtDepositCurrency;
    @NonNull
    public final android.widget.TextView txtDepositDaysError;
    @NonNull
    public final android.widget.TextView txtProfitAmountError;
    @NonNull
    public final android.widget.TextView txtProfitCurrency;
    @NonNull
    public final android.widget.TextView txtProfitPercentError;
    @NonNull
    public final android.widget.TextView txtProfitType;

    /**
     * The fifteen view parameters are positional and mirror the subclass's casts of bindings[1]
     * through bindings[15]. Reordering one side alone would put a view in the wrong field or fail
     * a cast. _localFieldCount sizes the base class's tracking of observed fields, and the
     * subclass passes 0.
     */
    protected ActivityDepositProfitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnCalculate
        , android.widget.TextView btnHelp
        , android.widget.EditText edtDepositAmount
        , android.widget.EditText edtDepositDays
        , android.widget.EditText edtProfitAmount
        , android.widget.EditText edtProfitPercent
        , android.widget.LinearLayout layoutProfitAmount
        , android.widget.LinearLayout layoutProfitPercent
        , android.widget.TextView txtDepositAmountError
        , android.widget.TextView txtDepositCurrency
        , android.widget.TextView txtDepositDaysError
        , android.widget.TextView txtProfitAmountError
        , android.widget.TextView txtProfitCurrency
        , android.widget.TextView txtProfitPercentError
        , android.widget.TextView txtProfitType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCalculate = btnCalculate;
        this.btnHelp = btnHelp;
        this.edtDepositAmount = edtDepositAmount;
        this.edtDepositDays = edtDepositDays;
        this.edtProfitAmount = edtProfitAmount;
        this.edtProfitPercent = edtProfitPercent;
        this.layoutProfitAmount = layoutProfitAmount;
        this.layoutProfitPercent = layoutProfitPercent;
        this.txtDepositAmountError = txtDepositAmountError;
        this.txtDepositCurrency = txtDepositCurrency;
        this.txtDepositDaysError = txtDepositDaysError;
        this.txtProfitAmountError = txtProfitAmountError;
        this.txtProfitCurrency = txtProfitCurrency;
        this.txtProfitPercentError = txtProfitPercentError;
        this.txtProfitType = txtProfitType;
    }

    @NonNull
    public static ActivityDepositProfitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id is fixed, so the result always binds activity_deposit_profit. With
        // attachToRoot true, the inflated root is also added to the parent.
        return ViewDataBinding.<ActivityDepositProfitBinding>inflateInternal(inflater, R.layout.activity_deposit_profit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDepositProfitBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root comes back detached, and the caller must place getRoot() in a
        // view hierarchy itself.
        return ViewDataBinding.<ActivityDepositProfitBinding>inflateInternal(inflater, R.layout.activity_deposit_profit, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDepositProfitBinding bind(@NonNull View view) {
        // The view must have been inflated from activity_deposit_profit, since the result is cast
        // to this type.
        return (ActivityDepositProfitBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_deposit_profit);
    }
}
