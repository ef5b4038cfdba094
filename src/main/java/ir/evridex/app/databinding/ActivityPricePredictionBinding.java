/*
 * Base binding for activity_price_prediction. It exposes one MPAndroidChart LineChart as a public
 * final field. Static factories inflate the layout, or bind an existing view, through
 * ViewDataBinding with the default binding component.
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

public abstract class ActivityPricePredictionBinding extends ViewDataBinding {
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;

    /**
     * Only the chart is passed in; the root and the local field count go straight to
     * ViewDataBinding.
     */
    protected ActivityPricePredictionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.LineChart chart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
    }

    @NonNull
    public static ActivityPricePredictionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityPricePredictionBinding>inflateInternal(inflater, R.layout.activity_price_prediction, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the root is returned unattached and without layout params from a parent.
     */
    @NonNull
    public static ActivityPricePredictionBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityPricePredictionBinding>inflateInternal(inflater, R.layout.activity_price_prediction, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPricePredictionBinding bind(@NonNull View view) {
        return (ActivityPricePredictionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_price_prediction);
    }
}
