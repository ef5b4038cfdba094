/*
 * Lists loan reminders, one row per VamReminderModel, with the bank logo, the title, payments made
 * against the total, the start date and the date of the last installment. That last date is
 * derived from the model's start year, month and day, the installment count and the months between
 * installments. Each row's details button opens VamReminderDetailsActivity for that reminder. Its
 * pay button opens the payment bottom sheet on the owning VamReminderActivity. The activity's
 * filterType decides whether the pay button is shown and how the details button looks.
 */
package ir.evridex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.activity.VamReminder.VamReminderActivity;
import ir.evridex.app.activity.VamReminder.VamReminderDetailsActivity;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.model.VamRemindr.VamReminderModel;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BankControler;
import ir.evridex.app.utility.BottomSheet.VamReminderPeymentBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.DateTime;

import java.util.ArrayList;

public class VamRemindrListAdapter extends RecyclerView.Adapter<VamRemindrListAdapter.ViewHolder> {
    Context context;

    ArrayList reminders;
    VamReminderActivity activity;

    public VamRemindrListAdapter(Context context, ArrayList reminders, VamReminderActivity vamReminderActivity) {
        this.context = context;
        this.reminders = reminders;
        this.activity = vamReminderActivity;
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView bankIcon;
        public TextView detailsButton;
        public TextView installmentDateText;
        public TextView payButton;
        public TextView dateText;
        public ProgressBar progressBar;
        public TextView paymentText;
        public TextView titleText;
        private View findView(int i){return itemView.findViewById(i);}

        private void bindViews(){
            bankIcon = (ImageView) findView(R.id.E9);
            titleText = (TextView) findView(R.id.di);
            paymentText = (TextView) findView(R.id.a0);
            dateText = (TextView) findView(R.id.o3);
            installmentDateText = (TextView) findView(R.id.x0);
            payButton = (TextView) findView(R.id.y2);
            detailsButton = (TextView) findView(R.id.Lg);
            progressBar = (ProgressBar) findView(R.id.Ve);

        }

        public int getColor(int color) {
            return ContextCompat.getColor(itemView.getContext(), color);
        }

        public ViewHolder(View view, Activity activity) {
            super(view);
            bindViews();
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        final VamReminderModel vamReminderModel = (VamReminderModel) this.reminders.get(i);

        // Assigns the app-wide static database handle on every bind; nothing in this adapter reads
        // it back.
        Constant.roomDatabase = RoomDB.getDatabase(this.context);

        viewHolder.bankIcon.setImageResource(BankControler.getBankLogo(vamReminderModel.getBank()));
        viewHolder.titleText.setText(vamReminderModel.getTitle());
        // Payment is the count of payments made and installment the total, the same pair that
        // drives the progress bar below; for example, 3 and 12 show "3 از 12".
        viewHolder.paymentText.setText(vamReminderModel.getPayment() + " از " + vamReminderModel.getInstallment());

        // month index of the last installment, counted from the loan's start month
        int totalMonths = vamReminderModel.getMonth() + (vamReminderModel.getInstallment() - 1) * vamReminderModel.getInstallmentDistance();
        // Example: start month 5, 12 installments, 1 month apart gives totalMonths = 5 + 11 * 1 =
        // 16, and the year below advances by (16 - 1) / 12 = 1.
        int monthNumber = DateTime.toMonthNumber(totalMonths);
        // Integer division keeps month 12 in the start year and moves month 13 into the next: (12
        // - 1) / 12 = 0 and (13 - 1) / 12 = 1.
        int year = vamReminderModel.getYear() + ((totalMonths - 1) / 12);
        int day = DateTime.daysInMonth(vamReminderModel.getDay(), monthNumber);



        viewHolder.installmentDateText.setText("تا تاریخ " + DateTime.formatDate(year, monthNumber, day));
        viewHolder.dateText.setText("از تاریخ " + vamReminderModel.getDate());
        // Max is set before progress because setProgress clamps to the current maximum, not the
        // one set afterwards.
        viewHolder.progressBar.setMax(vamReminderModel.getInstallment());
        viewHolder.progressBar.setProgress(vamReminderModel.getPayment());
        // For any filterType other than 1 the pay button is hidden and the details button takes a
        // different background and text colour; with filterType 1 the layout's own look stays.
        if (activity.filterType != 1) {
            viewHolder.detailsButton.setBackgroundResource(R.drawable.O0);
            viewHolder.detailsButton.setTextColor(viewHolder.getColor(R.color.S));
            viewHolder.payButton.setVisibility(View.GONE);
        }

        viewHolder.detailsButton.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("Btn_showDetail_VamReminderActivity", context);
            Intent intent = new Intent(this.context, VamReminderDetailsActivity.class);
            // The details screen receives the reminder id under "idVam" and PayMode set to false.
            intent.putExtra("idVam", vamReminderModel.getID());
            intent.putExtra("PayMode", false);
            context.startActivity(intent);
            ActivityAmination.openAnimation(context);
        });
        viewHolder.payButton.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("Btn_Pay_VamReminderActivity", context);
            // The bottom sheet is given the owning activity, not the context, together with this
            // reminder's id.
            VamReminderPeymentBottomSheet.showForReminder(this.activity, vamReminderModel.getID());
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.b5, viewGroup, false);
        return new ViewHolder(view, (Activity) context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (this.reminders == null) {
            return 0;
        }
        return this.reminders.size();
    }

}
