/*
 * Shows the cheque receivers as a list, one row per receiver, each with a text line and a delete
 * icon that opens a confirmation bottom sheet for that row's position. The items list is untyped,
 * so each element is cast to SayadChequeReceivers when its row is bound. The given context must be
 * an Activity, because view holder creation casts it. updateItems swaps the whole list and redraws
 * every row.
 */
package ir.evridex.app.views.CheckRegistration.adapter;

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
import ir.evridex.app.api.NewVersion.Models.SayadChequeReceivers;
import ir.evridex.app.utility.BottomSheet.DeleteBottomSheet;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.CheckRegistration.fragments.FragmentCheckRegistration4;

import java.util.ArrayList;

public class ReceiverAdapterCheck  extends RecyclerView.Adapter<ReceiverAdapterCheck.ViewHolder> {
    Context context;
    ArrayList items;

    FragmentCheckRegistration4 fragment;


    public ReceiverAdapterCheck( Context context ,ArrayList items,FragmentCheckRegistration4 fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // The list holds raw objects, so any element that is not a SayadChequeReceivers throws
        // ClassCastException here.
        SayadChequeReceivers item = (SayadChequeReceivers) items.get(position);

        // Builds "<type label> - <name>(<id code>)", for example a label, the name Ali and the
        // code 123 give "<label> - Ali(123)".
        viewHolder.infoText.setText(Utils.getCustomerTypeLabelByName(item.getIdTypes())+" - "+(item.getName())+"("+item.getIdCode()+")");
        viewHolder.infoText.setSelected(true);

        viewHolder.deleteIcon.setOnClickListener(v -> {
            // The position is captured at bind time; updateItems rebinds the rows, so the captured
            // indexes follow the new list.
            DeleteBottomSheet.showRegistration(fragment,"حذف دریافت کننده چک","آیا از حذف دریافت کننده اطمینان دارید؟",position);
        });
    }


    @NonNull
    @Override
    public ReceiverAdapterCheck.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.S4,parent,false);
        // A context that is not an Activity makes this cast throw ClassCastException.
        return new ReceiverAdapterCheck.ViewHolder(view, (Activity) context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    public void updateItems(ArrayList items) {
        this.items = items;
        // Redraws every row with no diffing, which also rebinds the positions captured by the
        // delete listeners.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView infoText;
        public ImageView deleteIcon;

        public ViewHolder(@NonNull View itemView,  Activity activity) {
            super(itemView);
            bindViews();
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            infoText = (TextView) findView(R.id.qd);
            deleteIcon = (ImageView) findView(R.id.Wf);
        }
    }
}
