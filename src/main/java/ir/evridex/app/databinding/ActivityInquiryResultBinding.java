/*
 * Declares twenty-seven typed references to the views of the activity_inquiry_result layout, plus
 * static methods that inflate or bind that layout. A subclass maps the inflated tree and passes
 * each view to the protected constructor, which stores it once in a final field. inflate and bind
 * give ViewDataBinding this layout's id and the default DataBindingComponent. The library chooses
 * the binding class from these and returns the result cast to this type.
 */
package ir.evridex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.evridex.app.R;

public abstract class ActivityInquiryResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnCopy;
    @NonNull
    public final android.widget.TextView btnPrimary;
    @NonNull
    public final android.widget.TextView btnRetry;
    @NonNull
    public final android.widget.TextView btnSecondary;
    /**
     * The only ImageView among the fields.
     */
    @NonNull
    public final android.widget.ImageView imgService;
    /**
     * Held as a TextView, as is layoutError. The subclass casts their slots to TextView, so the
     * layout must declare a TextView or subclass under these ids, or construction throws
     * ClassCastException.
     */
    @NonNull
    public final android.widget.TextView layoutButtons;
    @NonNull
    public final android.widget.TextView layoutError;
    /**
     * The first of seven LinearLayout fields running through layoutSuccessInfo. The type allows
     * adding or removing child views at run time through these references.
     */
    @NonNull
    public final android.widget.LinearLayout layoutFailed;
    @NonNull
    public final android.widget.LinearLayout layoutHeader;
    @NonNull
    public final android.widget.LinearLayout layoutLoading;
    @NonNull
    public final android.widget.LinearLayout layoutRating;
    @NonNull
    public final android.widget.LinearLayout layoutReviewDone;
    @NonNull
    public final android.widget.LinearLayout layoutShare;
    @NonNull
    public final android.widget.LinearLayout layoutSuccessInfo;
    /**
     * Typed as the app's CustomRatingBar, so the layout view with this id must be that class or a
     * subclass of it.
     */
    @NonNull
    public final ir.evridex.app.utility.ratingbar.CustomRatingBar ratingBar;
    /**
     * Two separate RecyclerViews, this one and recyclerSaleProcess. Each needs its own adapter and
     * layout manager set by the caller, since this class sets neither.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerResult;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerSaleProcess;
    @NonNull
    public final android.widget.TextView txtDate;
    @NonNull
    public final android.widget.TextView txtDescription;
    @NonNull
    public final android.widget.TextView txtErrorDescription;
    @NonNull
    public final android.widget.TextView txtErrorTitle;
    @NonNull
    public final android.widget.TextView txtHeader;
    @NonNull
    public final android.widget.TextView txtRatingTitle;
    @NonNull
    public final android.widget.TextView txtSlogan;
    @NonNull
    public final android.widget.TextView txtStatusIcon;
    @NonNull
    public final android.widget.TextView txtTime;
    @NonNull
    public final android.widget.TextView txtTitle;

    /**
     * Parameter order follows the alphabetical order of the field names and must match the slot
     * order the subclass reads. Reordering swaps same-typed views without any error.
     */
    protected ActivityInquiryResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnCopy
        , android.widget.TextView btnPrimary
        , android.widget.TextView btnRetry
        , android.widget.TextView btnSecondary
        , android.widget.ImageView imgService
        , android.widget.TextView layoutButtons
        , android.widget.TextView layoutError
        , android.widget.LinearLayout layoutFailed
        , android.widget.LinearLayout layoutHeader
        , android.widget.LinearLayout layoutLoading
        , android.widget.LinearLayout layoutRating
        , android.widget.LinearLayout layoutReviewDone
        , android.widget.LinearLayout layoutShare
        , android.widget.LinearLayout layoutSuccessInfo
        , ir.evridex.app.utility.ratingbar.CustomRatingBar ratingBar
        , androidx.recyclerview.widget.RecyclerView recyclerResult
        , androidx.recyclerview.widget.RecyclerView recyclerSaleProcess
        , android.widget.TextView txtDate
        , android.widget.TextView txtDescription
        , android.widget.TextView txtErrorDescription
        , android.widget.TextView txtErrorTitle
        , android.widget.TextView txtHeader
        , android.widget.TextView txtRatingTitle
        , android.widget.TextView txtSlogan
        , android.widget.TextView txtStatusIcon
        , android.widget.TextView txtTime
        , android.widget.TextView txtTitle
    ) {
        // The subclass passes 0 here because the layout has no observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopy = btnCopy;
        this.btnPrimary = btnPrimary;
        this.btnRetry = btnRetry;
        this.btnSecondary = btnSecondary;
        this.imgService = imgService;
        this.layoutButtons = layoutButtons;
        this.layoutError = layoutError;
        this.layoutFailed = layoutFailed;
        this.layoutHeader = layoutHeader;
        this.layoutLoading = layoutLoading;
        this.layoutRating = layoutRating;
        this.layoutReviewDone = layoutReviewDone;
        this.layoutShare = layoutShare;
        this.layoutSuccessInfo = layoutSuccessInfo;
        this.ratingBar = ratingBar;
        this.recyclerResult = recyclerResult;
        this.recyclerSaleProcess = recyclerSaleProcess;
        this.txtDate = txtDate;
        this.txtDescription = txtDescription;
        this.txtErrorDescription = txtErrorDescription;
        this.txtErrorTitle = txtErrorTitle;
        this.txtHeader = txtHeader;
        this.txtRatingTitle = txtRatingTitle;
        this.txtSlogan = txtSlogan;
        this.txtStatusIcon = txtStatusIcon;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
    }

    /**
     * root supplies the parent for layout parameters. With attachToRoot true, the inflated tree is
     * also added to root.
     */
    @NonNull
    public static ActivityInquiryResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInquiryResultBinding>inflateInternal(inflater, R.layout.activity_inquiry_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, so the caller places the returned root itself.
     */
    @NonNull
    public static ActivityInquiryResultBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInquiryResultBinding>inflateInternal(inflater, R.layout.activity_inquiry_result, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view. The cast holds only for a view that came from this layout.
     */
    public static ActivityInquiryResultBinding bind(@NonNull View view) {
        return (ActivityInquiryResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inquiry_result);
    }
}
