/*
 * Shows a list of ModelInquiryBillDetailsItems as rows, each row holding a title text and a value
 * text. The list is kept as given, not copied, so changes the caller makes to it show up after a
 * notify call.
 */
package ir.evridex.app.views.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InquiryBill.response.ModelInquiryBillDetailsItems;

import java.util.ArrayList;

/**
 * Title/value rows of a bill's details or factor, in the same row layout as FactorAdapter.
 */
public class BillDetailsAdapter extends RecyclerView.Adapter<BillDetailsAdapter.ViewHolder> {

    Context context;
    /**
     * May be null: getItemCount then reports no rows, so onBindViewHolder is never called with it.
     */
    ArrayList<ModelInquiryBillDetailsItems> items;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView value;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.z3);
            value = itemView.findViewById(R.id.M3);
        }
    }

    public BillDetailsAdapter(Context context, ArrayList<ModelInquiryBillDetailsItems> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the row gets the parent's layout params while
        // RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.g4, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position comes from RecyclerView and always lies within getItemCount, so no bounds check
        // is needed here.
        ModelInquiryBillDetailsItems item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.value.setText(item.getValue());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
