/*
 * Collects the fourteen views of the transfer-check result screen by id, passes them to the
 * abstract binding, and drives the rebind cycle of the base class through one dirty flag. No
 * variables or observable fields are bound, so the cycle only changes the flag and never touches
 * the lists or text views.
 */
package ir.evridex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.evridex.app.R;

public class ActivityInquiryTransferCheckResultBindingImpl extends ActivityInquiryTransferCheckResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 14 in the parent constructor's order, leaving slot 0 for the root.
        // The RecyclerViews are slots 6 and 10, and the inner LinearLayouts are slots 7 and 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addFirstReceiverView, 1);
        sViewsWithIds.put(R.id.addReceiverButton, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
        sViewsWithIds.put(R.id.descriptionError, 4);
        sViewsWithIds.put(R.id.descriptionInput, 5);
        sViewsWithIds.put(R.id.factorList, 6);
        sViewsWithIds.put(R.id.reasonContainer, 7);
        sViewsWithIds.put(R.id.reasonError, 8);
        sViewsWithIds.put(R.id.reasonSelector, 9);
        sViewsWithIds.put(R.id.receiverList, 10);
        sViewsWithIds.put(R.id.receiversContainer, 11);
        sViewsWithIds.put(R.id.receiversError, 12);
        sViewsWithIds.put(R.id.receiversTitle, 13);
        sViewsWithIds.put(R.id.submitButton, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInquiryTransferCheckResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: fourteen id views and the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityInquiryTransferCheckResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast matches the declared field type, so an EditText, a RecyclerView or a
        // LinearLayout in the wrong slot would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // The outer root is also a LinearLayout, distinct from reasonContainer and
        // receiversContainer. Only its tag is touched.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so bind on that root returns this object instead of
        // building a second one.
        setRootTag(root);
        // Sets the flags to 1 and schedules the first executeBindings, so hasPendingBindings stays
        // true until that runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Scheduling happens after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A worked case: flags at 1 after construction give true, and at 0 after
            // executeBindings give false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is accepted with true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is watched, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The full rebind is clearing the flags. The adapters and texts are left entirely to the
        // caller.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
