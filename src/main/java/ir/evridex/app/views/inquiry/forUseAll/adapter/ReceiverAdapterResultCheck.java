/*
 * Lists ReceiversCheckModel entries as one-line labels that combine a customer-type label, the
 * name and the id code, each row with a delete icon. Tapping the icon opens a DeleteBottomSheet
 * for the InquiryResultTransferCheckActivity, with two fixed strings and the row's position. The
 * adapter itself never changes its list.
 */
package ir.evridex.app.views.inquiry.forUseAll.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.ReceiversCheckModel;
import ir.evridex.app.utility.BottomSheet.DeleteBottomSheet;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.inquiry.inquiryResultTransferCheck.InquiryResultTransferCheckActivity;

import java.util.ArrayList;

public class ReceiverAdapterResultCheck extends RecyclerView.Adapter<ReceiverAdapterResultCheck.ViewHolder> {


    Context context;
    /**
     * Raw list that onBindViewHolder reads as ReceiversCheckModel; elements of any other type
     * throw ClassCastException when bound.
     */
    ArrayList items;
    /**
     * Passed as-is to DeleteBottomSheet.showTransferCheck on each delete tap.
     */
    InquiryResultTransferCheckActivity activity;


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        public ImageView deleteIcon;


        public ViewHolder(@NonNull View itemView, Activity myActivity) {
            super(itemView);
            bindViews();

        }

        private View findView(int viewId) {
            return itemView.findViewById(viewId);
        }

        private void bindViews() {

            label = (TextView) findView(R.id.qd);
            deleteIcon = (ImageView) findView(R.id.Wf);


        }

    }

    public ReceiverAdapterResultCheck(Context context, ArrayList items, InquiryResultTransferCheckActivity activity) {
        this.context = context;
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.S4, parent, false);
        // The context must be an Activity or this cast throws ClassCastException.
        ViewHolder viewHolder = new ViewHolder(v, (Activity) context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        ReceiversCheckModel model = ((ArrayList<ReceiversCheckModel>) items).get(position);

        // Builds "typeLabel - name(idCode)", with no space before the parenthesis; the type label
        // comes from Utils for the model's id type code.
        holder.label.setText(Utils.getCustomerTypeLabelByCode(model.getIdTypes()) + " - " + model.getName() + "(" + model.getIdCode() + ")" );
        // A TextView must be selected for marquee scrolling of text too long to fit.
        holder.label.setSelected(true);

        // The position captured is this row's index at bind time, and the delete sheet receives it
        // to identify the row.
        holder.deleteIcon.setOnClickListener(v -> DeleteBottomSheet.showTransferCheck(activity, "\u062d\u0630\u0641 \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0646\u0646\u062f\u0647 \u0686\u06a9","\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0646\u0646\u062f\u0647 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f",position));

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
