/*
 * Shows the preset charge amounts in the wallet charge sheet, one row per VAccountInfoModel, with
 * the price converted by convertTomanToRial and labelled in rials or tomans to match. Selection is
 * held in the sheet's selectedPrice and compared with each row's converted price, so the highlight
 * follows the amount rather than the row object. A tap focuses the sheet's amount input, fills it
 * with the comma-formatted price and calls setupPriceList on the sheet.
 */
package ir.evridex.app.views.wallet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.vAccountInfo.VAccountInfoModel;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ChargeWalletBottomSheet;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.convertTomanToRial;

import java.util.ArrayList;

public class defultPriceChargeWalletAdapter extends RecyclerView.Adapter<defultPriceChargeWalletAdapter.ViewHolder> {

    Context context;
    /**
     * Raw list: every element must be a VAccountInfoModel, or binding throws ClassCastException.
     */
    ArrayList items;
    ChargeWalletBottomSheet bottomSheet;

    public defultPriceChargeWalletAdapter(Context context, ArrayList items, ChargeWalletBottomSheet bottomSheet) {
        this.context = context;
        this.items = items;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.a4, parent, false);

        // context must be an Activity, because it is cast here.
        return new ViewHolder(view, ((Activity) context));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VAccountInfoModel item = (VAccountInfoModel) items.get(position);

        // A row is highlighted when its converted price equals selectedPrice; for example, a
        // selectedPrice of 50000 highlights the row whose price converts to 50000.
        if (bottomSheet.selectedPrice == convertTomanToRial.convertPrice(context, item.getPrice())) setSelectedStyle(holder, item);
        else setUnselectedStyle(holder, item);

        // With an image URL, Glide loads it and shows drawable L2 while loading and on failure.
        // Without one, the image view stays visible only for gift items.
        if (Utils.isNotEmpty(item.getImageUrl())) {
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(holder.image)
                    .load(item.getImageUrl())
                    .placeholder(R.drawable.L2)
                    .error(R.drawable.L2)
                    .dontAnimate()
                    .into(holder.image);
        } else {
            if (item.isGift()) holder.image.setVisibility(View.VISIBLE);
            else holder.image.setVisibility(View.GONE);
        }

        convertTomanToRial.convert(context, holder.unitText.getText().toString());
        // The unit label follows the current rial or toman mode so it matches the converted price
        // shown beside it.
        if (convertTomanToRial.isRialMode(context)) holder.unitText.setText("ریال");
        else holder.unitText.setText("تومان");

        // The price shown is the converted value formatted by NumberCama.formatDecimal, the same
        // number the selection check compares.
        holder.priceText.setText(NumberCama.formatDecimal("" + convertTomanToRial.convertPrice(context, item.getPrice())));

        holder.container.setOnClickListener(v -> {
            // Focus is requested only when the amount input doesn't already have it.
            if(!bottomSheet.amountInput.isFocused())
                bottomSheet.amountInput.requestFocus();

            // selectedPrice and the input text come from the same converted price, so the next
            // bind highlights exactly the amount now typed in.
            bottomSheet.selectedPrice = convertTomanToRial.convertPrice(context, item.getPrice());
            bottomSheet.amountInput.setText("" + NumberCama.formatWithCommas(convertTomanToRial.convertPrice(context, item.getPrice())));
            bottomSheet.setupPriceList();
        });
    }

    private void setUnselectedStyle(ViewHolder holder, VAccountInfoModel item) {
        holder.container.setBackgroundResource(R.drawable.Z);
        holder.priceText.setTextColor(holder.getColor(R.color.s));
        holder.unitText.setTextColor(holder.getColor(R.color.s));
    }

    private void setSelectedStyle(ViewHolder holder, VAccountInfoModel item) {
        holder.container.setBackgroundResource(R.drawable.g0);
        holder.priceText.setTextColor(holder.getColor(R.color.m));
        holder.unitText.setTextColor(holder.getColor(R.color.m));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the row at the same
        // position.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView priceText;
        public TextView unitText;

        public ConstraintLayout container;

        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            bindViews();
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            image = (ImageView) findView(R.id.E1);
            priceText = (TextView) findView(R.id.F2);
            unitText = (TextView) findView(R.id.e2);
            container = (ConstraintLayout) findView(R.id.K);
        }

        /**
         * Resolves a color resource with the item view's own context.
         */
        public int getColor(int colorId) {
            return ContextCompat.getColor(itemView.getContext(), colorId);
        }
    }
}
