/*
 * Concrete binding for fragment_check_registration2. Its constructor asks mapBindings for the root
 * and the fourteen id'd views in one array, casts each slot to the declared type, and passes them
 * to the base class. The layout has no variables or expressions, so the binding lifecycle reduces
 * to one dirty flag. invalidateAll sets the flag and schedules a rebind, and executeBindings
 * clears it. hasPendingBindings reads the flag under the same lock as the writers.
 */
package ir.evridex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.evridex.app.R;

public class FragmentCheckRegistration2BindingImpl extends FragmentCheckRegistration2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 14 because slot 0 is reserved for the root. They must match
        // the bindings[n] indices used in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amountError, 1);
        sViewsWithIds.put(R.id.amountInWordsText, 2);
        sViewsWithIds.put(R.id.amountInput, 3);
        sViewsWithIds.put(R.id.branchCodeError, 4);
        sViewsWithIds.put(R.id.branchCodeInput, 5);
        sViewsWithIds.put(R.id.dueDateError, 6);
        sViewsWithIds.put(R.id.dueDateInput, 7);
        sViewsWithIds.put(R.id.dueDatePicker, 8);
        sViewsWithIds.put(R.id.nextButton, 9);
        sViewsWithIds.put(R.id.reasonError, 10);
        sViewsWithIds.put(R.id.reasonInput, 11);
        sViewsWithIds.put(R.id.reasonPicker, 12);
        sViewsWithIds.put(R.id.shebaError, 13);
        sViewsWithIds.put(R.id.sourceAccountInput, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCheckRegistration2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 = 1 root slot + 14 id'd views. This count and the id table must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCheckRegistration2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are registered, and onFieldChange returns
        // false to match.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[14]
            );
        // Slot 0 is the root, cast to the LinearLayout the layout uses as its outermost element.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings returns true until the
        // first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored because the layout declares no variables, and true is returned for
            // any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a binding pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
