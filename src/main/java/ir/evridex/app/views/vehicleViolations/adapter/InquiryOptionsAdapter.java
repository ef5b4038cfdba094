/*
 * Shows the service options from model.result.servicesInfo as a single-choice list, with the first
 * option selected at the start. A tap on the radio button or anywhere on the row makes that row
 * the selection, reports its position to the listener and redraws every row. The redraw is what
 * removes the old choice's check and selected background. The listener also gets the current
 * selection on every bind, so it learns the starting choice without any tap.
 */
package ir.evridex.app.views.vehicleViolations.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.vehicleViolations.models.rahvarInfo.RahvarInfoModel;
import ir.evridex.app.views.vehicleViolations.models.rahvarInfo.ServicesInfo;

public class InquiryOptionsAdapter extends RecyclerView.Adapter<InquiryOptionsAdapter.ViewHolder> {
    private final RahvarInfoModel model;
    private final OnItemClickListener listener;
    /**
     * Index into servicesInfo of the chosen option; starts at 0.
     */
    private int selectedPosition = 0;

    public InquiryOptionsAdapter(RahvarInfoModel model, OnItemClickListener listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public InquiryOptionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.i5, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InquiryOptionsAdapter.ViewHolder holder, int position) {
        ServicesInfo item = this.model.result.servicesInfo.get(position);

        Utils.setHtmlText(holder.description, item.description);
        Utils.setHtmlText(holder.radioButton, item.title);

        // Both the checked state and the background are set from selectedPosition on each bind, so
        // a recycled row never keeps a stale check.
        holder.radioButton.setChecked(position == selectedPosition);
        listener.onItemClick(selectedPosition);
        holder.radioButton.setTextColor(Color.parseColor("#000000"));

        if (position == selectedPosition) {
            holder.itemView.setBackgroundResource(R.drawable.s0);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.w0);
        }

        holder.radioButton.setOnClickListener(v -> {
            // getAdapterPosition reads the row's current position instead of the captured bind
            // position, so the selection stays correct after items shift.
            selectedPosition = holder.getAdapterPosition();

            listener.onItemClick(selectedPosition);

            notifyDataSetChanged();
        });

        holder.itemView.setOnClickListener(v -> {
            selectedPosition = holder.getAdapterPosition();

            listener.onItemClick(selectedPosition);

            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the model; the adapter holds no copy of the list.
        return this.model.result.servicesInfo.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView description;
        RadioButton radioButton;

        public ViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.jf);
            description = itemView.findViewById(R.id.if_);
        }
    }
}
