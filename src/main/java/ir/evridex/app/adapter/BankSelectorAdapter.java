/*
 * Fills a dialog list with banks and, on a tap, copies the chosen bank into views owned by the
 * caller, then closes the dialog. Each row's name comes from BankControler.getBankName on the
 * item's bank id, and its logo comes from BankControler.getBankLogo on that name, so the logo
 * lookup depends on the name lookup. The target text view, the optional target image view and the
 * dialog are given to the constructor and shared by all rows.
 */
package ir.evridex.app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.model.BankAndVamAndDeposit.BankTabModel;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BankControler;

import java.util.ArrayList;

public class BankSelectorAdapter extends RecyclerView.Adapter<BankSelectorAdapter.ViewHolder> {
    Context context;
    ArrayList items;

    TextView targetText;
    ImageView targetImage;

    Dialog dialog;


    public BankSelectorAdapter(Context context, ArrayList items, TextView bankNameText, ImageView bankImg, Dialog dialog) {
        this.context = context;
        this.items = items;
        this.targetText = bankNameText;
        this.dialog = dialog;
        this.targetImage = bankImg;


    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final BankTabModel item = (BankTabModel) items.get(position);

        holder.bankName.setText(BankControler.getBankName(item.getBankId()));
        // Selected state is what lets a TextView with marquee ellipsizing scroll, if the row
        // layout uses marquee.
        holder.bankName.setSelected(true);
        holder.logoImage.setImageResource(BankControler.getBankLogo(BankControler.getBankName(item.getBankId())));

        holder.card.setOnClickListener(view -> {
            targetText.setText(BankControler.getBankName(item.getBankId()));
            // With a target image view the logo goes there; without one, the text view gets a
            // fixed left drawable instead and is handed to
            // AnimationViews.setupClearButtonWithIcon. The target text view is written
            // unconditionally, so it must not be null, while the image view may be.
            if (targetImage != null) {
                targetImage.setImageResource(BankControler.getBankLogo(BankControler.getBankName(item.getBankId())));
            } else {
                targetText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.k1, 0, 0, 0);

                AnimationViews.setupClearButtonWithIcon(targetText);
            }

            // Dismissing comes last, so the caller's views are already updated by the time the
            // dialog closes.
            dialog.dismiss();

        });


    }

    @NonNull

    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.R3, parent, false);

        return new ViewHolder(view, (Activity) context);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView bankName;

        public CardView card;

        public ImageView logoImage;

        public ViewHolder(View itemView, final Activity context) {
            super(itemView);


            bindViews();


        }

        private View findView(int resId) {
            return itemView.findViewById(resId);
        }

        private void bindViews() {
            logoImage = (ImageView) findView(R.id.L1);
            bankName = (TextView) findView(R.id.u3);

            card = (CardView) findView(R.id.K);

        }
    }
}
