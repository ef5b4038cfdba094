/*
 * Holds final references to eight views of an inflated layout, plus an activity variable.
 * ActivityShahabBindingImpl casts each view from its bindings array. The constructor forwards the
 * component, root and observable-field count to ViewDataBinding before storing the views.
 */
package ir.evridex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base binding for the Shahab layout. Its variable is typed as AppCompatActivity, and its
 * eight view fields are set once, in the order the Impl passes them.
 */
public abstract class ActivityShahabBinding extends ViewDataBinding {

    /**
     * Null until the subclass's setActivity runs, and that setter only stores it.
     */
    protected AppCompatActivity mActivity;
    public final android.widget.TextView titleText;
    public final android.widget.EditText inquiryInput;
    public final android.widget.TextView labelText;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView hintText;
    public final android.widget.LinearLayout buttonLayout;
    public final android.widget.TextView submitText;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Five parameters share TextView, so swapping two compiles but binds each field to the other's
     * view. labelText, for example, must receive slot 8 and titleText slot 6.
     */
    protected ActivityShahabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.EditText inquiryInput
        , android.widget.TextView labelText
        , android.widget.TextView descriptionText
        , android.widget.TextView hintText
        , android.widget.LinearLayout buttonLayout
        , android.widget.TextView submitText
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.inquiryInput = inquiryInput;
        this.labelText = labelText;
        this.descriptionText = descriptionText;
        this.hintText = hintText;
        this.buttonLayout = buttonLayout;
        this.submitText = submitText;
        this.toolbar = toolbar;
    }
}
