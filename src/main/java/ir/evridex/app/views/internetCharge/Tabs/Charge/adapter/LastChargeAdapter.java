/*
 * Shows recent charge transactions and lets the user repeat one. Each row binds a
 * ModelLastChargeTransaction's formatted mobile number, its description and its operator banner.
 * Tapping buy runs purchase, which looks the transaction up among the stored charge packets for
 * its operator. A match is serialized with Gson and sent through GetInquiryServiceInfoRepository.
 * With no match, the code falls back to TabCharge, which is prefilled and switched to packet
 * selection.
 */
package ir.evridex.app.views.internetCharge.Tabs.Charge.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.LastCharge.ModelLastChargeTransaction;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Charge.ModelCharge;
import ir.evridex.app.api.NewVersion.Repositoryes.inquryRepository.GetInquiryServiceInfoRepository;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.internetCharge.Classes.ClassData;
import ir.evridex.app.views.internetCharge.Classes.ImageOperator;
import ir.evridex.app.views.internetCharge.Tabs.Charge.Model.SendModelCharge;
import ir.evridex.app.views.internetCharge.Tabs.Charge.TabCharge;

import java.util.ArrayList;

public class LastChargeAdapter extends RecyclerView.Adapter<LastChargeAdapter.ViewHolder> {

    ArrayList items;
    TabCharge tabCharge;
    Context context;

    public LastChargeAdapter(Context context, ArrayList items, TabCharge tabCharge) {
        this.context = context;
        this.items = items;
        this.tabCharge = tabCharge;
    }

    /**
     * Loads the saved packets and narrows them to the transaction's operator. Returns the first
     * packet with the same charge type and an exactly equal price string, or null if none matches.
     * Example: a transaction price of 20000 becomes "20000" and matches only a packet whose price
     * text is exactly that, not one holding "20,000".
     */
    private ModelCharge findCharge(ModelLastChargeTransaction transaction) {
        ArrayList<ModelCharge> packets = ClassData.getChargePackets(
                transaction.getOperator(),
                ClassData.loadChargePackets(context)
        );

        for (int i = 0; i < packets.size(); i++) {
            if (transaction.getChargeType() == packets.get(i).getChargeType()
                    && packets.get(i).getPrice().equals(transaction.getPrice() + ""))
                return packets.get(i);
        }

        return null;
    }

    private void purchase(ModelLastChargeTransaction transaction) {
        ModelCharge modelCharge = findCharge(transaction);

        // Null means no stored packet matched. Instead of buying, the user is sent to choose a
        // packet with the operator and number already filled in.
        if (modelCharge != null) {
            SendModelCharge sendModelCharge = new SendModelCharge(modelCharge, transaction.getMobile());
            Gson gson = new Gson();
            // The JSON and the displayed price label and number all come from the same
            // SendModelCharge, so what is shown matches what is sent.
            String json = gson.toJson(sendModelCharge);
            new GetInquiryServiceInfoRepository().loadWithInternet(
                    context,
                    transaction.getServiceId(),
                    true,
                    true,
                    NumberCama.formatDecimal(sendModelCharge.getPrice()) + " تومانی ",
                    "",
                    "",
                    Utils.formatCardNumber(sendModelCharge.getMobile()),
                    json,
                    "خرید شارژ",
                    0,
                    null
            );
        } else {
            tabCharge.setOperator(transaction.getOperator());
            tabCharge.setMobileNumber(transaction.getMobile());
            tabCharge.openPacketSelection();
            tabCharge.hideAvailabilityError();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        ModelLastChargeTransaction transaction = (ModelLastChargeTransaction) items.get(position);
        viewHolder.mobileText.setText(Utils.formatCardNumber(transaction.getMobile()));
        viewHolder.descriptionText.setText(convertTomanToRial.convert(context, transaction.getDescription()));
        // Marks the description as selected, which a TextView needs before marquee scrolling can
        // run.
        viewHolder.descriptionText.setSelected(true);
        viewHolder.operatorImage.setImageResource(ImageOperator.getOperatorBannerRes(transaction.getOperator()));
        // Captures this row's transaction, so the click acts on the item bound at this position
        // even after the holder is recycled.
        viewHolder.buyLayout.setOnClickListener(view -> purchase(transaction));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate the item layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.p4, parent, false);
        // Same rule as the sibling adapter: the context passed to the constructor must be an
        // Activity, or this cast throws.
        return new ViewHolder(view, (Activity) context);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView operatorImage;
        public TextView mobileText, descriptionText;
        public LinearLayout buyLayout;

        public ViewHolder(View itemView, Activity activity) {
            super(itemView);

            bindViews();
        }

        private View getViewById(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            operatorImage = (ImageView) getViewById(R.id.P9);
            mobileText = (TextView) getViewById(R.id.di);
            descriptionText = (TextView) getViewById(R.id.K7);
            buyLayout = (LinearLayout) getViewById(R.id.rb);
        }
    }
}
