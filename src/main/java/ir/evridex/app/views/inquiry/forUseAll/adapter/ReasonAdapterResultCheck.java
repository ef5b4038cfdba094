/*
 * Lists ReasonInquiryCheckModel names and sends a tapped reason one of two ways, depending on
 * whether an InquiryResultTransferCheckActivity was given. With an activity, the bottom sheet is
 * dismissed and the activity's selectReason gets the reason. Without one, the bottom sheet's own
 * selectReason handles it. On both paths the bottomSheet field is used on every tap, so it must be
 * non-null.
 */
package ir.evridex.app.views.inquiry.forUseAll.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.ReasonInquiryCheckModel;
import ir.evridex.app.utility.BottomSheet.ReasonListBottomSheet;
import ir.evridex.app.views.inquiry.inquiryResultTransferCheck.InquiryResultTransferCheckActivity;

import java.util.ArrayList;

public class ReasonAdapterResultCheck extends RecyclerView.Adapter<ReasonAdapterResultCheck.ViewHolder> {


    Context context;
    ArrayList items;
    ReasonListBottomSheet bottomSheet;
    /**
     * Optional; when null, a tap goes to the bottom sheet's selectReason instead.
     */
    InquiryResultTransferCheckActivity activity;


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        public LinearLayout container;


        public ViewHolder(@NonNull View itemView, Activity myActivity) {
            super(itemView);
            bindViews();

        }

        private View findView(int viewId) {
            return itemView.findViewById(viewId);
        }

        private void bindViews() {
            label = (TextView) findView(R.id.qd);
            container = (LinearLayout) findView(R.id.rb);
        }

    }

    /**
     * activity may be null to choose the bottom-sheet path, but bottomSheet is used on every tap
     * either way.
     */
    public ReasonAdapterResultCheck(Context context, ArrayList items, InquiryResultTransferCheckActivity activity, ReasonListBottomSheet bottomSheet) {
        this.context = context;
        this.items = items;
        this.bottomSheet = bottomSheet;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.J4, parent, false);
        // The context must be an Activity or this cast throws ClassCastException.
        ViewHolder viewHolder = new ViewHolder(v, (Activity) context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        ReasonInquiryCheckModel model = ((ArrayList<ReasonInquiryCheckModel>) items).get(position);

        holder.label.setText(model.getName());

        // The model is captured at bind time, so the click delivers the object shown in this row.
        holder.container.setOnClickListener(v -> {

            if (activity != null){
                // Dismiss is requested before the activity gets the selection, so the sheet starts
                // closing first.
                bottomSheet.dismiss();
                activity.selectReason(model);
            }else
                bottomSheet.selectReason(model);

        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }


}
