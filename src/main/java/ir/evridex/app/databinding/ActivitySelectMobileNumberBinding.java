/*
 * Holds handles to fourteen views of the mobile number selection screen, among them a masked
 * input, a list of numbers, a toolbar and an empty-state group. The class is abstract, so an
 * instance exists only through a subclass calling the protected constructor. That constructor
 * forwards the base arguments to ViewDataBinding and stores each view in a final field. The fields
 * carry no null annotations, so each one holds whatever the subclass passed in.
 */
package ir.evridex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ActivitySelectMobileNumberBinding extends ViewDataBinding {

    /**
     * The constructor does not set this field, so it stays null unless a subclass or other code in
     * the package assigns it.
     */
    protected AppCompatActivity mActivity;
    public final android.widget.TextView myMobileButton;
    /**
     * Typed as the app's own MaskedEditText, so a subclass must pass a view of that class or a
     * subclass of it.
     */
    public final ir.evridex.app.widget.MaskedEditText mobileInput;
    public final android.widget.ImageView operatorImage;
    public final android.widget.TextView errorText;
    public final androidx.constraintlayout.widget.ConstraintLayout emptyView;
    public final android.widget.TextView descriptionText;
    public final android.widget.ImageView emptyImage;
    public final android.widget.LinearLayout inputLayout;
    public final android.widget.TextView contactButton;
    public final android.widget.TextView confirmButton;
    public final androidx.recyclerview.widget.RecyclerView mobilesList;
    public final android.widget.TextView labelText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView emptyText;

    /**
     * Parameters are assigned to the fields in declaration order. Several TextView parameters sit
     * next to each other, so passing them in the wrong order compiles but points fields at the
     * wrong views.
     */
    protected ActivitySelectMobileNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView myMobileButton
        , ir.evridex.app.widget.MaskedEditText mobileInput
        , android.widget.ImageView operatorImage
        , android.widget.TextView errorText
        , androidx.constraintlayout.widget.ConstraintLayout emptyView
        , android.widget.TextView descriptionText
        , android.widget.ImageView emptyImage
        , android.widget.LinearLayout inputLayout
        , android.widget.TextView contactButton
        , android.widget.TextView confirmButton
        , androidx.recyclerview.widget.RecyclerView mobilesList
        , android.widget.TextView labelText
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView emptyText
    ) {
        // _localFieldCount tells the base class how many observable fields this binding will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.myMobileButton = myMobileButton;
        this.mobileInput = mobileInput;
        this.operatorImage = operatorImage;
        this.errorText = errorText;
        this.emptyView = emptyView;
        this.descriptionText = descriptionText;
        this.emptyImage = emptyImage;
        this.inputLayout = inputLayout;
        this.contactButton = contactButton;
        this.confirmButton = confirmButton;
        this.mobilesList = mobilesList;
        this.labelText = labelText;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }
}
