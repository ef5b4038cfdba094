/*
 * Supplies RecyclerView rows for one category's holdings, each showing the amount with its unit,
 * the date, the converted live value, the unsigned profit coloured by its sign, currency labels
 * and an icon. The adapter keeps the list by reference; updateItems replaces it and redraws every
 * row. Tapping a row opens InvestmentDetailsBottomSheet with that item and the owning activity,
 * which the sheet can use to reach the screen. The context is cast to Activity when holders are
 * created and to AppCompatActivity on click, so it must be an AppCompatActivity.
 */
package ir.evridex.app.views.investment.detailsInvestment.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestmentDetails;
import ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice.InvestmentDetailsBottomSheet;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.ShowImage;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.investment.DataInvestment;
import ir.evridex.app.views.investment.detailsInvestment.DetailsInvestmentActivity;

import java.util.ArrayList;

public class InvestmentDetailsAdapter extends RecyclerView.Adapter<InvestmentDetailsAdapter.ViewHolder> {

    /**
     * Cast to Activity and AppCompatActivity elsewhere in this class, so passing any other kind of
     * Context would fail at runtime.
     */
    Context context;
    /**
     * May be null; getItemCount then reports an empty list.
     */
    ArrayList<ModelUserInvestmentDetails> items;
    /**
     * Passed to the details sheet on each row click.
     */
    DetailsInvestmentActivity activity;

    public InvestmentDetailsAdapter(Context context, ArrayList<ModelUserInvestmentDetails> items , DetailsInvestmentActivity activity) {
        this.context = context;
        this.items = items;
        this.activity =activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_investment_details, parent, false);
        return new ViewHolder(v,(Activity) context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ModelUserInvestmentDetails item = items.get(position);
        // The listener is set again on every bind and captures this position's item, so a recycled
        // row opens the sheet for the item it currently shows.
        holder.rootLayout.setOnClickListener(v -> InvestmentDetailsBottomSheet.showSheet((AppCompatActivity) context,item,activity));
        holder.titleText.setText(DataInvestment.formatWithUnit(item.getCategoryType(), DataInvestment.formatDecimal(item.getAmount()), item.getName()));
        holder.dateText.setText(item.getDate());
        // Trailing zeros are trimmed from the summed live price before the rial conversion, and
        // separators are added after it.
        holder.priceText.setText(NumberCama.formatDecimal(convertTomanToRial.convertAmount(context,DataInvestment.trimTrailingZero(item.getSumLivePrice()))));

        try
        {
            // Each branch sets all three views because holders are reused; the catch gives the
            // neutral colour and no arrow when the sign cannot be computed.
            String TendencyProfit =  DataInvestment.getSign(item.getProfit());

            if (TendencyProfit.equals("zero"))
            {
                holder.profitText.setTextColor(holder.resolveColor(R.color.profit_neutral));
                holder.currencyLabel.setTextColor(holder.resolveColor(R.color.profit_neutral));
                holder.changeArrow.setTextColor(holder.resolveColor(R.color.profit_neutral));
                holder.changeArrow.setText("");


            }else if (TendencyProfit.equals("negative"))
            {
                holder.profitText.setTextColor(holder.resolveColor(R.color.profit_negative));
                holder.currencyLabel.setTextColor(holder.resolveColor(R.color.profit_negative));
                holder.changeArrow.setTextColor(holder.resolveColor(R.color.profit_negative));
                holder.changeArrow.setText("\uE9A6");
            }else if (TendencyProfit.equals("positive"))
            {
                holder.profitText.setTextColor(holder.resolveColor(R.color.profit_positive));
                holder.currencyLabel.setTextColor(holder.resolveColor(R.color.profit_positive));
                holder.changeArrow.setTextColor(holder.resolveColor(R.color.profit_positive));
                holder.changeArrow.setText("\uE9A7");
            }
        }catch (Exception e)
        {
            holder.profitText.setTextColor(holder.resolveColor(R.color.profit_neutral));
            holder.currencyLabel.setTextColor(holder.resolveColor(R.color.profit_neutral));
            holder.changeArrow.setTextColor(holder.resolveColor(R.color.profit_neutral));
            holder.changeArrow.setText("");
        }

        try
        {

            String rawProfit = item.getProfit();
            // The profit is converted by the rial setting, then formatted; the minus sign is
            // dropped since the colour and arrow already show direction, and any exception shows
            // the fixed error text.
            String convertedProfit = convertTomanToRial.convertAmount(context, rawProfit);
            String formattedProfit = NumberCama.formatDecimal(convertedProfit);
            holder.profitText.setText(formattedProfit.replace("-", ""));

        }catch (Exception err)
        {
            holder.profitText.setText("خطا");
        }

        // The rial setting is read on every bind, so rows bound after the setting changes show the
        // new labels.
        if (convertTomanToRial.isRialEnabled(context))
        {
            holder.currencyLabel.setText("ریال");
            holder.currencyLabelAlt.setText("ریال");
        }else
        {
            holder.currencyLabel.setText("تومان");
            holder.currencyLabelAlt.setText("تومان");
        }
        ShowImage.loadImage(holder.iconImage,item.getImg());

        // Selection lets long price and date texts scroll when the row layout uses marquee
        // ellipsizing.
        holder.priceText.setSelected(true);
        holder.dateText.setSelected(true);

    }

    /**
     * Replaces the list reference without diffing; notifyDataSetChanged makes RecyclerView rebind
     * all visible rows.
     */
    public void updateItems(ArrayList<ModelUserInvestmentDetails> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up its child views once, at construction, so binding only sets values on cached
     * references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconImage;
        public TextView titleText;
        public TextView dateText;
        public TextView priceText;
        public TextView profitText;
        public TextView currencyLabel;
        public TextView changeArrow;
        public TextView currencyLabelAlt;
        public ConstraintLayout rootLayout;

        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            bindViews();
        }

        private View findChildView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {

            titleText = (TextView) findChildView(R.id.title_text);
            currencyLabel = (TextView) findChildView(R.id.currency_label);
            currencyLabelAlt = (TextView) findChildView(R.id.currency_label_alt);
            changeArrow = (TextView) findChildView(R.id.change_arrow);
            dateText = (TextView) findChildView(R.id.date_text);
            priceText = (TextView) findChildView(R.id.price_text);
            profitText = (TextView) findChildView(R.id.profit_text);
            iconImage = (ImageView) findChildView(R.id.icon_image);
            rootLayout = (ConstraintLayout) findChildView(R.id.root_layout);

        }

        /**
         * Resolves a colour resource through the row's own context; ContextCompat also covers
         * older API levels that lack the theme-aware getColor.
         */
        public int resolveColor(int colorId) {
            return ContextCompat.getColor(itemView.getContext(), colorId);
        }
    }
}
