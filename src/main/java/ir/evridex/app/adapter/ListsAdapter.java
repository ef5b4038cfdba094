/*
 * Shows a list of strings inside a dialog and acts as a picker for a target TextView. Tapping a
 * row copies its string into the target, sets a start drawable and clear-button handling on it,
 * and then dismisses the dialog. The target view and dialog are given by the caller and held for
 * the adapter's lifetime.
 */
package ir.evridex.app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.utility.AnimationViews;

import java.util.ArrayList;

public class ListsAdapter extends RecyclerView.Adapter<ListsAdapter.ViewHolder> {

    TextView targetView;
    Context context;
    ArrayList items;
    Dialog dialog;

    public ListsAdapter(Context context, ArrayList items, TextView targetView, Dialog dialog){
        this.context = context;
        this.items = items;
        this.targetView = targetView;
        this.dialog = dialog;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {

        // Every element of the raw list must be a String.
        String s = (String) items.get(i);

        holder.labelText.setSelected(true);
        holder.labelText.setText(s);

        // The string captured at bind time is what gets written to targetView, even if the list
        // changes later.
        holder.container.setOnClickListener(v -> {

            targetView.setText(s);
            targetView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k1, 0, 0, 0);
            AnimationViews.setupTextViewClearButton(targetView);
            // The dialog is dismissed last, after the target view has been fully updated.
            dialog.dismiss();
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.b4, viewGroup, false);
        return new ViewHolder(view,(Activity) context);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty picker.
        return items == null ? 0 : items.size();
    }


    /**
     * With no getItemViewType override, all rows share one view type, so holders are freely
     * recycled and rebound.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        public TextView labelText;
        public LinearLayout container;

        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            bindViews();
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {

            labelText = (TextView) findView(R.id.wh);
            container = (LinearLayout) findView(R.id.rb);

        }

    }

}
