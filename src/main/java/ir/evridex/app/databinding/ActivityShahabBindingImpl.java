/*
 * Builds typed view references for an inflated layout. Eight view ids map to slots 1 to 8,
 * mapBindings fills a 9-slot array from the root, and the private constructor casts each slot into
 * ActivityShahabBinding's fields. mDirtyFlags starts as all ones, invalidateAll sets it to 0x2L,
 * and executeBindings clears it without writing any view.
 */
package ir.evridex.app.databinding;

import android.view.View;

import ir.evridex.app.R;

public class ActivityShahabBindingImpl extends ActivityShahabBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // view id -> binding index
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Ci, 4);
        sViewsWithIds.put(R.id.V0, 6);
        sViewsWithIds.put(R.id.k2, 5);
        sViewsWithIds.put(R.id.zj, 1);
        sViewsWithIds.put(R.id.q9, 2);
        sViewsWithIds.put(R.id.Z4, 8);
        sViewsWithIds.put(R.id.Ob, 3);
        sViewsWithIds.put(R.id.Ja, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityShahabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is one more than the highest slot in sViewsWithIds, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityShahabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // R.id.k2 maps to slot 5, is cast to EditText and is stored in inquiryInput, and R.id.Ci
        // maps to slot 4 and is stored in submitText. A view of another class at a mapped id
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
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
        // 10 is the only variable id accepted; any other id returns false and stores nothing.
        if (10 == variableId) {
            setActivity((androidx.appcompat.app.AppCompatActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(androidx.appcompat.app.AppCompatActivity Activity) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to zero is the whole bind, so hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
