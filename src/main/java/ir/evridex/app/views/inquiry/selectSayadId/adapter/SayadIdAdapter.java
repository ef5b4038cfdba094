/*
 * Shows a list of cheques as rows with due date, formatted amount, Sayad ID and bank logo, and
 * passes the tapped row's Sayad ID back to the owning SelectSayadIdActivity through returnSayadId.
 */
package ir.evridex.app.views.inquiry.selectSayadId.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.HelpTransferCheck.LastChequesModel;
import ir.evridex.app.utility.BankControler;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.views.inquiry.selectSayadId.SelectSayadIdActivity;

import java.util.ArrayList;

public class SayadIdAdapter extends RecyclerView.Adapter<SayadIdAdapter.ViewHolder> {

    /**
     * Raw list. Every element must be a LastChequesModel, because onBindViewHolder casts each one
     * and would throw ClassCastException on any other type.
     */
    ArrayList items;
    Context context;
    SelectSayadIdActivity activity;
    public SayadIdAdapter(Context context, ArrayList items, SelectSayadIdActivity activity) {
        this.context = context;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row's position indexes straight into items, so the list must not change without the
        // adapter being notified.
        LastChequesModel cheque = (LastChequesModel) items.get(position);
        holder.dueDate.setText(cheque.getDueDate());
        // The amount is passed through NumberCama.formatDecimal before display, not shown raw.
        holder.amount.setText(NumberCama.formatDecimal(cheque.getAmount()));
        holder.sayadId.setText(cheque.getSayadId());
        // The logo is resolved in two steps: the cheque's bank id is mapped to a bank name, and
        // that name is mapped to a drawable resource.
        holder.bankIcon.setImageResource(BankControler.getBankLogo(BankControler.getBankName(cheque.getBankId())));
        // A new listener is set on every bind, so a recycled row always returns the Sayad ID of
        // the cheque it currently shows.
        holder.itemView.setOnClickListener(v -> {
            activity.returnSayadId(cheque.getSayadId());
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.Q4, parent, false);
        // The stored context is cast to Activity, so the adapter must be built with an Activity
        // context or this throws ClassCastException.
        return new ViewHolder(view, (Activity) context);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return items == null?0:items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView bankIcon;
        public TextView dueDate;
        public TextView amount;
        public TextView sayadId;

        public ViewHolder(View view, Activity context) {
            super(view);

            bindViews();
        }

        private View findView(int id) { return itemView.findViewById(id); }

        /**
         * Views are looked up once per holder here, so onBindViewHolder only sets values and never
         * searches the layout.
         */
        private void bindViews(){
            dueDate = (TextView) findView(R.id.f0);
            bankIcon = (ImageView) findView(R.id.P9);
            sayadId = (TextView) findView(R.id.e3);
            amount = (TextView) findView(R.id.F2);
        }
    }
}
