/*
 * Fills ActivityInvestmentBinding from an inflated tree: mapBindings gathers seventeen slots, with
 * the root LinearLayout at 0 and sixteen views by id at 1 to 16. The private constructor casts
 * each slot and passes it to the parent in slot order. There are no variables or observed fields,
 * so executeBindings only clears mDirtyFlags, which invalidateAll sets under the same lock.
 */
package ir.evridex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.evridex.app.R;

public class ActivityInvestmentBindingImpl extends ActivityInvestmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number equals the view's position in the parent constructor's parameter list,
        // so btnAddInvestment is slot 1 and txtTotalProfit is slot 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAddInvestment, 1);
        sViewsWithIds.put(R.id.btnHelp, 2);
        sViewsWithIds.put(R.id.btnSort, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.emptyLayout, 5);
        sViewsWithIds.put(R.id.fabAddInvestment, 6);
        sViewsWithIds.put(R.id.layoutProfitPercentage, 7);
        sViewsWithIds.put(R.id.recyclerInvestments, 8);
        sViewsWithIds.put(R.id.txtPercent, 9);
        sViewsWithIds.put(R.id.txtPriceUnit, 10);
        sViewsWithIds.put(R.id.txtProfitArrow, 11);
        sViewsWithIds.put(R.id.txtProfitLabel, 12);
        sViewsWithIds.put(R.id.txtProfitPercentage, 13);
        sViewsWithIds.put(R.id.txtProfitUnit, 14);
        sViewsWithIds.put(R.id.txtTotalPrice, 15);
        sViewsWithIds.put(R.id.txtTotalProfit, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInvestmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot, 16, plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityInvestmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is cast to ExtendedFloatingActionButton and slot 8 to RecyclerView. If the layout
        // puts another class at those ids, construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 1 and asks for a rebind, so hasPendingBindings
        // returns true until the first executeBindings pass clears it.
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
        // Java does not guarantee that writes to a non-volatile long are atomic, so every read and
        // write of mDirtyFlags stays inside synchronized(this). An invalidateAll arriving after
        // this sets the flag back to 1 and requests another rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
