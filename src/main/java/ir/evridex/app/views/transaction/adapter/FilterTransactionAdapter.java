/*
 * Shows the active transaction filters as removable chips. Tapping a chip's remove icon clears the
 * matching filter field on TransactionActivity and calls its updateFilterChips, which rebuilds
 * these chips and reloads the list from page 1. Each chip is identified only by its label text, so
 * the labels must stay in step with the ones TransactionActivity builds.
 */
package ir.evridex.app.views.transaction.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.views.transaction.TransactionActivity;

import java.util.ArrayList;

public class FilterTransactionAdapter extends RecyclerView.Adapter<FilterTransactionAdapter.ViewHolder> {
    Context context;
    ArrayList items;
    TransactionActivity activity;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView labelText;
        public ImageView iconImage;


        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            bindViews();

        }

        private View findView(int viewId) {
            return itemView.findViewById(viewId);
        }

        private void bindViews() {
            // Bind views
            labelText = (TextView) findView(R.id.txtTitle);
            iconImage = (ImageView) findView(R.id.imgRemove);
        }
    }

    public FilterTransactionAdapter(Context contex, ArrayList items, TransactionActivity activity) {
        this.context = contex;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public FilterTransactionAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter_transaction, viewGroup, false);
        // context must be an Activity, or this cast throws ClassCastException.
        return new FilterTransactionAdapter.ViewHolder(view, (Activity) context);
    }

    @Override
    public void onBindViewHolder(final FilterTransactionAdapter.ViewHolder viewHolder, final int position) {

        final String filterItem = (String) items.get(position);
        viewHolder.labelText.setText(filterItem);

        // Checks run in this order: the exact credit and gateway labels, then labels containing
        // the from-date or to-date prefix, and only then service names. The first match decides
        // which field is cleared.
        viewHolder.iconImage.setOnClickListener(v -> {
            if (filterItem.equals("اعتبار من")) {
                activity.hasCreditFilter = false;
            } else if (filterItem.equals("درگاه بانکی")) {
                activity.hasGatewayFilter = false;
            } else if (filterItem.contains("از تاریخ")) {
                activity.fromDate = "";
            } else if (filterItem.contains("تا تاریخ")) {
                activity.toDate = "";
            } else {
                // Only the first service filter equal to the label is removed, so a duplicated
                // name needs a second tap.
                for (int i = 0; i < activity.serviceFilters.size(); i++) {
                    if (((String) activity.serviceFilters.get(i)).equals(filterItem)) {
                        activity.serviceFilters.remove(i);
                        break;
                    }
                }
            }

            activity.updateFilterChips();
        });
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int pos) {
        // Returning the position gives each row its own view type, so holders are reused only for
        // the same position.
        return pos;
    }
}
