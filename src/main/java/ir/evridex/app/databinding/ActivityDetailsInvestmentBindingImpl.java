/*
 * Concrete binding for activity_details_investment. The static id table assigns fifteen views to
 * slots 1 to 15, and the constructor fills a sixteen-entry array in one walk of the tree. It casts
 * each slot into the parent's typed fields and holds slot 0 as the root LinearLayout. A long dirty
 * flag, guarded by the instance lock, records whether a rebind is still due; executeBindings has
 * no expressions to evaluate and only resets it.
 */
package ir.evridex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.evridex.app.R;

public class ActivityDetailsInvestmentBindingImpl extends ActivityDetailsInvestmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values here are positions in the mapped array, not view ids. adsBanner is put with 1 and
        // is the ImageView cast from bindings[1]; totalPriceText is put with 15 and is cast from
        // bindings[15].
        sViewsWithIds.put(R.id.adsBanner, 1);
        sViewsWithIds.put(R.id.adsContainer, 2);
        sViewsWithIds.put(R.id.btnAddInvestment, 3);
        sViewsWithIds.put(R.id.btnBack, 4);
        sViewsWithIds.put(R.id.categoryNameText, 5);
        sViewsWithIds.put(R.id.investmentImage, 6);
        sViewsWithIds.put(R.id.investmentRecycler, 7);
        sViewsWithIds.put(R.id.livePriceText, 8);
        sViewsWithIds.put(R.id.nameText, 9);
        sViewsWithIds.put(R.id.ownerTypeView, 10);
        sViewsWithIds.put(R.id.profitArrowText, 11);
        sViewsWithIds.put(R.id.profitText, 12);
        sViewsWithIds.put(R.id.totalAmountText, 13);
        sViewsWithIds.put(R.id.totalCurrencyText, 14);
        sViewsWithIds.put(R.id.totalPriceText, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDetailsInvestmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 is one past the highest slot, 15, with slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDetailsInvestmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that every field is set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses, since it has no variables. Setting it
                // makes hasPendingBindings return true until executeBindings runs.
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
