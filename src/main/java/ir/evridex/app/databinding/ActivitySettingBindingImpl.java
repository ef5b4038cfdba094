/*
 * Builds the 80 typed view references of an inflated layout. A static table maps 80 view ids to
 * slots 1 to 80, mapBindings fills an 81-slot array from the root, and the private constructor
 * casts each slot and passes it to ActivitySettingBinding. No variable is declared, so setVariable
 * stores nothing, onFieldChange has nothing to observe and executeBindings only clears
 * mDirtyFlags. The flags start as all ones, become 0x1L on invalidateAll and return to zero after
 * the bind.
 */
package ir.evridex.app.databinding;

import android.view.View;

import ir.evridex.app.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // view id -> binding index
    static {
        sIncludes = null;
        // Unlike the tables in ActivitySelectSayadIdBindingImpl and ActivityShahabBindingImpl, the
        // slot values here run from 1 to 80 in entry order. An id's slot is therefore its position
        // in this block.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fc, 1);
        sViewsWithIds.put(R.id.x4, 2);
        // R.id.rb takes slot 3 and is cast to LinearLayout, the same slot and class it has in
        // ActivitySelectMobileNumberBindingImpl and ActivitySelectSayadIdBindingImpl.
        sViewsWithIds.put(R.id.rb, 3);
        sViewsWithIds.put(R.id.oc, 4);
        sViewsWithIds.put(R.id.rd, 5);
        sViewsWithIds.put(R.id.id, 6);
        sViewsWithIds.put(R.id.R6, 7);
        sViewsWithIds.put(R.id.o8, 8);
        sViewsWithIds.put(R.id.xc, 9);
        sViewsWithIds.put(R.id.ch, 10);
        sViewsWithIds.put(R.id.Zg, 11);
        sViewsWithIds.put(R.id.ah, 12);
        sViewsWithIds.put(R.id.bh, 13);
        sViewsWithIds.put(R.id.l9, 14);
        sViewsWithIds.put(R.id.dj, 15);
        sViewsWithIds.put(R.id.g3, 16);
        sViewsWithIds.put(R.id.A, 17);
        sViewsWithIds.put(R.id.Q9, 18);
        sViewsWithIds.put(R.id.fj, 19);
        sViewsWithIds.put(R.id.mh, 20);
        sViewsWithIds.put(R.id.C, 21);
        sViewsWithIds.put(R.id.Y9, 22);
        sViewsWithIds.put(R.id.rj, 23);
        sViewsWithIds.put(R.id.ej, 24);
        sViewsWithIds.put(R.id.z1, 25);
        sViewsWithIds.put(R.id.y, 26);
        sViewsWithIds.put(R.id.Z9, 27);
        sViewsWithIds.put(R.id.bj, 28);
        sViewsWithIds.put(R.id.Vi, 29);
        sViewsWithIds.put(R.id.d, 30);
        sViewsWithIds.put(R.id.t, 31);
        sViewsWithIds.put(R.id.aa, 32);
        sViewsWithIds.put(R.id.Wi, 33);
        sViewsWithIds.put(R.id.v, 34);
        sViewsWithIds.put(R.id.ba, 35);
        sViewsWithIds.put(R.id.Yi, 36);
        sViewsWithIds.put(R.id.u, 37);
        sViewsWithIds.put(R.id.ca, 38);
        sViewsWithIds.put(R.id.Xi, 39);
        sViewsWithIds.put(R.id.lh, 40);
        sViewsWithIds.put(R.id.mj, 41);
        sViewsWithIds.put(R.id.r3, 42);
        sViewsWithIds.put(R.id.S1, 43);
        sViewsWithIds.put(R.id.pa, 44);
        sViewsWithIds.put(R.id.hj, 45);
        sViewsWithIds.put(R.id.Ph, 46);
        sViewsWithIds.put(R.id.Lh, 47);
        sViewsWithIds.put(R.id.w, 48);
        sViewsWithIds.put(R.id.W9, 49);
        sViewsWithIds.put(R.id.Zi, 50);
        sViewsWithIds.put(R.id.B, 51);
        sViewsWithIds.put(R.id.X9, 52);
        sViewsWithIds.put(R.id.gj, 53);
        sViewsWithIds.put(R.id.nj, 54);
        sViewsWithIds.put(R.id.E, 55);
        sViewsWithIds.put(R.id.da, 56);
        sViewsWithIds.put(R.id.jj, 57);
        sViewsWithIds.put(R.id.Ac, 58);
        sViewsWithIds.put(R.id.F, 59);
        sViewsWithIds.put(R.id.ea, 60);
        sViewsWithIds.put(R.id.kj, 61);
        sViewsWithIds.put(R.id.z, 62);
        sViewsWithIds.put(R.id.fa, 63);
        sViewsWithIds.put(R.id.cj, 64);
        sViewsWithIds.put(R.id.G, 65);
        sViewsWithIds.put(R.id.R9, 66);
        sViewsWithIds.put(R.id.lj, 67);
        sViewsWithIds.put(R.id.x, 68);
        sViewsWithIds.put(R.id.S9, 69);
        sViewsWithIds.put(R.id.aj, 70);
        sViewsWithIds.put(R.id.D, 71);
        sViewsWithIds.put(R.id.T9, 72);
        sViewsWithIds.put(R.id.ij, 73);
        sViewsWithIds.put(R.id.H, 74);
        sViewsWithIds.put(R.id.U9, 75);
        sViewsWithIds.put(R.id.oj, 76);
        sViewsWithIds.put(R.id.s, 77);
        sViewsWithIds.put(R.id.V9, 78);
        sViewsWithIds.put(R.id.Ui, 79);
        sViewsWithIds.put(R.id.W3, 80);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 81 is one more than the highest slot, 80, so bindings[80] exists. A new id needs both an
        // entry in sViewsWithIds and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument position must follow the superclass parameter list, not slot order: the first
        // argument is slot 30 and the second is slot 77. A view of another class at a mapped id
        // throws ClassCastException here; for example, R.id.lh maps to slot 40, which is cast to
        // Switch, and R.id.bh maps to slot 13, cast to CardView. An id missing from the inflated
        // tree leaves its slot null, and the cast passes that null on.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (android.widget.FrameLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[58]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Switch) bindings[40]
            , (android.widget.Switch) bindings[20]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[76]
            );
        // Slot 0 is the root; it is kept privately as a ConstraintLayout and is not passed to the
        // superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set. It replaces the initial all-ones flags with 0x1L and asks
        // for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The other shown Impls use 0x2L here. In this code only whether the value is nonzero
            // matters, since hasPendingBindings compares it with zero and executeBindings clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so the all-ones start value already reports pending
            // bindings before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and value without storing anything. The other shown Impls
        // return false for ids they do not recognise.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the 0 passed as the observable-field count means no field is
        // registered to change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole bind: no view is written here, and hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
