/*
 * Binds a list of DepositProfitModel rows into a RecyclerView. Each row shows the item's title and
 * its value after currency conversion, with a divider under every row except the last. The list is
 * held by reference and cast to DepositProfitModel on each bind, and each ViewHolder looks up its
 * child views once when it is created.
 */
package ir.evridex.app.utility.BottomSheet.DiepositProfit;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.model.DepositProfitModel;
import ir.evridex.app.utility.convertTomanToRial;

import java.util.ArrayList;

public class DepositProfitAdapter extends RecyclerView.Adapter<DepositProfitAdapter.ViewHolder> {
    Context context;
    ArrayList items;

    /**
     * The list is stored by reference, not copied, so the caller and the adapter share the same
     * ArrayList.
     */
    public DepositProfitAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every element must be a DepositProfitModel, or this cast throws ClassCastException.
        final DepositProfitModel item = (DepositProfitModel) items.get(position);
        holder.titleView.setText(item.getTitle());
        // The raw value is rewritten by convertTomanToRial.convertText before display, so the
        // shown amount follows the unit setting read through the context.
        holder.valueView.setText(convertTomanToRial.convertText(context, item.getValue1()));
        // the last row has no divider below it
        if (items.size()-1==position){
            // Both branches set the visibility because holders are recycled: a holder that once
            // showed the last row would otherwise keep its divider hidden on later rows.
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.g4, parent, false);
        // The adapter's context is cast to Activity, so the adapter must be built with an Activity
        // context or this throws ClassCastException.
        return new ViewHolder(view, (Activity) context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no row is ever bound against it.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, valueView;
        public LinearLayout dividerView;
        public ConstraintLayout containerLayout;

        public ViewHolder(View view, final Activity activity) {
            super(view);

            bindViews();
        }

        private View findChildView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            // The views are found by id inside the inflated row, and a missing id leaves the field
            // null.
            titleView = (TextView) findChildView(R.id.z3);
            valueView = (TextView) findChildView(R.id.M3);
            dividerView = (LinearLayout) findChildView(R.id.W1);
            containerLayout = (ConstraintLayout) findChildView(R.id.rb);
        }
    }
}
