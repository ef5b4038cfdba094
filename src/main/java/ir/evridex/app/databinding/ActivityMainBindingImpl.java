/*
 * Implements the activity_main binding. A static map sends thirteen view ids to array slots 1 to
 * 13, mapBindings fills that array from the root, and the private constructor casts each slot into
 * the parent's fields. The constructor then tags the root with this binding and calls
 * invalidateAll. invalidateAll sets the one dirty flag that hasPendingBindings reads and
 * executeBindings clears. The layout declares no variables or observed fields, so no view property
 * is ever written here.
 */
package ir.evridex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.evridex.app.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Thirteen ids map to slots 1 to 13, in the same order as the parent constructor's
        // parameters; slot 0 is the root.
        sViewsWithIds.put(R.id.messageBadge, 1);
        sViewsWithIds.put(R.id.messageButton, 2);
        sViewsWithIds.put(R.id.motionLayout, 3);
        sViewsWithIds.put(R.id.passContainer, 4);
        sViewsWithIds.put(R.id.passFirstAction, 5);
        sViewsWithIds.put(R.id.passIcon, 6);
        sViewsWithIds.put(R.id.passMore, 7);
        sViewsWithIds.put(R.id.passSecondAction, 8);
        sViewsWithIds.put(R.id.passTitle, 9);
        sViewsWithIds.put(R.id.searchButton, 10);
        sViewsWithIds.put(R.id.settingButton, 11);
        sViewsWithIds.put(R.id.shadowLayout, 12);
        sViewsWithIds.put(R.id.topSlider, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for fourteen slots: the 13 mapped ids plus the root at index 0. The count must
        // always equal the number of mapped ids plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value makes hasPendingBindings return true.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
