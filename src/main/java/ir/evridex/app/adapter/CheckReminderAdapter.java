/*
 * Draws the list of check reminders together with a placeholder row that starts adding a new one.
 * An item with id -1 is the placeholder and shows only the add card; any other item shows the
 * details card with its mode, date, price, owner and bank. Every bind also writes the first item
 * of the list into ButtonsOutSideTheListController.currentCheck and asks the main activity to
 * refresh, so that shared state follows the head of the list rather than the row being bound. The
 * holder is an inner class and reads items and activity from the adapter in its click handlers.
 */
package ir.evridex.app.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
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

import ir.evridex.app.R;
import ir.evridex.app.activity.BaseReminderActivity;
import ir.evridex.app.database.CheckLogin;
import ir.evridex.app.model.BankModel;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.utility.BottomSheet.CheckReminderBottomSheet;
import ir.evridex.app.utility.BottomSheet.RegisterBottomSheet;
import ir.evridex.app.utility.CheckReminderMenuBuilder;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.utility.banks_name_logo;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.main.init.ButtonsOutSideTheListController;

import java.util.ArrayList;

public class CheckReminderAdapter extends RecyclerView.Adapter<CheckReminderAdapter.ViewHolder> {

    /**
     * The host screen, used for resources, the bottom sheets, the login checks and starting the
     * add flow.
     */
    BaseReminderActivity activity;
    ArrayList items;

    /**
     * Set only by the constructor that takes a MainActivity; the other two constructors leave it
     * null.
     */
    MainActivity mainActivity;
    /**
     * When true, each bind plays an entrance animation on the row content; only the boolean
     * constructor sets it, although the field is public.
     */
    public boolean animateItems;


    public CheckReminderAdapter(BaseReminderActivity activity, ArrayList items, MainActivity mainActivity) {
        this.activity = activity;
        this.mainActivity = mainActivity;
        this.items = items;

    }

    public CheckReminderAdapter(BaseReminderActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;

    }

    public CheckReminderAdapter(BaseReminderActivity activity, ArrayList items, boolean animateItems) {
        this.activity = activity;
        this.items = items;
        this.animateItems = animateItems;
    }

    /**
     * Chooses the unit label from convertTomanToRial.isRialUnit: the rial label when it is true
     * and the toman label otherwise, matching the unit the price is converted to during bind.
     */
    private void setCurrencyUnit(Context context, ViewHolder holder) {

        if (convertTomanToRial.isRialUnit(context)) {
            holder.currencyText.setText("ریال");
        } else {
            holder.currencyText.setText("تومان");
        }
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final ReminderCheckModel item = (ReminderCheckModel) items.get(position);

        CheckReminderMenuBuilder checkReminderMenuBuilder = new CheckReminderMenuBuilder();

        checkReminderMenuBuilder.activity = activity;

        setCurrencyUnit(activity, holder);


        if (items.size() > 0 && animateItems) {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.c);
            holder.contentLayout.startAnimation(animation);
        }

        final Context context = holder.itemView.getContext();


        // An id of -1 marks the placeholder row; any other id is a stored check.
        if (((ReminderCheckModel) items.get(position)).getId() != -1) {
            holder.addCard.setVisibility(View.GONE);
            holder.detailsCard.setVisibility(View.VISIBLE);

            // This takes the first item, not the one being bound, so with items [check A, check
            // B], binding B still sets currentCheck to A.
            ButtonsOutSideTheListController.currentCheck = (ReminderCheckModel) items.get(0);

            // mainActivity is not set by every constructor
            try {
                mainActivity.updateCurrentPassComponent();
            } catch (Exception ignored) {
            }


            // Mode 1 gets one label and the color pair e and c for the icons and status bar; every
            // other mode value gets the other label with d and b.
            if (((ReminderCheckModel) items.get(position)).getMode() == 1) {

                holder.modeText.setText("در وجه");
                holder.firstIcon.setColorFilter(holder.getColorCompat(R.color.e), PorterDuff.Mode.SRC_IN);
                holder.secondIcon.setColorFilter(holder.getColorCompat(R.color.e), PorterDuff.Mode.SRC_IN);

                holder.statusBar.setBackgroundColor(holder.getColorCompat(R.color.c));

            } else {

                holder.modeText.setText("از طرف");

                holder.secondIcon.setColorFilter(holder.getColorCompat(R.color.d), PorterDuff.Mode.SRC_IN);
                holder.firstIcon.setColorFilter(holder.getColorCompat(R.color.d), PorterDuff.Mode.SRC_IN);

                holder.statusBar.setBackgroundColor(holder.getColorCompat(R.color.b));

            }
            holder.dateText.setText(myApp.calendarTool.formatDate(((ReminderCheckModel) items.get(position)).getReachDate(), true, false));

            // The stored price is text. It goes through Validation.convertPersianDigits, then
            // convertTomanToRial.convert for the user's unit, then NumberCama.formatDecimal for
            // display, in that order because each step takes the previous step's output.
            holder.priceText.setText(NumberCama.formatDecimal(convertTomanToRial.convert(context, Validation.convertPersianDigits(((ReminderCheckModel) items.get(position)).getPrice()))));

            holder.ownerNameText.setText(((ReminderCheckModel) items.get(position)).getOwnderName());


            banks_name_logo banks_name_logo = new banks_name_logo();


            // The bank is stored as text. A non-numeric value throws here and is caught, and if no
            // id matches, the bank name and logo stay empty.
            holder.bankNameText.setText("");
            holder.bankLogo.setImageDrawable(null);
            // Clearing first matters because holders are recycled: without it, a row whose bank is
            // not found would keep the bank of the row it showed before.
            try {
                Log.d(CheckReminderAdapter.class.getSimpleName(), "onBindViewHolder: " + Integer.valueOf(((ReminderCheckModel) items.get(position)).getBank()));
                // Every bank is checked and the loop does not stop at a match, so if two entries
                // share an id, the last one wins.
                for (BankModel bank : (ArrayList<BankModel>) banks_name_logo.getBanks()) {
                    if (bank.getBankId() == Integer.valueOf(((ReminderCheckModel) items.get(position)).getBank())) {
                        holder.bankNameText.setText(bank.getName());

                        holder.bankLogo.setImageResource(bank.getBank_drawable());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        } else {
            // For the placeholder row, currentCheck becomes the first item if it is a real check,
            // or null when the list starts with the placeholder; a list holding only the
            // placeholder leaves it null.
            ButtonsOutSideTheListController.currentCheck = ((ReminderCheckModel) items.get(0)).getId() != -1 ? (ReminderCheckModel) items.get(0) : null;
            mainActivity.updateCurrentPassComponent();
            holder.detailsCard.setVisibility(View.GONE);
            holder.addCard.setVisibility(View.VISIBLE);

        }


    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.L4, parent, false);

        return new ViewHolder(view, activity);
    }

    /**
     * Removes only from the backing list, matching by ArrayList.remove(Object) equality, and sends
     * no change notification, so the caller has to notify the adapter.
     */
    public void removeItem(ReminderCheckModel items) {
        this.items.remove(items);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }


    /**
     * Non-static so that its listeners can read the adapter's items and activity at click time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView modeText;

        public TextView ownerNameText;

        public TextView numberText;

        public TextView priceText;

        public TextView currencyText;

        public TextView extraText;

        public TextView dateText;

        public TextView noteText;

        public TextView bankNameText;

        public ImageView bankLogo;

        public ImageView secondIcon;
        public ImageView firstIcon;

        public CardView detailsCard;

        public CardView addCard;

        public ConstraintLayout contentLayout;

        public ConstraintLayout statusBar;


        public ViewHolder(View itemView, BaseReminderActivity reminderActivity) {
            super(itemView);


            bindViews();


            // Listeners are set once per holder and look up the item by getAdapterPosition when
            // clicked, so they follow whichever row the holder currently shows.
            addCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A user who is not logged in and has no reminders is sent to registration;
                    // otherwise the add flow runs only when the tapped row is the placeholder.
                    if (!CheckLogin.isLoggedIn(activity) && CheckLogin.countReminders(activity) == 0) {

                        RegisterBottomSheet.showRegisterSheet(activity);

                    } else {
                        if (((ReminderCheckModel) items.get(getAdapterPosition())).getId() == -1) {
                            reminderActivity.addReminder();
                        }
                    }


                }
            });

            detailsCard.setOnClickListener(view -> {
                // Opens the details sheet for the check in this row, passing both the adapter's
                // activity and the reminder activity given to the holder.
                CheckReminderBottomSheet.openSheet(activity, reminderActivity, (ReminderCheckModel) items.get(getAdapterPosition()), null);
            });
        }

        private View findView(int resId) {
            return itemView.findViewById(resId);
        }

        private void bindViews() {
            modeText = (TextView) findView(R.id.sk);

            ownerNameText = (TextView) findView(R.id.Kj);

            numberText = (TextView) findView(R.id.Qe);

            priceText = (TextView) findView(R.id.Me);

            currencyText = (TextView) findView(R.id.Re);

            extraText = (TextView) findView(R.id.x7);

            dateText = (TextView) findView(R.id.v7);

            noteText = (TextView) findView(R.id.I7);

            bankNameText = (TextView) findView(R.id.Rj);

            bankLogo = (ImageView) findView(R.id.xa);

            secondIcon = (ImageView) findView(R.id.Yk);
            firstIcon = (ImageView) findView(R.id.Xk);

            detailsCard = (CardView) findView(R.id.M);

            addCard = (CardView) findView(R.id.N);

            contentLayout = (ConstraintLayout) findView(R.id.Vf);

            statusBar = (ConstraintLayout) findView(R.id.E4);


        }

        /**
         * Resolves a color resource through the item view's context; the mode tints in
         * onBindViewHolder use it.
         */
        public int getColorCompat(int resId) {
            return ContextCompat.getColor(itemView.getContext(), resId);
        }
    }
}
