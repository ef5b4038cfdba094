/*
 * Maps the activity_inquiry_on_going_cheque view tree onto the thirty typed fields of its abstract
 * binding class. A static table gives each view id a slot. The public constructor has the library
 * fill the slot array from the root, casts slots 1 to 30 in the parent's parameter order, and
 * keeps slot 0 as the root LinearLayout. The layout declares no variables or observed fields, so
 * the dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears
 * one bit.
 */
package ir.evridex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.evridex.app.R;

public class ActivityInquiryOnGoingChequeBindingImpl extends ActivityInquiryOnGoingChequeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the same alphabetical order as the parent constructor's parameters.
        // Slot 0 stays free for the root, so the thirty ids use 1 to 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnHelp, 1);
        sViewsWithIds.put(R.id.btnHistory, 2);
        sViewsWithIds.put(R.id.btnInquiry, 3);
        sViewsWithIds.put(R.id.btnScan, 4);
        sViewsWithIds.put(R.id.edtIdCode, 5);
        sViewsWithIds.put(R.id.edtSayadId, 6);
        sViewsWithIds.put(R.id.help, 7);
        sViewsWithIds.put(R.id.helpButton, 8);
        sViewsWithIds.put(R.id.history, 9);
        sViewsWithIds.put(R.id.historyButton, 10);
        sViewsWithIds.put(R.id.idCode, 11);
        sViewsWithIds.put(R.id.idCodeError, 12);
        sViewsWithIds.put(R.id.idCodeInput, 13);
        sViewsWithIds.put(R.id.idCodeTitle, 14);
        sViewsWithIds.put(R.id.idTypeError, 15);
        sViewsWithIds.put(R.id.idTypeSelector, 16);
        sViewsWithIds.put(R.id.inquiryButton, 17);
        sViewsWithIds.put(R.id.personType, 18);
        sViewsWithIds.put(R.id.personTypeError, 19);
        sViewsWithIds.put(R.id.sayadId, 20);
        sViewsWithIds.put(R.id.sayadIdError, 21);
        sViewsWithIds.put(R.id.sayadIdInput, 22);
        sViewsWithIds.put(R.id.scan, 23);
        sViewsWithIds.put(R.id.scanButton, 24);
        sViewsWithIds.put(R.id.submit, 25);
        sViewsWithIds.put(R.id.txtIdCodeError, 26);
        sViewsWithIds.put(R.id.txtIdCodeTitle, 27);
        sViewsWithIds.put(R.id.txtIdType, 28);
        sViewsWithIds.put(R.id.txtIdTypeError, 29);
        sViewsWithIds.put(R.id.txtSayadIdError, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInquiryOnGoingChequeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array length: thirty id slots plus the root at 0. An id added to the table
        // needs this raised by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityInquiryOnGoingChequeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. The four slots 7, 9, 23 and 25 are cast to plain View,
        // and every other slot is cast to TextView or EditText to match the parent field at the
        // same position.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's inflation tag after mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run after all fields are assigned, so that one dirty bit is pending and
        // requestRebind has scheduled the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locked so that threads calling invalidateAll and executeBindings do not
                // interleave writes to the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still owed. Here that is only the bit set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so nothing is stored and true comes back for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind. The field starts with all bits set, but
            // invalidateAll in the constructor leaves it at 1 first.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
