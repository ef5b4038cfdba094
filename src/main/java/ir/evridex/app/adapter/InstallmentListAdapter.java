/*
 * Shows a loan's installments, each with its due date, a formatted price and a sequence number.
 * The row style is chosen from payment status and whether the due date has passed. Paid
 * installments and overdue unpaid ones replace the number with a status glyph. Unpaid installments
 * due today or later keep the number visible. Tapping any row logs an analytics event and opens
 * the payment bottom sheet on VamReminderDetailsActivity. The sheet receives the loan id, the
 * installment, and the row's views, so it can restyle that row directly.
 */
package ir.evridex.app.adapter;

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

import ir.evridex.app.R;
import ir.evridex.app.activity.VamReminder.VamReminderDetailsActivity;
import ir.evridex.app.model.ModelViewForItemUpdateInstallment;
import ir.evridex.app.model.VamRemindr.VamInstallmentModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheet.VamReminderPeymentBottomSheet;
import ir.evridex.app.utility.DateTime;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.convertTomanToRial;

import java.util.ArrayList;

public class InstallmentListAdapter extends RecyclerView.Adapter<InstallmentListAdapter.ViewHolder> {

    /**
     * The same activity is also stored as context. It is kept under its concrete type because the
     * payment bottom sheet needs a VamReminderDetailsActivity.
     */
    VamReminderDetailsActivity reminderActivity;
    Context context;
    ArrayList items;

    // Constructor
    public InstallmentListAdapter(VamReminderDetailsActivity reminderActivity, ArrayList items) {
        this.context = reminderActivity;
        this.items = items;
        this.reminderActivity = reminderActivity;
    }

    // Bind data to the ViewHolder
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Every element of the raw list must be a VamInstallmentModel.
        VamInstallmentModel installmentModel = (VamInstallmentModel) items.get(position);

        holder.dateText.setText(installmentModel.getDate());
        // The amount is comma-grouped and given the toman suffix first. The whole string then
        // passes through convertTomanToRial.format with the context, which decides the final text.
        holder.priceText.setText(convertTomanToRial.format(context, NumberCama.formatWithCommas(installmentModel.getPrice()) + " تومان"));
        // Concatenating with an empty string turns the counter into its decimal text.
        holder.counterText.setText(installmentModel.getCounter() + "");

        // Status 1 means paid. Every other value is treated as unpaid and checked against today's
        // date.
        if (installmentModel.getStatus() == 1) {
            // paid
            holder.container.setBackgroundResource(R.drawable.T0);
            holder.icon.setColorFilter(holder.getColor(R.color.n));
            holder.statusIcon.setText("\ue900");
            holder.counterText.setVisibility(View.GONE);
            holder.statusIcon.setVisibility(View.VISIBLE);
        } else {

            // A new DateTime is created for each unpaid row bound, so "today" is evaluated at bind
            // time.
            DateTime dateTime = new DateTime();

            // Stripping the slashes turns a slash-separated date into one number. Comparing the
            // two numbers orders dates correctly only when both strings list year, month and day
            // in the same order with fixed-width, zero-padded fields. Any other non-digit
            // character makes parseLong throw NumberFormatException.
            long PersianDate = Long.parseLong(installmentModel.getDate().replace("/", ""));
            long todayDate = Long.parseLong(dateTime.getFormattedDate().replace("/", ""));

            // تاریخ گذشته
            if (PersianDate < todayDate) {
                holder.container.setBackgroundResource(R.drawable.L0);
                holder.icon.setColorFilter(holder.getColor(R.color.k));
                holder.statusIcon.setText("\ue99c");
                holder.counterText.setVisibility(View.GONE);
                holder.statusIcon.setVisibility(View.VISIBLE);
            } else {
                holder.container.setBackgroundResource(R.drawable.N0);
                holder.icon.setColorFilter(holder.getColor(R.color.I));
                holder.counterText.setTextColor(holder.getColor(R.color.s));
                holder.counterText.setVisibility(View.VISIBLE);
                holder.statusIcon.setVisibility(View.GONE);
            }


        }

        // The listener captures this bind's holder and model, so the sheet always works on the
        // installment currently shown in the row.
        holder.container.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("Btn_OnePay_VamReminderDetailsActivity",context);

            // set icon for update
            ModelViewForItemUpdateInstallment updateInstallment =
                    new ModelViewForItemUpdateInstallment(holder.icon,
                            holder.counterText,
                            holder.statusIcon,
                            holder.priceText,
                            holder.dateText,
                            holder.captionText,
                            holder.dueLabelText,
                            holder.container);
            // The bottom sheet is opened on reminderActivity rather than context, using the id of
            // the loan the installment belongs to.
            VamReminderPeymentBottomSheet.showForDetails(reminderActivity,
                    installmentModel.getIdVam(), installmentModel, updateInstallment);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.l4, viewGroup, false);
        return new ViewHolder(view, (Activity) context);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the row it was
        // created for.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView counterText,statusIcon,priceText,dateText,captionText,dueLabelText;
        public ImageView icon;
        public ConstraintLayout container;

        /**
         * The activity argument is not stored. The views are looked up once per holder.
         */
        public ViewHolder(View itemView, Activity activity) {
            super(itemView);
            bindViews();
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        private void bindViews() {

            icon = (ImageView) findView(R.id.I6);
            counterText = (TextView) findView(R.id.g7);
            statusIcon = (TextView) findView(R.id.P9);
            priceText = (TextView) findView(R.id.O3);
            dateText = (TextView) findView(R.id.N3);
            captionText = (TextView) findView(R.id.A3);
            dueLabelText = (TextView) findView(R.id.B3);
            container = (ConstraintLayout) findView(R.id.rb);
        }

        public int getColor(int resourceId) {
            return ContextCompat.getColor(itemView.getContext(), resourceId);
        }
    }

}
