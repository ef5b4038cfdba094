/*
 * Declares typed references to the views of the activity_inquiry_hesab_to_sheba layout, plus
 * static entry points that inflate or bind that layout through ViewDataBinding. A subclass passes
 * each view to the protected constructor, which stores it once in a final field. The two inflate
 * methods and bind all pass this layout's id and the default DataBindingComponent. The library
 * uses these to build the matching binding, which is returned already cast.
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

public abstract class ActivityInquiryHesabToShebaBinding extends ViewDataBinding {
    /**
     * Held as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View bankDoInquiry;
    @NonNull
    public final android.widget.TextView btnOperatorSelector;
    @NonNull
    public final android.widget.EditText editTxtHesabNumber;
    @NonNull
    public final android.widget.ImageView imgHelp;
    @NonNull
    public final android.widget.ImageView imgHistory;
    @NonNull
    public final android.widget.EditText textInputLayoutBankSelector;
    @NonNull
    public final android.widget.EditText textInputLayoutHesabNumber;

    /**
     * The subclass casts each argument from its mapped slot, so a layout view whose class differs
     * from the declared type makes construction fail with ClassCastException.
     */
    protected ActivityInquiryHesabToShebaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bankDoInquiry
        , android.widget.TextView btnOperatorSelector
        , android.widget.EditText editTxtHesabNumber
        , android.widget.ImageView imgHelp
        , android.widget.ImageView imgHistory
        , android.widget.EditText textInputLayoutBankSelector
        , android.widget.EditText textInputLayoutHesabNumber
    ) {
        // _localFieldCount sizes the base class's table of observed fields, and the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bankDoInquiry = bankDoInquiry;
        this.btnOperatorSelector = btnOperatorSelector;
        this.editTxtHesabNumber = editTxtHesabNumber;
        this.imgHelp = imgHelp;
        this.imgHistory = imgHistory;
        this.textInputLayoutBankSelector = textInputLayoutBankSelector;
        this.textInputLayoutHesabNumber = textInputLayoutHesabNumber;
    }

    /**
     * root supplies the parent used for layout parameters. With attachToRoot true, the new tree is
     * also added to root.
     */
    @NonNull
    public static ActivityInquiryHesabToShebaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInquiryHesabToShebaBinding>inflateInternal(inflater, R.layout.activity_inquiry_hesab_to_sheba, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, so the caller must place the returned root view
     * itself.
     */
    @NonNull
    public static ActivityInquiryHesabToShebaBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInquiryHesabToShebaBinding>inflateInternal(inflater, R.layout.activity_inquiry_hesab_to_sheba, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated. The cast holds only when the view came from this
     * layout.
     */
    public static ActivityInquiryHesabToShebaBinding bind(@NonNull View view) {
        return (ActivityInquiryHesabToShebaBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inquiry_hesab_to_sheba);
    }
}
