/*
 * Builds typed view references for an inflated layout. Twelve view ids map to slots 1 to 12,
 * mapBindings fills a 13-slot array from the root, and the private constructor casts the slots
 * into the fields declared by ActivitySelectSayadIdBinding. Rebinding is tracked only by
 * mDirtyFlags: it starts as all ones, invalidateAll sets it to 0x2L, and executeBindings clears it
 * without writing any view.
 */
package ir.evridex.app.databinding;

import android.view.View;

import ir.evridex.app.R;

public class ActivitySelectSayadIdBindingImpl extends ActivitySelectSayadIdBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // view id -> binding index
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.r8, 8);
        sViewsWithIds.put(R.id.zj, 1);
        sViewsWithIds.put(R.id.q9, 2);
        sViewsWithIds.put(R.id.e3, 5);
        sViewsWithIds.put(R.id.l1, 7);
        sViewsWithIds.put(R.id.Mi, 4);
        sViewsWithIds.put(R.id.rb, 3);
        sViewsWithIds.put(R.id.Ze, 6);
        sViewsWithIds.put(R.id.la, 9);
        sViewsWithIds.put(R.id.lk, 10);
        sViewsWithIds.put(R.id.xf, 11);
        sViewsWithIds.put(R.id.Yd, 12);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySelectSayadIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is one more than the highest slot in sViewsWithIds, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySelectSayadIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order fixes which field receives each slot. R.id.e3 maps to slot 5, is cast to
        // EditText and ends in sayadIdInput, while R.id.Yd maps to slot 12 and ends in errorView.
        // A view of another class at either id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[10]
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
        // Variable id 5 is the only one recognised; any other id returns false and changes
        // nothing.
        if (5 == variableId) {
            setActivity((androidx.appcompat.app.AppCompatActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(androidx.appcompat.app.AppCompatActivity Activity) {
        // Stores the reference without marking anything dirty or requesting a rebind.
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
