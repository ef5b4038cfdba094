/*
 * Binds a list-row layout with no variables or expressions. Its LinearLayout root holds eight
 * id-mapped views: TextViews, a LinearLayout, a FrameLayout and a plain View. mapBindings fills a
 * nine-slot array. The constructor passes slots 1 to 8 to the superclass and keeps the root
 * itself. A dirty flag, set by invalidateAll and cleared by executeBindings, is the only state.
 */
package ir.evridex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.evridex.app.R;

public class ItemVehicleViolationsHistoryBindingImpl extends ItemVehicleViolationsHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The number after each id is the array slot that holds its view; the constructor reads
        // the slots back by index.
        sViewsWithIds.put(R.id.sj, 1);
        sViewsWithIds.put(R.id.V7, 2);
        sViewsWithIds.put(R.id.cl, 3);
        sViewsWithIds.put(R.id.T7, 4);
        sViewsWithIds.put(R.id.Ya, 5);
        sViewsWithIds.put(R.id.ge, 6);
        sViewsWithIds.put(R.id.Mg, 7);
        sViewsWithIds.put(R.id.Cj, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemVehicleViolationsHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemVehicleViolationsHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. The first gets
        // bindings[4], the view with id T7, and the second gets bindings[2], the view with id V7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            );
        // The root is not one of the superclass fields, so it is held here and its tag cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending in hasPendingBindings.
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
            // Every variable id is accepted and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
