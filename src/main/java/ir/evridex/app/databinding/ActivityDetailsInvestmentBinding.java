/*
 * Gives typed access to fifteen views of activity_details_investment: two ImageViews, a CardView,
 * a RecyclerView and eleven TextViews. Static factories inflate the layout or wrap an existing
 * root. Only view references are held and there are no binding variables, so this type writes
 * nothing into the views itself. The fields never change after construction, and the concrete
 * subclass is picked through the default binding component.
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

public abstract class ActivityDetailsInvestmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView adsBanner;
    @NonNull
    public final androidx.cardview.widget.CardView adsContainer;
    @NonNull
    public final android.widget.TextView btnAddInvestment;
    @NonNull
    public final android.widget.TextView btnBack;
    @NonNull
    public final android.widget.TextView categoryNameText;
    @NonNull
    public final android.widget.ImageView investmentImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView investmentRecycler;
    @NonNull
    public final android.widget.TextView livePriceText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView ownerTypeView;
    @NonNull
    public final android.widget.TextView profitArrowText;
    @NonNull
    public final android.widget.TextView profitText;
    @NonNull
    public final android.widget.TextView totalAmountText;
    @NonNull
    public final android.widget.TextView totalCurrencyText;
    @NonNull
    public final android.widget.TextView totalPriceText;

    /**
     * Argument order matches bindings[1] to bindings[15] in the subclass. The CardView and
     * RecyclerView parameter types come from the androidx cardview and recyclerview libraries, so
     * both must be dependencies for this class to compile.
     */
    protected ActivityDetailsInvestmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView adsBanner
        , androidx.cardview.widget.CardView adsContainer
        , android.widget.TextView btnAddInvestment
        , android.widget.TextView btnBack
        , android.widget.TextView categoryNameText
        , android.widget.ImageView investmentImage
        , androidx.recyclerview.widget.RecyclerView investmentRecycler
        , android.widget.TextView livePriceText
        , android.widget.TextView nameText
        , android.widget.TextView ownerTypeView
        , android.widget.TextView profitArrowText
        , android.widget.TextView profitText
        , android.widget.TextView totalAmountText
        , android.widget.TextView totalCurrencyText
        , android.widget.TextView totalPriceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsBanner = adsBanner;
        this.adsContainer = adsContainer;
        this.btnAddInvestment = btnAddInvestment;
        this.btnBack = btnBack;
        this.categoryNameText = categoryNameText;
        this.investmentImage = investmentImage;
        this.investmentRecycler = investmentRecycler;
        this.livePriceText = livePriceText;
        this.nameText = nameText;
        this.ownerTypeView = ownerTypeView;
        this.profitArrowText = profitArrowText;
        this.profitText = profitText;
        this.totalAmountText = totalAmountText;
        this.totalCurrencyText = totalCurrencyText;
        this.totalPriceText = totalPriceText;
    }

    @NonNull
    public static ActivityDetailsInvestmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns a binding that already holds all fifteen views; when it returns, the first
        // executeBindings has only been scheduled, not run.
        return ViewDataBinding.<ActivityDetailsInvestmentBinding>inflateInternal(inflater, R.layout.activity_details_investment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetailsInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and attachToRoot false leave the root detached for the caller to place.
        return ViewDataBinding.<ActivityDetailsInvestmentBinding>inflateInternal(inflater, R.layout.activity_details_investment, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailsInvestmentBinding bind(@NonNull View view) {
        // Works only on a view inflated from activity_details_investment, because the result is
        // cast to this type.
        return (ActivityDetailsInvestmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_details_investment);
    }
}
