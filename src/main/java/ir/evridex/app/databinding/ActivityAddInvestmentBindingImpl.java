/*
 * Builds the concrete binding for activity_add_investment. At construction it walks the inflated
 * tree once and puts the root and the 25 id-carrying views into an array, then hands them to the
 * parent constructor by index. The layout has no variables and no observed fields, so the rebind
 * cycle of invalidateAll, requestRebind and executeBindings only sets and then clears one dirty
 * flag, under a lock on the instance. The id table is static, so every instance shares it, and it
 * is filled once when the class loads.
 */
package ir.evridex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.evridex.app.R;

public class ActivityAddInvestmentBindingImpl extends ActivityAddInvestmentBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these run from 1 to 25. For example, amountCountLayout goes to slot 4; the constructor
        // casts bindings[4] to LinearLayout and passes it fourth, so it ends up in the
        // amountCountLayout field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amountCountError, 1);
        sViewsWithIds.put(R.id.amountCountInput, 2);
        sViewsWithIds.put(R.id.amountCountLabel, 3);
        sViewsWithIds.put(R.id.amountCountLayout, 4);
        sViewsWithIds.put(R.id.amountError, 5);
        sViewsWithIds.put(R.id.amountInput, 6);
        sViewsWithIds.put(R.id.amountLabel, 7);
        sViewsWithIds.put(R.id.amountLayout, 8);
        sViewsWithIds.put(R.id.categoryError, 9);
        sViewsWithIds.put(R.id.categoryInput, 10);
        sViewsWithIds.put(R.id.currencyUnitText, 11);
        sViewsWithIds.put(R.id.dateError, 12);
        sViewsWithIds.put(R.id.dateInput, 13);
        sViewsWithIds.put(R.id.descriptionError, 14);
        sViewsWithIds.put(R.id.descriptionInput, 15);
        sViewsWithIds.put(R.id.focusHolder, 16);
        sViewsWithIds.put(R.id.ownerTypeView, 17);
        sViewsWithIds.put(R.id.priceError, 18);
        sViewsWithIds.put(R.id.priceInput, 19);
        sViewsWithIds.put(R.id.saveButton, 20);
        sViewsWithIds.put(R.id.submitButton, 21);
        sViewsWithIds.put(R.id.type, 22);
        sViewsWithIds.put(R.id.typeError, 23);
        sViewsWithIds.put(R.id.typeLabelText, 24);
        sViewsWithIds.put(R.id.typeTitleText, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddInvestmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size: the root plus the 25 slots in sViewsWithIds, so every index in the
        // table fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityAddInvestmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields. Each cast must match the view's real class in the
        // layout, or building the binding throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        // The layout's top view must be a LinearLayout. Its tag is cleared after the lookup has
        // used it, and setRootTag then stores this binding on the root so it can be found again
        // from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, with a binding pass scheduled, as soon as it is built.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the instance lock, then asks the library to run
     * executeBindings on a later pass. The lock keeps this write in step with the reads in
     * hasPendingBindings and the reset in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until a binding pass clears the flag, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored and the method returns true for any
     * variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no change ever needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view takes a value from an expression, so a binding pass only zeroes the flags, and
     * hasPendingBindings reports false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
