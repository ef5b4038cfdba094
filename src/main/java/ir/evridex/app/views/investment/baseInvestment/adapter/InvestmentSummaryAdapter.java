/*
 * Binds one row per stored investment summary, showing name, amount with unit, live value,
 * absolute profit and a coloured direction arrow. Each field is filled inside its own try block,
 * so a value that fails shows an error text in that view only. A tap saves the row's category id
 * in shared preferences and opens the details screen. The hosting screen replaces the whole list
 * through updateItems after each refresh.
 */
package ir.evridex.app.views.investment.baseInvestment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestmentSummary;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.ShowImage;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.investment.DataInvestment;
import ir.evridex.app.views.investment.detailsInvestment.DetailsInvestmentActivity;

import java.util.ArrayList;

public class InvestmentSummaryAdapter extends RecyclerView.Adapter<InvestmentSummaryAdapter.ViewHolder> {
    Context context;
    /**
     * Raw list whose elements are cast to ModelUserInvestmentSummary at bind time.
     */
    ArrayList items;

    public InvestmentSummaryAdapter(Context context, ArrayList items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ModelUserInvestmentSummary model = (ModelUserInvestmentSummary) items.get(position);
        // The category id reaches the details screen through shared preferences under
        // "InvestmentCategoryId", not as an intent extra, and it is saved before the activity
        // starts.
        holder.container.setOnClickListener(view -> {
            Intent intent = new Intent(context, DetailsInvestmentActivity.class);
            SharedPreferencesUtil.saveString(context, "InvestmentCategoryId", model.getCategoryId());
            context.startActivity(intent);
        });

        // A failure in any single field shows "خطا" in that view and lets the rest of the row
        // bind.
        try {
            holder.nameText.setText(model.getName());
        } catch (Exception e) {
            holder.nameText.setText("خطا");
        }

        try {
            holder.detailText.setText(DataInvestment.formatWithUnit(model.getCategoryType(), DataInvestment.formatDecimal(model.getTotalAmount()), model.getName()));
        } catch (Exception e) {
            holder.detailText.setText("خطا");
        }

        try {
            holder.priceText.setText(NumberCama.addComma(convertTomanToRial.convertPrice(context, DataInvestment.trimTrailingZero(model.getSumLivePrice()))));
        } catch (Exception e) {
            holder.priceText.setText("خطا");
        }

        try {
            // The sign uses the trimmed profit, the same value passed to the display below, so
            // colour and number come from one input.
            String sign = DataInvestment.getSign(DataInvestment.trimTrailingZero(model.getProfit()));
            try {
                // The minus is stripped after formatting because direction is shown by colour and
                // arrow. For example, a loss of "-1500" shows as "1,500" (if addComma groups
                // thousands that way) with the red arrow.
                holder.profitText.setText(NumberCama.addComma(convertTomanToRial.convertPrice(context, DataInvestment.trimTrailingZero(model.getProfit()))).replace("-", ""));
            } catch (Exception e) {
                holder.profitText.setText("خطا");
            }

            if (sign.equals("zero")) {
                holder.profitText.setTextColor(holder.getColorCompat(R.color.D));
                holder.priceUnitText.setTextColor(holder.getColorCompat(R.color.D));
                holder.arrowIcon.setTextColor(holder.getColorCompat(R.color.D));
                holder.arrowIcon.setText("");
            } else if (sign.equals("negative")) {
                holder.profitText.setTextColor(holder.getColorCompat(R.color.k));
                holder.priceUnitText.setTextColor(holder.getColorCompat(R.color.k));
                holder.arrowIcon.setTextColor(holder.getColorCompat(R.color.k));
                holder.arrowIcon.setText("\ue9a6");
            } else if (sign.equals("positive")) {
                holder.profitText.setTextColor(holder.getColorCompat(R.color.n));
                holder.priceUnitText.setTextColor(holder.getColorCompat(R.color.n));
                holder.arrowIcon.setTextColor(holder.getColorCompat(R.color.n));
                holder.arrowIcon.setText("\ue9a7");
            }
        } catch (Exception e) {
            holder.profitText.setTextColor(holder.getColorCompat(R.color.D));
            holder.priceUnitText.setTextColor(holder.getColorCompat(R.color.D));
            holder.arrowIcon.setTextColor(holder.getColorCompat(R.color.D));
            holder.arrowIcon.setText("");
        }

        ShowImage.loadImage(holder.image, model.getImg());
        // Units follow the same currency setting convertPrice used, so they match the shown
        // amounts.
        if (convertTomanToRial.isRial(context)) {
            holder.priceUnitText.setText("ریال");
            holder.profitUnitText.setText("ریال");
        } else {
            holder.priceUnitText.setText("تومان");
            holder.profitUnitText.setText("تومان");
        }

        // Selected state lets these views scroll long text when the layout sets marquee
        // ellipsizing.
        holder.priceText.setSelected(true);
        holder.detailText.setSelected(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.o4, parent, false);
        // The adapter's context must be an Activity, or this cast throws.
        return new ViewHolder(v, (Activity) context);
    }

    /**
     * Replaces the list reference and redraws every row; no change details are computed.
     */
    public void updateItems(ArrayList newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never reused for another position;
        // every row gets its own inflated view.
        return position;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView priceUnitText;
        public TextView profitUnitText;
        public TextView detailText;
        public TextView priceText;
        public TextView profitText;
        public TextView arrowIcon;
        public ImageView image;
        public ConstraintLayout container;

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        /**
         * Resolves the colour through the row view's own context, so binding does not need the
         * adapter's context.
         */
        public int getColorCompat(int colorRes) {
            return ContextCompat.getColor(itemView.getContext(), colorRes);
        }

        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            bindViews();
        }

        private void bindViews() {
            nameText = (TextView) findView(R.id.qd);
            priceUnitText = (TextView) findView(R.id.xj);
            profitUnitText = (TextView) findView(R.id.yj);
            detailText = (TextView) findView(R.id.k4);
            priceText = (TextView) findView(R.id.Fe);
            profitText = (TextView) findView(R.id.He);
            arrowIcon = (TextView) findView(R.id.K3);
            image = (ImageView) findView(R.id.E9);
            container = (ConstraintLayout) findView(R.id.rb);
        }


    }
}
