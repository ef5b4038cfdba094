/*
 * Shows vam installment cards on the main screen. An item whose getItems() is not null shows only
 * cardView, which opens AddVamReminderActivity on tap. Any other item shows secondaryCard, filled
 * with the vam's bank logo and title and its installment's date, amount, counter and progress.
 * Each bind also writes ButtonsOutSideTheListController.currentVam and then calls
 * mainActivity.updateCurrentPassComponent. The installment card's colour, progress drawable and
 * badge come from comparing its due date and timestamp with now.
 */
package ir.evridex.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.activity.BaseReminderActivity;
import ir.evridex.app.activity.VamReminder.AddVamReminderActivity;
import ir.evridex.app.model.VamRemindr.VamAndInstalmentInnerJoinModel;
import ir.evridex.app.utility.BankControler;
import ir.evridex.app.utility.DateTime;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.main.init.ButtonsOutSideTheListController;
import ir.evridex.app.views.main.init.OnClickMainController;

import java.util.ArrayList;

import saman.zamani.persiandate.PersianDate;

public class VamCardAdapter extends RecyclerView.Adapter<VamCardAdapter.ViewHolder> {

    BaseReminderActivity activity;
    /**
     * Untyped; each element is cast to VamAndInstalmentInnerJoinModel on bind and on click.
     */
    ArrayList items;
    MainActivity mainActivity;


    public VamCardAdapter(BaseReminderActivity activity, ArrayList items, MainActivity mainActivity) {

        this.activity = activity;
        this.items = items;
        this.mainActivity = mainActivity;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.a5, parent, false), activity);


    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        VamAndInstalmentInnerJoinModel item = (VamAndInstalmentInnerJoinModel) items.get(position);
        // Current time in milliseconds, used for the current-month window test below.
        long dayTime = System.currentTimeMillis();
        if (item.getItems() != null) {
            // An entry with items clears currentVam before the main activity refreshes.
            ButtonsOutSideTheListController.currentVam = null;
            mainActivity.updateCurrentPassComponent();
            viewHolder.cardView.setVisibility(View.VISIBLE);
            viewHolder.secondaryCard.setVisibility(View.GONE);
        } else {
            // updateCurrentPassComponent is called in both branches after currentVam is set.
            viewHolder.cardView.setVisibility(View.GONE);
            viewHolder.secondaryCard.setVisibility(View.VISIBLE);
            // Only the item at position 0 sets currentVam; other rows leave whatever it already
            // holds.
            if (position == 0) {
                ButtonsOutSideTheListController.currentVam = item;
            }
            mainActivity.updateCurrentPassComponent();
            viewHolder.bankLogo.setImageResource(BankControler.getBankLogo(item.getVam().getBank()));
            viewHolder.titleText.setText(item.getVam().getTitle());

            viewHolder.dateText.setText(item.getInstallment().getDate());

            viewHolder.amountText.setText(NumberCama.formatDecimal(convertTomanToRial.convertAmount(activity, item.getInstallment().getPrice() + "")));
            // Shows the installment counter against the vam's installment count, for example
            // counter 3 and count 12 read as 3 of 12.
            viewHolder.installmentText.setText("قسط " + item.getInstallment().getCounter() + " از " + item.getVam().getInstallment());


            // Max is the total count and progress the counter, so 3 of 12 fills a quarter of the
            // bar.
            viewHolder.progressBar.setMax(item.getVam().getInstallment());
            viewHolder.progressBar.setProgress(item.getInstallment().getCounter());
            setCurrencyLabel(activity, viewHolder);
            DateTime dateTime = new DateTime();
            // dates compared as yyyyMMdd numbers; oneMonthBefore moves the due date back one month
            if (oneMonthBefore(Long.parseLong(item.getInstallment().getDate().replace("/", ""))) > Long.parseLong(dateTime.getFormattedDate().replace("/", ""))) {

                // Reached when the due date minus one month is still after today, so the
                // installment is more than a month away: colour f, drawable b1 and no badge.
                viewHolder.rootLayout.setBackgroundColor(viewHolder.resolveColor(R.color.f));

                viewHolder.progressBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.b1));
                viewHolder.statusBadge.setVisibility(View.GONE);
            } else if (item.getInstallment().getTimeStamp() > dayTime && dayTime > monthStartMillis(item.getInstallment().getTimeStamp())) {
                // Reached when the timestamp is still ahead of now and now is past the timestamp
                // minus one month's days (monthStartMillis): colour h and the current-month badge.
                viewHolder.statusBadge.setVisibility(View.VISIBLE);
                viewHolder.rootLayout.setBackgroundColor(viewHolder.resolveColor(R.color.h));

                viewHolder.progressBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.c1));
                viewHolder.statusBadge.setBackgroundResource(R.drawable.g);
                viewHolder.statusBadge.setText("ماه جاری");
            } else {
                // Everything else, including timestamps already passed, gets the third style and
                // the overdue badge text.
                viewHolder.statusBadge.setVisibility(View.VISIBLE);
                viewHolder.rootLayout.setBackgroundColor(viewHolder.resolveColor(R.color.g));

                viewHolder.progressBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.a1));
                viewHolder.statusBadge.setBackgroundResource(R.drawable.h);
                viewHolder.statusBadge.setText("معوق");

            }

        }
    }

    /**
     * The 24L makes the product long, so 31 days gives 2,678,400,000 ms, which is past the int
     * limit.
     */
    private long daysToMillis(Integer from) {
        return from * 24L * 60 * 60 * 1000;
    }

    /**
     * The month is the middle two digits of a yyyyMMdd value. Month 01 moves to month 12 of the
     * previous year (minus 10000, plus 1100), so Y0115 becomes (Y-1)1215. Any other month drops by
     * one through minus 100, so Y0715 becomes Y0615.
     */
    private long oneMonthBefore(long date) {
        return date % 10000 / 100 == 1 ? date - 10000 + 1100 : date - 100;
    }

    private void setCurrencyLabel(Context context, ViewHolder viewHolder) {
        if (convertTomanToRial.isRialCurrency(context))
            viewHolder.currencyLabel.setText("ریال");
        else
            viewHolder.currencyLabel.setText("تومان");
    }

    /**
     * The day count comes from new PersianDate(), the current month; with 31 days the result is
     * timeStamp minus 2,678,400,000 ms.
     */
    private long monthStartMillis(long timeStamp) {

        PersianDate date = new PersianDate();

        return timeStamp - daysToMillis(date.getMonthDays());

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Removes by equals from the same list object the adapter binds from; no notify call is made
     * here.
     */
    public void removeItem(VamAndInstalmentInnerJoinModel item) {
        items.remove(item);
    }

    /**
     * Non-static so the click listener can read the adapter's items and activity.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView bankLogo;
        public TextView amountText;
        public TextView titleText;
        public TextView dateText;
        public ProgressBar progressBar;
        public TextView statusBadge;
        public TextView installmentText;
        public TextView currencyLabel;
        public ConstraintLayout rootLayout;
        public CardView cardView;
        public CardView secondaryCard;

        public ViewHolder(@NonNull View itemView, BaseReminderActivity activity) {
            super(itemView);
            rootLayout = (ConstraintLayout) findView(R.id.E4);
            currencyLabel = (TextView) findView(R.id.Jk);
            amountText = (TextView) findView(R.id.Fe);
            dateText = (TextView) findView(R.id.q7);
            installmentText = (TextView) findView(R.id.h7);

            statusBadge = (TextView) findView(R.id.G4);
            titleText = (TextView) findView(R.id.di);

            bankLogo = (ImageView) findView(R.id.I4);

            progressBar = (ProgressBar) findView(R.id.Ve);

            cardView = (CardView) findView(R.id.N);
            secondaryCard = (CardView) findView(R.id.M);
            // Acts only for an entry with items, the only case in which cardView is visible; it
            // opens AddVamReminderActivity through launchClearTop.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (((VamAndInstalmentInnerJoinModel) items.get(getAdapterPosition())).getItems() != null)
                        OnClickMainController.launchClearTop(VamCardAdapter.this.activity, new Intent(VamCardAdapter.this.activity, AddVamReminderActivity.class));
                }
            });
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        /**
         * Resolves a colour resource through the item view's context using ContextCompat.
         */
        public int resolveColor(int resource) {
            return ContextCompat.getColor(itemView.getContext(), resource);
        }

    }


}
