/*
 * Shows loan calculation results as a single list of title and value rows, each taken from a
 * ModelInstalmentLoan. The holder looks up its views once. Each bind sets the title, passes the
 * value through convertTomanToRial.convertText with the adapter's stored context, and hides the
 * separator on the last row.
 */
package ir.evridex.app.utility.BottomSheet.calculaVamInstalment;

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
import ir.evridex.app.model.ModelInstalmentLoan;
import ir.evridex.app.utility.convertTomanToRial;

import java.util.ArrayList;

public class CalculatVamInstalmentAdapter extends RecyclerView.Adapter<CalculatVamInstalmentAdapter.ViewHolder> {
    Context context;
    /**
     * This is a raw list; each element must be a ModelInstalmentLoan, or binding throws
     * ClassCastException.
     */
    ArrayList items;

    public CalculatVamInstalmentAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.g4, parent, false);
        // The stored context must be an Activity, or this cast throws ClassCastException.
        return new ViewHolder(view, (Activity) context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ModelInstalmentLoan item = (ModelInstalmentLoan) items.get(position);

        holder.titleView.setText(item.getTitle());
        holder.valueView.setText(convertTomanToRial.convertText(context, item.getValue()));

        // With five rows, only position 4 hides its separator.
        if (this.items.size() - 1 == position){
            holder.separatorLayout.setVisibility(View.GONE);
        } else {
            holder.separatorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list instead of failing.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, valueView;
        public LinearLayout separatorLayout;
        public ConstraintLayout containerLayout;

        public ViewHolder(View v, Activity activity) {
            super(v);
            bindViews();
        }
        private View findView(int id) {
            return itemView.findViewById(id);
        }
        private void bindViews() {
            titleView = (TextView) findView(R.id.z3);
            valueView = (TextView) findView(R.id.M3);
            separatorLayout = (LinearLayout) findView(R.id.W1);
            containerLayout = (ConstraintLayout) findView(R.id.rb);
        }
    }
}
