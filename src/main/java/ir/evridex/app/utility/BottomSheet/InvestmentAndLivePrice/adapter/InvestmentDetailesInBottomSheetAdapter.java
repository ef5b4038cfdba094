/*
 * Fills a RecyclerView with one row per InvestmentDetailsBottomSheetModel, showing a title, a
 * value or a yes/no indicator, an optional detail line and an optional label. onCreateViewHolder
 * inflates the row, and the ViewHolder looks up its views once. onBindViewHolder then sets the
 * text and visibility of those views from the item at that position. Holders are recycled, so most
 * visibilities are set on both branches; this stops a row from keeping state from an earlier item.
 */
package ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice.model.InvestmentDetailsBottomSheetModel;
import ir.evridex.app.utility.Utils;

import java.util.ArrayList;

public class InvestmentDetailesInBottomSheetAdapter extends RecyclerView.Adapter<InvestmentDetailesInBottomSheetAdapter.ViewHolder> {
    Context context;
    /**
     * This is a raw list, and every element must be an InvestmentDetailsBottomSheetModel, or the
     * cast in onBindViewHolder throws ClassCastException.
     */
    ArrayList items;
    public InvestmentDetailesInBottomSheetAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.e4, parent, false);
        // The context given to the constructor must be an Activity, or this cast throws
        // ClassCastException when the first row is created.
        return new ViewHolder(view, (Activity) context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InvestmentDetailsBottomSheetModel item = (InvestmentDetailsBottomSheetModel) items.get(position);

        // Only the last row hides its separator; with three items, only position 2 hides it.
        if (position == this.items.size() - 1){
            holder.separatorLayout.setVisibility(View.GONE);
        } else {
            holder.separatorLayout.setVisibility(View.VISIBLE);
        }

        holder.titleView.setText(item.getTitle());
        // detail starts as Value2 and may be replaced below by Value1 joined with Value2.
        String detail = item.getValue2();
        try {
            // A Value1 of exactly "true" or "false" shows a fixed word with an icon in a different
            // colour for each case, and any other text is shown as the value. A null Value1 throws
            // NullPointerException here, and the catch turns that into the fallback text.
            if (item.getValue1().equals("true")){
                holder.valueView.setText("دارد");
                holder.iconView.setVisibility(View.VISIBLE);
                holder.iconView.setText("\ue95c");
                holder.iconView.setTextColor(holder.getColor(R.color.n));
            } else if (item.getValue1().equals("false")){
                holder.valueView.setText("ندارد");
                holder.iconView.setVisibility(View.VISIBLE);
                holder.iconView.setText("\ue95b");
                holder.iconView.setTextColor(holder.getColor(R.color.k));
            } else {
                // Long values are moved into the detail line instead of the value view
                if (item.getValue1().length() + item.getTitle().length() > 35){
                    holder.valueView.setVisibility(View.GONE);
                    // Example: a 20-character title and a 16-character value give 36, so the value
                    // moves above the detail text. The joined text is only used for this bind.
                    detail = item.getValue1() + "\n" + item.getValue2();
                } else {
                    holder.valueView.setVisibility(View.VISIBLE);
                    holder.valueView.setText(item.getValue1());
                }
            }
        }catch (Exception e){
            // This is reached when Value1 or Title is null; the value view is forced visible so
            // the fallback text shows even if a recycled row had hidden it.
            holder.valueView.setVisibility(View.VISIBLE);
            holder.valueView.setText("خطا");
        }

        // An empty detail hides the line. Value2 must not be null, because this check sits outside
        // the try.
        if (detail.equals("")){
            holder.detailView.setVisibility(View.GONE);
        }else {
            holder.detailView.setText(detail);
            holder.detailView.setVisibility(View.VISIBLE);
        }

        if (Utils.isNotEmpty(item.getLabel())) {
            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setText(item.getLabel());
        }else {
            holder.labelView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, valueView, detailView, iconView, labelView;
        public LinearLayout separatorLayout;
        public ConstraintLayout containerLayout;

        /**
         * Views are looked up once when the holder is created, so each bind reuses them.
         */
        public ViewHolder(View v, Activity activity) {
            super(v);
            bindViews();
        }
        private View findView(int id) {
            return itemView.findViewById(id);
        }
        private void bindViews() {
            titleView = (TextView) findView(R.id.z3);
            labelView = (TextView) findView(R.id.R1);
            iconView = (TextView) findView(R.id.K1);
            valueView = (TextView) findView(R.id.N3);
            detailView = (TextView) findView(R.id.O3);
            separatorLayout = (LinearLayout) findView(R.id.W1);
            containerLayout = (ConstraintLayout) findView(R.id.rb);
        }
        /**
         * Resolves a colour resource against the row's own context; it is used for the yes/no icon
         * tint.
         */
        public int getColor(int id){
            return ContextCompat.getColor(itemView.getContext(), id);
        }
    }
}
