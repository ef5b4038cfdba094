/*
 * Shows plate letters as rows, one string each, and passes the tapped letter to
 * OnItemClickListener.
 */
package ir.evridex.app.views.vehicleViolations.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;

import java.util.List;

public class PlateLetterAdapter extends RecyclerView.Adapter<PlateLetterAdapter.ViewHolder> {
    /**
     * Raw list; every element must be a String, because onBindViewHolder casts it.
     */
    private final List letters;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onLetterClick(String letter);
    }

    public PlateLetterAdapter(List letters, OnItemClickListener listener) {
        this.letters = letters;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PlateLetterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.f5, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlateLetterAdapter.ViewHolder holder, int position) {
        String letter = (String) letters.get(position);
        holder.letterText.setText(letter);
        // The letter is captured on each bind, so a recycled row reports the letter it currently
        // shows.
        holder.itemView.setOnClickListener(v -> listener.onLetterClick(letter));
    }

    @Override
    public int getItemCount() {
        // Read live from the given list, so the owner must call a notify method after changing it.
        return letters.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView letterText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            letterText = itemView.findViewById(R.id.me);
        }
    }
}
