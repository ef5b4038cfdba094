/*
 * Typed handle for the activity_investment layout, with sixteen public final view fields: eleven
 * TextViews, three LinearLayouts, one ExtendedFloatingActionButton and one RecyclerView. A
 * subclass supplies every view through the protected constructor. The static inflate and bind
 * factories create or attach the binding through ViewDataBinding with the default component.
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

public abstract class ActivityInvestmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnAddInvestment;
    @NonNull
    public final android.widget.TextView btnHelp;
    @NonNull
    public final android.widget.TextView btnSort;
    /**
     * contentLayout and emptyLayout are both always set, and this class changes no visibility, so
     * any switching between them is left to the code using the binding.
     */
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    /**
     * Typed as ExtendedFloatingActionButton, so callers can use its extend and shrink methods
     * without a cast.
     */
    @NonNull
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabAddInvestment;
    @NonNull
    public final android.widget.LinearLayout layoutProfitPercentage;
    /**
     * Only the view is held here, and this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerInvestments;
    @NonNull
    public final android.widget.TextView txtPercent;
    @NonNull
    public final android.widget.TextView txtPriceUnit;
    @NonNull
    public final android.widget.TextView txtProfitArrow;
    @NonNull
    public final android.widget.TextView txtProfitLabel;
    @NonNull
    public final android.widget.TextView txtProfitPercentage;
    @NonNull
    public final android.widget.TextView txtProfitUnit;
    @NonNull
    public final android.widget.TextView txtTotalPrice;
    @NonNull
    public final android.widget.TextView txtTotalProfit;

    /**
     * Views come in alphabetical order of their field names after the three base arguments. The
     * subclass's slots 1 to 16 follow this same order, so adding a view means changing both lists
     * together.
     */
    protected ActivityInvestmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnAddInvestment
        , android.widget.TextView btnHelp
        , android.widget.TextView btnSort
        , android.widget.LinearLayout contentLayout
        , android.widget.LinearLayout emptyLayout
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabAddInvestment
        , android.widget.LinearLayout layoutProfitPercentage
        , androidx.recyclerview.widget.RecyclerView recyclerInvestments
        , android.widget.TextView txtPercent
        , android.widget.TextView txtPriceUnit
        , android.widget.TextView txtProfitArrow
        , android.widget.TextView txtProfitLabel
        , android.widget.TextView txtProfitPercentage
        , android.widget.TextView txtProfitUnit
        , android.widget.TextView txtTotalPrice
        , android.widget.TextView txtTotalProfit
    ) {
        // The subclass passes 0 for _localFieldCount because the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddInvestment = btnAddInvestment;
        this.btnHelp = btnHelp;
        this.btnSort = btnSort;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.fabAddInvestment = fabAddInvestment;
        this.layoutProfitPercentage = layoutProfitPercentage;
        this.recyclerInvestments = recyclerInvestments;
        this.txtPercent = txtPercent;
        this.txtPriceUnit = txtPriceUnit;
        this.txtProfitArrow = txtProfitArrow;
        this.txtProfitLabel = txtProfitLabel;
        this.txtProfitPercentage = txtProfitPercentage;
        this.txtProfitUnit = txtProfitUnit;
        this.txtTotalPrice = txtTotalPrice;
        this.txtTotalProfit = txtTotalProfit;
    }

    /**
     * Passing a parent with attachToRoot false still builds the root's layout parameters for that
     * parent without adding the view to it.
     */
    @NonNull
    public static ActivityInvestmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInvestmentBinding>inflateInternal(inflater, R.layout.activity_investment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInvestmentBinding>inflateInternal(inflater, R.layout.activity_investment, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks the binding up by the activity_investment resource id and casts it to this type.
     */
    public static ActivityInvestmentBinding bind(@NonNull View view) {
        return (ActivityInvestmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_investment);
    }
}
