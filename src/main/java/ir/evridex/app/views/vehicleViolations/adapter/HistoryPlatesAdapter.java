/*
 * Lists saved plate history entries, each with a title, the plate text and an icon chosen from the
 * violation_type preference. Tapping a row opens PlateDetailBottomSheet with three callbacks.
 * Re-inquiry forwards the entry's InfoPlate to ReInquiry, rename updates the entry's title in
 * place, and delete removes the row and reports the new count through RemoveSize. The raw
 * ArrayList must hold only HistoryItem objects, since each one is cast on bind. The adapter keeps
 * the caller's list reference, so removals change the caller's list.
 */
package ir.evridex.app.views.vehicleViolations.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.utility.SharedPrefManager;
import ir.evridex.app.views.vehicleViolations.bottomSheet.PlateDetailBottomSheet;
import ir.evridex.app.views.vehicleViolations.models.rahvarInfo.HistoryItem;
import ir.evridex.app.views.vehicleViolations.models.rahvarInfo.InfoPlate;

import java.util.ArrayList;

public class HistoryPlatesAdapter extends RecyclerView.Adapter<HistoryPlatesAdapter.ViewHolder> {

    Context context;
    ArrayList items;
    int limit;
    ReInquiry reInquiry;
    RemoveSize removeSize;

    public HistoryPlatesAdapter(Context context, ArrayList items, int limit, ReInquiry reInquiry, RemoveSize removeSize) {
        this.context = context;
        this.items = items;
        this.limit = limit;
        this.reInquiry = reInquiry;
        this.removeSize = removeSize;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.j4, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Read on each bind, so a changed type appears after the next rebind; a value other than
        // "car" or "motor" leaves whatever icon the recycled view already had.
        String type = SharedPrefManager.getString("violation_type", "car");
        HistoryItem item = (HistoryItem) items.get(position);
        holder.title.setText(item.title);
        holder.plate.setText(item.info.pelak);

        switch (type) {
            case "car":
                holder.icon.setImageResource(R.drawable.V0);
                break;

            case "motor":
                holder.icon.setImageResource(R.drawable.I2);
                break;
        }

        holder.container.setOnClickListener(v -> {
            // context is cast to AppCompatActivity, so the adapter must be built with an activity
            // context.
            PlateDetailBottomSheet.showPlateDetail((AppCompatActivity) context, item.info, item.userBillContactId, () -> {
                reInquiry.onReInquiry(item.info);
            }, (newTitle) -> {
                // The title is changed on the HistoryItem itself so it survives later rebinds;
                // notifyDataSetChanged then redraws every row.
                item.title = newTitle;
                holder.title.setText(newTitle);
                notifyDataSetChanged();
            }, () -> {
                // position is the value captured at bind time; removeSize receives the size after
                // removal, for example 3 when one of 4 entries is deleted.
                removeItem(position);

                removeSize.onSizeChanged(items.size());
            });
        });
    }

    public void removeItem(int position) {
        // Removes from the shared list, then notifies the removal and rebinds from position onward
        // so later rows capture their new positions in fresh click handlers.
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public LinearLayout container;
        public TextView plate, title;

        public ViewHolder(View itemView) {
            super(itemView);
            bindViews();
        }

        private View findView(int resId) {
            return itemView.findViewById(resId);
        }

        private void bindViews() {
            icon = (ImageView) findView(R.id.P9);
            title = (TextView) findView(R.id.di);
            plate = (TextView) findView(R.id.le);
            container = (LinearLayout) findView(R.id.rb);
        }
    }

    /**
     * Receives the remaining item count after a delete.
     */
    public interface RemoveSize {
        void onSizeChanged(int newSize);
    }

    public interface ReInquiry {
        void onReInquiry(InfoPlate plate);
    }
}
