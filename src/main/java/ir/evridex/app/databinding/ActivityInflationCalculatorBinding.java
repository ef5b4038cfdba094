/*
 * Gives typed access to nine views of activity_inflation_calculator: one EditText and eight
 * TextViews named first through eighth. Static factories inflate the layout or wrap a root
 * inflated from it. The binding holds only references and declares no variables, so it never
 * writes text into these views itself; the concrete subclass comes from the default binding
 * component.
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

public abstract class ActivityInflationCalculatorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView eighthTextView;
    @NonNull
    public final android.widget.TextView fifthTextView;
    @NonNull
    public final android.widget.TextView firstTextView;
    @NonNull
    public final android.widget.TextView fourthTextView;
    @NonNull
    public final android.widget.EditText inputEditText;
    @NonNull
    public final android.widget.TextView secondTextView;
    @NonNull
    public final android.widget.TextView seventhTextView;
    @NonNull
    public final android.widget.TextView sixthTextView;
    @NonNull
    public final android.widget.TextView thirdTextView;

    /**
     * Parameters arrive in alphabetical order of field name, not first-to-eighth order, so
     * eighthTextView comes first and thirdTextView last. Passing firstTextView where
     * eighthTextView belongs would not be caught, because both are TextViews.
     */
    protected ActivityInflationCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView eighthTextView
        , android.widget.TextView fifthTextView
        , android.widget.TextView firstTextView
        , android.widget.TextView fourthTextView
        , android.widget.EditText inputEditText
        , android.widget.TextView secondTextView
        , android.widget.TextView seventhTextView
        , android.widget.TextView sixthTextView
        , android.widget.TextView thirdTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eighthTextView = eighthTextView;
        this.fifthTextView = fifthTextView;
        this.firstTextView = firstTextView;
        this.fourthTextView = fourthTextView;
        this.inputEditText = inputEditText;
        this.secondTextView = secondTextView;
        this.seventhTextView = seventhTextView;
        this.sixthTextView = sixthTextView;
        this.thirdTextView = thirdTextView;
    }

    @NonNull
    public static ActivityInflationCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout by its fixed id, optionally attaches it to the parent, and returns a
        // binding holding all nine views.
        return ViewDataBinding.<ActivityInflationCalculatorBinding>inflateInternal(inflater, R.layout.activity_inflation_calculator, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInflationCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root comes back detached.
        return ViewDataBinding.<ActivityInflationCalculatorBinding>inflateInternal(inflater, R.layout.activity_inflation_calculator, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInflationCalculatorBinding bind(@NonNull View view) {
        // The view must be a root inflated from activity_inflation_calculator, since the result is
        // cast to this type.
        return (ActivityInflationCalculatorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inflation_calculator);
    }
}
