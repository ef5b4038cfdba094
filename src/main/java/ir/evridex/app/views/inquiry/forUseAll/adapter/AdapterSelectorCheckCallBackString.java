/*
 * Lists plain strings in a RecyclerView, colors the one equal to a preselected value, and passes a
 * tapped string to the owning SelectorCheckItemBottomSheet through onItemSelected. Each holder
 * saves the layout's own text colors when it is created. A recycled row that no longer matches can
 * then get those colors back. The list is read as strings when rows are bound, so it must hold
 * only String elements.
 */
package ir.evridex.app.views.inquiry.forUseAll.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.utility.BottomSheet.SelectorCheckItemBottomSheet;

import java.util.ArrayList;

public class AdapterSelectorCheckCallBackString extends RecyclerView.Adapter<AdapterSelectorCheckCallBackString.ViewHolder> {


    Context context;
    /**
     * Raw list that onBindViewHolder casts to ArrayList<String>, so any element of another type
     * throws ClassCastException when its row is bound.
     */
    ArrayList items;
    SelectorCheckItemBottomSheet bottomSheet;
    /**
     * Compared with equals against each row's text; a null value matches no row, since
     * itemText.equals(null) is false.
     */
    String selectedValue;



    public AdapterSelectorCheckCallBackString(Context context, ArrayList items, String selectedValue,SelectorCheckItemBottomSheet bottomSheet) {
        this.context = context;
        this.items = items;
        this.bottomSheet = bottomSheet;
        this.selectedValue = selectedValue;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.W4, parent, false);
        // The adapter's context is cast to Activity, so building the adapter with a non-Activity
        // context fails here when the first row is created.
        ViewHolder viewHolder = new ViewHolder(v, (Activity) context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        String itemText = ((ArrayList<String>)items).get(position);
        holder.text.setText(itemText);
        // Both branches set a color, so a recycled holder that was highlighted for an earlier
        // position gets its default colors back.
        if (itemText.equals(selectedValue))
            holder.text.setTextColor(holder.getColor(R.color.z));
        else
            holder.text.setTextColor(holder.defaultColors);

        // The lambda captures this row's text rather than its position, so the bottom sheet
        // receives exactly the string that is shown.
        holder.container.setOnClickListener(v -> bottomSheet.onItemSelected(itemText));
    }


    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of throwing.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView text;
        public LinearLayout container;
        public ColorStateList defaultColors;

        public ViewHolder(@NonNull View itemView, Activity myActivity) {
            super(itemView);
            bindViews();

        }

        private View findView(int viewId) {
            return itemView.findViewById(viewId);
        }

        private void bindViews() {
            //Bind the views
            text = (TextView) findView(R.id.qd);
            // Read right after the lookup, before any bind has changed the color, so it keeps the
            // layout's original colors for restoring later.
            defaultColors = text.getTextColors();
            container = (LinearLayout) findView(R.id.rb);
        }


        /**
         * Resolves a color resource through the row view's own context.
         */
        public int getColor(int id) {
            return ContextCompat.getColor(itemView.getContext(), id);
        }


    }


}
