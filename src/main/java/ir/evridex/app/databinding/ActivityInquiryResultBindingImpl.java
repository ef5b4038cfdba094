/*
 * Maps the activity_inquiry_result view tree onto the twenty-seven typed fields of its abstract
 * binding class. A static table assigns each view id a slot. The public constructor has the
 * library fill an array of those slots from the root, forwards slots 1 to 27 cast in the parent's
 * parameter order, and keeps slot 0 as the root LinearLayout. No variables or observed fields
 * exist, so the rebind cycle only sets and clears one dirty bit.
 */
package ir.evridex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.evridex.app.R;

public class ActivityInquiryResultBindingImpl extends ActivityInquiryResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, so the twenty-seven ids occupy 1 to 27 in the same
        // alphabetical order as the parent's parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCopy, 1);
        sViewsWithIds.put(R.id.btnPrimary, 2);
        sViewsWithIds.put(R.id.btnRetry, 3);
        sViewsWithIds.put(R.id.btnSecondary, 4);
        sViewsWithIds.put(R.id.imgService, 5);
        sViewsWithIds.put(R.id.layoutButtons, 6);
        sViewsWithIds.put(R.id.layoutError, 7);
        sViewsWithIds.put(R.id.layoutFailed, 8);
        sViewsWithIds.put(R.id.layoutHeader, 9);
        sViewsWithIds.put(R.id.layoutLoading, 10);
        sViewsWithIds.put(R.id.layoutRating, 11);
        sViewsWithIds.put(R.id.layoutReviewDone, 12);
        sViewsWithIds.put(R.id.layoutShare, 13);
        sViewsWithIds.put(R.id.layoutSuccessInfo, 14);
        sViewsWithIds.put(R.id.ratingBar, 15);
        sViewsWithIds.put(R.id.recyclerResult, 16);
        sViewsWithIds.put(R.id.recyclerSaleProcess, 17);
        sViewsWithIds.put(R.id.txtDate, 18);
        sViewsWithIds.put(R.id.txtDescription, 19);
        sViewsWithIds.put(R.id.txtErrorDescription, 20);
        sViewsWithIds.put(R.id.txtErrorTitle, 21);
        sViewsWithIds.put(R.id.txtHeader, 22);
        sViewsWithIds.put(R.id.txtRatingTitle, 23);
        sViewsWithIds.put(R.id.txtSlogan, 24);
        sViewsWithIds.put(R.id.txtStatusIcon, 25);
        sViewsWithIds.put(R.id.txtTime, 26);
        sViewsWithIds.put(R.id.txtTitle, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInquiryResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 entries: twenty-seven id slots plus the root at 0. Growing the table requires raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityInquiryResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 7 are cast to TextView, slots 8 to 14 to LinearLayout, slot 15 to
        // CustomRatingBar, and slots 16 and 17 to RecyclerView. A layout view of another class
        // makes this throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (ir.evridex.app.utility.ratingbar.CustomRatingBar) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the inflation tag from the root once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, leaving one dirty bit so that the first
        // executeBindings is scheduled and hasPendingBindings returns true until then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flag value with just bit 0, the only bit this binding uses.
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
            // Accepts every id without storing anything, since the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because there are no variables to write into
            // the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
