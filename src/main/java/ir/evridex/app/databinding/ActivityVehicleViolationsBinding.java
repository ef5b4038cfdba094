/*
 * Gives typed handles to fifteen views of R.layout.activity_vehicle_violations. These include
 * three text inputs, six labels, four LinearLayout panels, an image, a retry control and a
 * violations list. A caller obtains an instance through inflate, which creates the tree, or bind,
 * which attaches to an existing one. All three paths delegate to ViewDataBinding with the default
 * binding component. The protected constructor stores each view once in a final field, and a
 * concrete subclass locates and passes the views in parameter order.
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

public abstract class ActivityVehicleViolationsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView fifthLabel;
    @NonNull
    public final android.widget.LinearLayout fifthPanel;
    @NonNull
    public final android.widget.EditText firstInput;
    @NonNull
    public final android.widget.TextView firstLabel;
    @NonNull
    public final android.widget.LinearLayout firstPanel;
    @NonNull
    public final android.widget.TextView fourthLabel;
    @NonNull
    public final android.widget.LinearLayout fourthPanel;
    @NonNull
    public final android.widget.ImageView imageFrame;
    @NonNull
    public final android.widget.TextView retryButton;
    @NonNull
    public final android.widget.EditText secondInput;
    @NonNull
    public final android.widget.TextView secondLabel;
    @NonNull
    public final android.widget.TextView sixthLabel;
    @NonNull
    public final android.widget.EditText thirdInput;
    @NonNull
    public final android.widget.LinearLayout thirdPanel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView violationsList;

    /**
     * Parameters are grouped by name, not by type: labels, panels and inputs are interleaved.
     * Several parameters share a type, such as the three EditText inputs and the panels, so a
     * wrong order in the subclass call compiles but swaps handles. The subclass must keep exactly
     * this sequence.
     */
    protected ActivityVehicleViolationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView fifthLabel
        , android.widget.LinearLayout fifthPanel
        , android.widget.EditText firstInput
        , android.widget.TextView firstLabel
        , android.widget.LinearLayout firstPanel
        , android.widget.TextView fourthLabel
        , android.widget.LinearLayout fourthPanel
        , android.widget.ImageView imageFrame
        , android.widget.TextView retryButton
        , android.widget.EditText secondInput
        , android.widget.TextView secondLabel
        , android.widget.TextView sixthLabel
        , android.widget.EditText thirdInput
        , android.widget.LinearLayout thirdPanel
        , androidx.recyclerview.widget.RecyclerView violationsList
    ) {
        // _localFieldCount sets how many observable fields the base class tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.fifthLabel = fifthLabel;
        this.fifthPanel = fifthPanel;
        this.firstInput = firstInput;
        this.firstLabel = firstLabel;
        this.firstPanel = firstPanel;
        this.fourthLabel = fourthLabel;
        this.fourthPanel = fourthPanel;
        this.imageFrame = imageFrame;
        this.retryButton = retryButton;
        this.secondInput = secondInput;
        this.secondLabel = secondLabel;
        this.sixthLabel = sixthLabel;
        this.thirdInput = thirdInput;
        this.thirdPanel = thirdPanel;
        this.violationsList = violationsList;
    }

    /**
     * When attachToRoot is true the new tree is added to root. When it is false, root only
     * supplies layout parameters for the top view.
     */
    @NonNull
    public static ActivityVehicleViolationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityVehicleViolationsBinding>inflateInternal(inflater, R.layout.activity_vehicle_violations, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the tree is returned unattached.
     */
    @NonNull
    public static ActivityVehicleViolationsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityVehicleViolationsBinding>inflateInternal(inflater, R.layout.activity_vehicle_violations, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the top view of an activity_vehicle_violations tree, because the result is
     * cast to this type.
     */
    public static ActivityVehicleViolationsBinding bind(@NonNull View view) {
        return (ActivityVehicleViolationsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_vehicle_violations);
    }
}
