/*
 * Concrete binding for activity_deposit_profit. A static table maps fifteen view ids to array
 * slots, and the constructor walks the inflated tree once to fill a sixteen-slot array. It casts
 * slots 1 to 15 into the parent's fields and keeps slot 0 as the root LinearLayout. The layout
 * declares no variables, so setVariable stores nothing, onFieldChange reports no change and
 * executeBindings only clears the dirty flag that invalidateAll set.
 */
package ir.evridex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.evridex.app.R;

public class ActivityDepositProfitBindingImpl extends ActivityDepositProfitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the parent's field order, so a value put here is the index read back in the
        // constructor. For example, edtDepositAmount is put with 3 and comes back as the EditText
        // cast from bindings[3].
        sViewsWithIds.put(R.id.btnCalculate, 1);
        sViewsWithIds.put(R.id.btnHelp, 2);
        sViewsWithIds.put(R.id.edtDepositAmount, 3);
        sViewsWithIds.put(R.id.edtDepositDays, 4);
        sViewsWithIds.put(R.id.edtProfitAmount, 5);
        sViewsWithIds.put(R.id.edtProfitPercent, 6);
        sViewsWithIds.put(R.id.layoutProfitAmount, 7);
        sViewsWithIds.put(R.id.layoutProfitPercent, 8);
        sViewsWithIds.put(R.id.txtDepositAmountError, 9);
        sViewsWithIds.put(R.id.txtDepositCurrency, 10);
        sViewsWithIds.put(R.id.txtDepositDaysError, 11);
        sViewsWithIds.put(R.id.txtProfitAmountError, 12);
        sViewsWithIds.put(R.id.txtProfitCurrency, 13);
        sViewsWithIds.put(R.id.txtProfitPercentError, 14);
        sViewsWithIds.put(R.id.txtProfitType, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDepositProfitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots hold the root at 0 plus fifteen children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDepositProfitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag that mapBindings used to recognise the root during the walk.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so DataBindingUtil.getBinding on that view returns
        // this same instance.
        setRootTag(root);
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Runs on the rebind that invalidateAll requested. After zeroing, hasPendingBindings
            // reports false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
