/*
 * Lists charge packets in a RecyclerView. Each row shows one ModelCharge price as grouped digits
 * plus a currency word, run through convertTomanToRial. Tapping a row hands that ModelCharge to
 * the CallBackChargePacket. The list is kept by reference and cast row by row, so it must hold
 * only ModelCharge items.
 */
package ir.evridex.app.views.internetCharge.Tabs.Charge.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.Interface.CallBackChargePacket;
import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Charge.ModelCharge;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.convertTomanToRial;

import java.util.ArrayList;

public class ChargePacketAdapter extends RecyclerView.Adapter<ChargePacketAdapter.ViewHolder> {

    ArrayList items;
    CallBackChargePacket callback;
    Context context;

    public ChargePacketAdapter(Context context, ArrayList items, CallBackChargePacket callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        ModelCharge modelCharge = (ModelCharge) items.get(position);
        String text = NumberCama.formatDecimal(modelCharge.getPrice()) + " تومان ";
        viewHolder.priceText.setText(convertTomanToRial.convert(context, text));
        // The lambda captures this row's ModelCharge, so a recycled holder is re-pointed at the
        // new item on each bind and never reports a stale packet.
        viewHolder.itemLayout.setOnClickListener(view -> callback.onChargePacketSelected(modelCharge));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.X3, parent, false);
        // The constructor's context is cast to Activity here, so the adapter must be built with an
        // Activity context or this throws ClassCastException.
        return new ViewHolder(view, (Activity) context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView priceText;
        public LinearLayout itemLayout;

        public ViewHolder(View itemView, Activity activity) {
            super(itemView);

            bindViews();
        }

        private View getViewById(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            priceText = (TextView) getViewById(R.id.Fe);
            itemLayout = (LinearLayout) getViewById(R.id.rb);
        }
    }
}
