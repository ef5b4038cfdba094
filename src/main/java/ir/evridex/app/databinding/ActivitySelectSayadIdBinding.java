/*
 * Holds final references to twelve views of an inflated layout, plus a protected activity
 * variable. ActivitySelectSayadIdBindingImpl casts each view from its bindings array and passes it
 * to the single constructor. That constructor forwards the component, root and observable-field
 * count to ViewDataBinding, then stores each view in the field of the same name.
 */
package ir.evridex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySelectSayadIdBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setActivity, and null until that call.
     */
    protected androidx.appcompat.app.AppCompatActivity mActivity;
    public final android.widget.TextView titleView;
    public final android.widget.EditText sayadIdInput;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.TextView descriptionView;
    public final android.widget.ImageView iconView;
    public final android.widget.LinearLayout buttonLayout;
    public final android.widget.TextView errorView;
    public final android.widget.TextView hintView;
    public final androidx.recyclerview.widget.RecyclerView resultList;
    public final android.widget.TextView counterView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView submitView;

    /**
     * Parameter order is the contract with the subclass. Several parameters share TextView, so a
     * swapped argument still compiles but binds the wrong view. For example, titleView must
     * receive slot 7 and descriptionView slot 2.
     */
    protected ActivitySelectSayadIdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.EditText sayadIdInput
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView descriptionView
        , android.widget.ImageView iconView
        , android.widget.LinearLayout buttonLayout
        , android.widget.TextView errorView
        , android.widget.TextView hintView
        , androidx.recyclerview.widget.RecyclerView resultList
        , android.widget.TextView counterView
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView submitView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.sayadIdInput = sayadIdInput;
        this.contentLayout = contentLayout;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
        this.buttonLayout = buttonLayout;
        this.errorView = errorView;
        this.hintView = hintView;
        this.resultList = resultList;
        this.counterView = counterView;
        this.toolbar = toolbar;
        this.submitView = submitView;
    }
}
