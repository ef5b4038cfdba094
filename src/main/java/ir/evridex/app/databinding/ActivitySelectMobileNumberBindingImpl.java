/*
 * Wires an inflated layout to typed view references. The static table maps 14 view ids to slots 1
 * to 14, mapBindings fills a 15-slot array from the root, and the private constructor casts each
 * slot and passes it to the superclass. mDirtyFlags starts with every bit set, invalidateAll sets
 * it to 0x2L and requests a rebind, and executeBindings only zeroes it. So hasPendingBindings is
 * true from construction until the first bind.
 */
package ir.evridex.app.databinding;

import android.view.View;

import ir.evridex.app.R;

public class ActivitySelectMobileNumberBindingImpl extends ActivitySelectMobileNumberBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // view id -> binding index
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.T0, 9);
        sViewsWithIds.put(R.id.r8, 10);
        sViewsWithIds.put(R.id.od, 7);
        sViewsWithIds.put(R.id.zj, 1);
        sViewsWithIds.put(R.id.q9, 2);
        sViewsWithIds.put(R.id.Z6, 6);
        sViewsWithIds.put(R.id.u2, 8);
        sViewsWithIds.put(R.id.c2, 5);
        sViewsWithIds.put(R.id.la, 11);
        sViewsWithIds.put(R.id.lk, 12);
        sViewsWithIds.put(R.id.xf, 13);
        sViewsWithIds.put(R.id.Yd, 14);
        sViewsWithIds.put(R.id.rb, 3);
        sViewsWithIds.put(R.id.yi, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySelectMobileNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is one more than the highest slot in sViewsWithIds, which is 14, so bindings[14]
        // exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySelectMobileNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another class at a mapped id throws ClassCastException here. For example,
        // R.id.c2 maps to slot 5, which must be a MaskedEditText, and R.id.zj maps to slot 1, a
        // Toolbar. The 0 means no observable fields are registered, so onFieldChange has nothing
        // to report.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (ir.evridex.app.widget.MaskedEditText) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id stores nothing and returns false.
        if (4 == variableId) {
            setActivity((androidx.appcompat.app.AppCompatActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(androidx.appcompat.app.AppCompatActivity Activity) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written here; zeroing the flags is the whole bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
