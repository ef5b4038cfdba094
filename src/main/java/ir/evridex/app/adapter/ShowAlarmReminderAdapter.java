/*
 * Shows cheque reminders (ReminderCheckModel items kept in an untyped list) as cards in a
 * RecyclerView. Each bind fills the card from the model at that position: mode-based labels and
 * colours, status text while animate is on, due date, converted and grouped amount, owner,
 * description, and the bank name and logo found in banks_name_logo. The card's boom menu is
 * rebuilt on every bind through CheckReminderMenuBuilder. Tapping a card opens
 * CheckReminderBottomSheet for the item at the tapped position. The list is the caller's own
 * object, so changes to it show on the next bind.
 */
package ir.evridex.app.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nightonke.boommenu.BoomMenuButton;

import ir.evridex.app.R;
import ir.evridex.app.activity.BaseReminderActivity;
import ir.evridex.app.activity.ReminderShowActivity;
import ir.evridex.app.model.BankModel;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.utility.BottomSheet.CheckReminderBottomSheet;
import ir.evridex.app.utility.CheckReminderMenuBuilder;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.banks_name_logo;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.utility.myApp;

import java.util.ArrayList;

public class ShowAlarmReminderAdapter extends RecyclerView.Adapter<ShowAlarmReminderAdapter.ViewHolder> {

    BaseReminderActivity activity;
    /**
     * Every element is cast to ReminderCheckModel on bind and on click, so any other element type
     * throws ClassCastException there.
     */
    ArrayList reminders;
    /**
     * While true, each bind plays the entry animation and fills and shows the status row; it is
     * public so the owner can switch it.
     */
    public boolean animate;
    ReminderShowActivity showActivity;

    /**
     * Two activities are kept: activity supplies context, currency settings and the menu builder,
     * while showActivity is handed to the menu buttons and the bottom sheet.
     */
    public ShowAlarmReminderAdapter(BaseReminderActivity activity, ArrayList reminders,ReminderShowActivity showActivity) {
        this.activity = activity;
        this.reminders = reminders;
        this.showActivity = showActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.U4, parent, false);
        return new  ViewHolder(view, activity);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int value =   ((ReminderCheckModel)reminders.get(position)).getId() ;

        ReminderCheckModel model = ((ReminderCheckModel)reminders.get(position));
        // A new builder is made on each bind and given this adapter's activity before any button
        // is built.
        CheckReminderMenuBuilder menuBuilder = new CheckReminderMenuBuilder();
        menuBuilder.activity = this.activity;

        // Set before the id check, so the amount caption follows the current currency setting even
        // for an item with id -1.
        setAmountLabel(holder.amountLabel);

        if (reminders.size() > 0 && animate){
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.c);
            holder.contentLayout.startAnimation(animation);
        }

        // Builders are cleared first because holders are recycled; without it each bind would
        // append another set. One builder is then added per piece the menu's place enum defines,
        // and the index i tells buildButton which button to make.
        holder.boomMenu.clearBuilders();
        for (int i = 0; i < holder.boomMenu.getPiecePlaceEnum().pieceNumber(); i++)
            holder.boomMenu.addBuilder(menuBuilder.buildButton(model,i,showActivity));

        // For id -1 only the amount label and menu are set; the card's texts and colours stay as
        // the layout or an earlier bind left them.
        if (((ReminderCheckModel)reminders.get(position)).getId() != -1) {

            // Mode 1 gets the paid-cheque labels and colour l; every other mode value gets the
            // received-cheque labels and colour j.
            if (((ReminderCheckModel)reminders.get(position)).getMode() == 1) {
                holder.directionLabel.setText("در وجه :");
                holder.typeText.setBackgroundColor(holder.resolveColor(R.color.l));
                holder.typeText.setText("یادآور چک پرداختی");
                holder.colorBar.setBackgroundColor(holder.resolveColor(R.color.l));
            } else {
                holder.directionLabel.setText("از طرف :");
                holder.typeText.setBackgroundColor(holder.resolveColor(R.color.j));
                holder.colorBar.setBackgroundColor(holder.resolveColor(R.color.j));
                holder.typeText.setText("یادآور چک دریافتی");
            }
            if (animate) {
                // Known status constants map to fixed labels, an unknown value is shown as its
                // number, and STATUS_NOTSET gets the no-status label.
                if (((ReminderCheckModel) reminders.get(position)).getStatus() != ReminderCheckModel.STATUS_NOTSET) {
                    if (((ReminderCheckModel) reminders.get(position)).getStatus() == ReminderCheckModel.STATUS_PASS)
                        holder.statusText.setText("پاس شده");
                    else if (((ReminderCheckModel) reminders.get(position)).getStatus() == ReminderCheckModel.STATUS_BARGASHTI)
                        holder.statusText.setText("برگشت خورده");
                    else if (((ReminderCheckModel) reminders.get(position)).getStatus() == ReminderCheckModel.STATUS_KHARJ)
                        holder.statusText.setText("خرج شده");
                    else if (((ReminderCheckModel) reminders.get(position)).getStatus() == ReminderCheckModel.STATUS_MOSTARAD)
                        holder.statusText.setText("مسترد شده");
                    else
                        holder.statusText.setText(((ReminderCheckModel) reminders.get(position)).getStatus() + "");
                } else {
                    holder.statusText.setText("بدون وضعیت");
                }
                holder.statusLayout.setVisibility(View.VISIBLE);
            }

            holder.reachDateText.setText(myApp.calendarTool.formatTimestamp(((ReminderCheckModel)reminders.get(position)).getReachDate(),true,false));
            // The price is first converted by convertTomanToRial.convertAmount for the activity's
            // currency, then NumberCama adds digit grouping.
            holder.priceText.setText(NumberCama.formatDecimal(convertTomanToRial.convertAmount(activity,((ReminderCheckModel)reminders.get(position)).getPrice())));
            holder.ownerName.setText(((ReminderCheckModel)reminders.get(position)).getOwnderName());

            // Null and empty descriptions both fall back to the dash placeholder.
            if (((ReminderCheckModel)reminders.get(position)).getDescription() != null) {
                if (model.getDescription().length() != 0) {
                    holder.descriptionText.setText(((ReminderCheckModel)reminders.get(position)).getDescription());
                } else {
                    holder.descriptionText.setText("  -  ");
                }
            } else {
                holder.descriptionText.setText("  -  ");
            }
            banks_name_logo banksNameLogo = new banks_name_logo();
            // The bank name and logo are cleared first. Any exception in the bank lookup is only
            // printed, which leaves them blank. With no matching id nothing is set; with several
            // matches the last one wins.
            holder.bankNameText.setText("");
            holder.bankLogo.setImageDrawable(null);
            try {
                Log.d(ShowAlarmReminderAdapter.class.getSimpleName(), "onBindViewHolder: " + Integer.valueOf(((ReminderCheckModel)reminders.get(position)).getBank()));
                ArrayList<BankModel> list_of_banks = banksNameLogo.getBanks();
                for (BankModel b : list_of_banks) {
                    if (b.getBankId() == Integer.valueOf(((ReminderCheckModel)reminders.get(position)).getBank())) {
                        holder.bankNameText.setText(b.getName());
                        holder.bankLogo.setImageResource(b.getBank_drawable());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Picks the rial or toman caption from convertTomanToRial.isRialCurrency for the adapter's
     * activity.
     */
    private void setAmountLabel(TextView amountLabel) {
        if (convertTomanToRial.isRialCurrency(activity))
            amountLabel.setText("مبلغ (ریال) :");
        else
            amountLabel.setText("مبلغ (تومان) :");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return reminders == null ? 0 : reminders.size();
    }

    /**
     * Non-static so its click listener can read the adapter's reminders, activity and
     * showActivity.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView directionLabel;
        public TextView ownerName;
        public TextView amountLabel;
        public TextView priceText;
        public TextView extraLabel;
        public TextView infoLabel;
        public TextView reachDateText;
        public TextView timeLabel;
        public TextView descriptionText;
        public TextView bankNameText;
        public TextView typeText;
        public ImageView bankLogo;
        public CardView cardView;
        public View colorBar;
        public BoomMenuButton boomMenu;
        public TextView hintText;
        public TextView statusText;

        public ConstraintLayout statusLayout;
        public ConstraintLayout contentLayout;

        /**
         * The activity parameter is kept only for the click listener, which passes it to openSheet
         * next to the adapter's own activity.
         */
        public ViewHolder(@NonNull View view, BaseReminderActivity activity) {
            super(view);
            directionLabel = (TextView) findView(R.id.sk);
            ownerName = (TextView) findView(R.id.Kj);
            amountLabel = (TextView) findView(R.id.Qe);
            priceText = (TextView) findView(R.id.Me);
            extraLabel = (TextView) findView(R.id.Re);
            infoLabel = (TextView) findView(R.id.x7);
            reachDateText = (TextView) findView(R.id.v7);
            timeLabel = (TextView) findView(R.id.I7);
            descriptionText = (TextView) findView(R.id.G7);
            bankNameText = (TextView) findView(R.id.Rj);
            typeText = (TextView) findView(R.id.kd);
            bankLogo = (ImageView) findView(R.id.xa);
            cardView = (CardView) findView(R.id.M);
            colorBar = findView(R.id.t9);

            boomMenu = (BoomMenuButton) findView(R.id.R4);
            hintText = (TextView) findView(R.id.Yg);
            statusText = (TextView) findView(R.id.Xg);
            statusLayout = (ConstraintLayout) findView(R.id.Dc);
            contentLayout = (ConstraintLayout) findView(R.id.Vf);
            ViewHolder holder = this;
            // The position is read at click time rather than captured at bind, so the sheet gets
            // the item now at this row; NO_POSITION, given while the row is removed or not yet
            // laid out, is ignored.
            cardView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                CheckReminderBottomSheet.openSheet(ShowAlarmReminderAdapter.this.activity,activity,(ReminderCheckModel) reminders.get(pos),showActivity);
            });
        }

        private View findView(int id) {
            return itemView.findViewById(id);
        }

        /**
         * Resolves a colour resource through the item view's context using ContextCompat.
         */
        public int resolveColor(int colorId) {
            return ContextCompat.getColor(itemView.getContext(), colorId);
        }
    }


}
