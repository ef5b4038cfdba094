/*
 * Collects the root LinearLayout and 24 id-tagged views of an inflated layout into a 25-slot
 * array, and hands them to the parent binding as typed references. The public constructor builds
 * that array through mapBindings using the static id-to-slot table. The private constructor casts
 * each slot and finishes setup. One dirty bit marks a pending rebind, and executeBindings only
 * clears it because the layout has no variables or expressions to write into views.
 */
package ir.evridex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.evridex.app.R;

public class ActivityVehicleViolationsDetailsBindingImpl extends ActivityVehicleViolationsDetailsBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so these
     * slots start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the cast order in the private constructor: the view with R.id.A
        // lands in bindings[1] and is passed first to the parent as a View.
        sViewsWithIds.put(R.id.A, 1);
        sViewsWithIds.put(R.id.a, 2);
        sViewsWithIds.put(R.id.b, 3);
        sViewsWithIds.put(R.id.c, 4);
        sViewsWithIds.put(R.id.d, 5);
        sViewsWithIds.put(R.id.e, 6);
        sViewsWithIds.put(R.id.f, 7);
        sViewsWithIds.put(R.id.g, 8);
        sViewsWithIds.put(R.id.i, 9);
        sViewsWithIds.put(R.id.j, 10);
        sViewsWithIds.put(R.id.k, 11);
        sViewsWithIds.put(R.id.l, 12);
        sViewsWithIds.put(R.id.n, 13);
        sViewsWithIds.put(R.id.p, 14);
        sViewsWithIds.put(R.id.q, 15);
        sViewsWithIds.put(R.id.r, 16);
        sViewsWithIds.put(R.id.s, 17);
        sViewsWithIds.put(R.id.t, 18);
        sViewsWithIds.put(R.id.v, 19);
        sViewsWithIds.put(R.id.w, 20);
        sViewsWithIds.put(R.id.y, 21);
        sViewsWithIds.put(R.id.z, 22);
        // Slots 23 and 24 go to R.id.h and R.id.u, so the table is not in alphabetical order;
        // moving a slot here needs the same move in the constructor's casts.
        sViewsWithIds.put(R.id.h, 23);
        sViewsWithIds.put(R.id.u, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVehicleViolationsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: one root plus the 24 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the real view type in the layout, or it throws ClassCastException. The
     * 0 tells the base class to watch no observable fields.
     */
    private ActivityVehicleViolationsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        // mapBindings fills slot 0 with the root even though it has no mapped id.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Runs last so the first binding pass is scheduled only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and true is returned for any id.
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
            // Clearing the flag is the whole bind, since no expression writes to a view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
