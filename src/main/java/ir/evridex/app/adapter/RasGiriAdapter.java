/*
 * Lists RasGiriModels entries on CheckAverageActivity, showing each entry's days left, time and
 * comma-separated price. The currency label is chosen by the activity's rial setting. Each row's
 * button asks the activity to remove that entry, passing the entry and its current adapter
 * position. removeItem deletes an element from the shared list by equality and redraws the whole
 * list.
 */
package ir.evridex.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.activity.CheckAverageActivity;
import ir.evridex.app.model.RasGiriModels;
import ir.evridex.app.utility.convertTomanToRial;

import java.util.ArrayList;

public class RasGiriAdapter extends RecyclerView.Adapter<RasGiriAdapter.ViewHolder> {
    ArrayList items;
    CheckAverageActivity activity;

    public RasGiriAdapter(CheckAverageActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.I4, parent, false);
        return new ViewHolder(view,activity);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {

        // Each field re-reads and re-casts the same element, so every element must be a
        // RasGiriModels.
        holder.daysLeftText.setText(((RasGiriModels) items.get(i)).getDays_left());
        holder.timeText.setText(((RasGiriModels) items.get(i)).getTime());
        holder.priceText.setText(((RasGiriModels) items.get(i)).getPrice_comma_serprated());

        // The unit label is recomputed on every bind, so each newly bound row follows the
        // activity's current rial setting.
        if (convertTomanToRial.isRial(activity)) {
            holder.currencyText.setText("\u0631\u06cc\u0627\u0644");
        } else {
            holder.currencyText.setText("تومان");
        }

    }

    /**
     * A non-static inner class, so the click listener can read the adapter's items list directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CheckAverageActivity activity;
        TextView priceText, currencyText, timeText, daysLeftText;
        Button actionButton;

        public ViewHolder(View view, CheckAverageActivity activity) {
            super(view);
            // bindViews runs before the listener is attached, so actionButton is already looked up
            // when setOnClickListener is called.
            bindViews();
            this.activity = activity;

            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception from the lookup or the removal is discarded. For example, a
                    // tap while the position is NO_POSITION (-1) makes items.get throw, and the
                    // tap does nothing.
                    try {
                        ViewHolder.this.activity.removeItem((RasGiriModels) items.get(getAdapterPosition()),getAdapterPosition());
                    } catch (Exception ex) {
                    }


                }
            });

        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            priceText = (TextView) findView(R.id.Oj);
            currencyText = (TextView) findView(R.id.j7);
            timeText = (TextView) findView(R.id.Mj);
            daysLeftText = (TextView) findView(R.id.Nj);
            actionButton = (Button) findView(R.id.W5);
        }
    }

    /**
     * Removes the first element equal to item, not necessarily the one at a given index.
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void removeItem(RasGiriModels item){
        items.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items.
        return items == null ? 0 : items.size();
    }
}
