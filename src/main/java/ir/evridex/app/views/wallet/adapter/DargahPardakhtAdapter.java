/*
 * Shows the payment-gateway banks in ChargeWalletBottomSheet, each row a logo and bank name from a
 * BankListPayModel. Selection lives in the sheet's selectedBank field, not in the adapter. A tap
 * stores the tapped item there and rebinds every row, and binding highlights the row whose item is
 * that same object.
 */
package ir.evridex.app.views.wallet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.vAccountInfo.BankListPayModel;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ChargeWalletBottomSheet;
import ir.evridex.app.utility.ShowImage;

import java.util.ArrayList;

public class DargahPardakhtAdapter extends RecyclerView.Adapter<DargahPardakhtAdapter.ViewHolder> {

    Context context;
    /**
     * Raw list: every element must be a BankListPayModel, or binding throws ClassCastException.
     */
    ArrayList items;
    ChargeWalletBottomSheet bottomSheet;

    public DargahPardakhtAdapter(Context context, ArrayList items, ChargeWalletBottomSheet bottomSheet) {
        this.context = context;
        this.items = items;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.d4, parent, false);

        // context must be an Activity, because it is cast here.
        return new ViewHolder(view, ((Activity) context));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BankListPayModel item = (BankListPayModel) items.get(position);
        ShowImage.loadImage(holder.logo, item.getImageUrl());
        holder.nameText.setText(item.getBankName());

        // Matching is by object identity, so a selectedBank taken from another list instance
        // highlights no row.
        if (bottomSheet.selectedBank == null) {
            setUnselectedBackground(holder);
        } else {
            if (bottomSheet.selectedBank == item) {
                setSelectedBackground(holder);
            } else {
                setUnselectedBackground(holder);
            }
        }

        holder.container.setOnClickListener(v -> {
            bottomSheet.selectedBank = item;
            // Rebinding all rows is what clears the highlight from the previously chosen bank.
            notifyDataSetChanged();
        });
    }

    private void setUnselectedBackground(ViewHolder holder) {
        holder.logo.setBackgroundResource(R.drawable.a0);
    }

    private void setSelectedBackground(ViewHolder holder) {
        holder.logo.setBackgroundResource(R.drawable.d0);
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

        public ImageView logo;
        public TextView nameText;
        public LinearLayout container;

        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            bindViews();
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {
            logo = (ImageView) findView(R.id.K4);
            nameText = (TextView) findView(R.id.L4);
            container = (LinearLayout) findView(R.id.I4);
        }
    }
}
