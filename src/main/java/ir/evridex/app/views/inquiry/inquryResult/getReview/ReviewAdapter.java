/*
 * A RecyclerView adapter that shows one row per StarsModel, with its title and a
 * CustomRadioButton. The ids of checked rows are kept in selectedIds on the adapter, not on the
 * row views, so a recycled row gets its state back on bind. Each change to a checked state adds or
 * removes that row's id and passes the whole list to the callback, which CustomReviewBottomSheet
 * copies.
 */
package ir.evridex.app.views.inquiry.inquryResult.getReview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.ResultInquiry.StarsModel;

import java.util.ArrayList;
import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ViewHolder> {
    Context context;
    /**
     * A raw List; each item is cast to StarsModel in onBindViewHolder.
     */
    List stars;
    int starLevel;
    public ReviewCallback callback;
    /**
     * Integer ids of the checked rows, with no duplicates. The same list instance is passed to the
     * callback every time.
     */
    ArrayList selectedIds = new ArrayList();

    public interface ReviewCallback {
        void onSelectionChanged(ArrayList selectedIds);
    }

    public ReviewAdapter(Context context, int starLevel, List stars, ReviewCallback callback) {
        this.context = context;
        this.starLevel = starLevel;
        this.stars = stars;
        this.callback = callback;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        StarsModel model = (StarsModel) stars.get(position);
        holder.titleView.setText(model.getTitle());
        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not run the previous row's listener and change selectedIds.
        holder.radioButton.setOnCheckedChangeListener(null);
        holder.radioButton.setChecked(selectedIds.contains(model.getId()));

        holder.radioButton.setOnCheckedChangeListener((button, isChecked) -> {
              // contains and add box id as an Integer value. remove casts to Integer so that
              // List.remove(Object) runs instead of remove(int index). For example, id 7 removes
              // the value 7, not the element at index 7.
              int id = model.getId();

                if (isChecked) {
                    if (!selectedIds.contains(id)) {
                        selectedIds.add(id);
                    }
                } else {
                    selectedIds.remove((Integer) id);
                }

                callback.onSelectionChanged(selectedIds);


        });
    }

    @NonNull
    @Override
    public ReviewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.O4, parent, false);
        return new ReviewAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return stars == null ? 0 : stars.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public CustomRadioButton radioButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews();
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            titleView = (TextView) this.findView(R.id.Th);
            radioButton = (CustomRadioButton) this.findView(R.id.lb);
        }
    }


}
