/*
 * Shows a list of reminder checks on the reminder-history screen, one card row per item: mode
 * label, reach date, price, owner, description, and the bank name and logo. Rows whose item id is
 * -1 hide their card. Each ViewHolder sends the edit icon to the activity's editReminder, the
 * delete icon to a confirmation dialog that calls deleteReminder, and a card tap to a details
 * dialog with close, edit, delete and dial actions. Every click handler reads the item at the
 * holder's current adapter position from the shared items list, so that list must match what the
 * RecyclerView shows; replaceItems changes it in place and then notifies.
 */
package ir.evridex.app.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;

import ir.evridex.app.R;
import ir.evridex.app.activity.ReminderHistoryActivity;
import ir.evridex.app.model.BankModel;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.utility.banks_name_logo;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.utility.sad24Dialog;

import java.util.ArrayList;

public class Reminder_history_adapter extends RecyclerView.Adapter<Reminder_history_adapter.ViewHolder> {
    ReminderHistoryActivity activity;
    /**
     * Raw list whose elements are cast to ReminderCheckModel at each use, so an element of any
     * other type throws ClassCastException when it is bound or clicked. The inner ViewHolder reads
     * this same field when a click happens.
     */
    ArrayList items;

    /**
     * Only the reference is stored, so the caller and this adapter share one list; changes made
     * through either show on screen only after a notify call.
     */
    public Reminder_history_adapter(ReminderHistoryActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the row layout's layout params apply, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        View inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.M4, viewGroup, false);
        // The activity goes to the holder so its click handlers can call back into it.
        return new ViewHolder(inflatedView,activity);
    }




    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        ReminderCheckModel itemModel = ((ReminderCheckModel) items.get(i));
        // An id of -1 marks an item with no check details: its card is hidden and no field is
        // bound. Because the other branch sets VISIBLE again, a recycled holder that was hidden
        // for such an item shows its card once it is bound to a normal item.
        if (((ReminderCheckModel) items.get(i)).getId() == -1)
            viewHolder.detailsCard.setVisibility(View.GONE);
        else {
            viewHolder.detailsCard.setVisibility(View.VISIBLE);
            // Only mode 1 selects the first label; any other value, including 0 or negative,
            // selects the second.
            if (((ReminderCheckModel) items.get(i)).getMode() == 1)
                viewHolder.modeText.setText("در وجه");
            else {
                viewHolder.modeText.setText("از طرف");
            }
            viewHolder.reachDateText.setText(myApp.calendarTool.formatDate(((ReminderCheckModel) items.get(i)).getReachDate(), true, false));
            viewHolder.priceText.setText(((ReminderCheckModel) items.get(i)).getPrice());
            viewHolder.ownerText.setText(((ReminderCheckModel) items.get(i)).getOwnderName());
            // The null check comes first so length() is never called on null; null and empty both
            // show the "  -  " placeholder.
            if (((ReminderCheckModel) items.get(i)).getDescription() != null)
                if (itemModel.getDescription().length() != 0)
                    viewHolder.descriptionText.setText(((ReminderCheckModel) items.get(i)).getDescription());
                else
                    viewHolder.descriptionText.setText("  -  ");
            else
                viewHolder.descriptionText.setText("  -  ");


            // Bank name and logo come from matching the item's bank code against the known bank
            // list. With no match, the name shows "  -  " and the logo is left empty.
            viewHolder.bankNameText.setText("  -  ");
            // Holders are recycled, so the name is reset and any earlier Glide request on the logo
            // is cleared first. Without this a logo or name from a row shown earlier could stay,
            // or a late load could land on this row.
            Glide.with(activity).clear(viewHolder.bankLogoImage);
            banks_name_logo banks_name_logo = new banks_name_logo();
            ArrayList<BankModel> ArrayListS = null;
            // Any exception from getBanks or from converting the item's bank value with
            // Integer.valueOf is caught and logged, which leaves the placeholder name and the
            // cleared logo.
            try {
                ArrayListS = banks_name_logo.getBanks();
                // The loop does not stop at the first match, so if several banks share an id the
                // last one wins. For example, a bank value of 17 shows the name and drawable of
                // the bank whose id is 17.
                for (BankModel model : ArrayListS) {
                    if (model.getBankId() == Integer.valueOf(((ReminderCheckModel) items.get(i)).getBank())) {
                        viewHolder.bankNameText.setText(model.getName());
                        Glide.with(activity).load(model.getBank_drawable()).into(viewHolder.bankLogoImage);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Clears and refills the existing list object instead of swapping the reference, so the
     * holders' click handlers and the caller that supplied the list see the new contents. newItems
     * must be a different list object, because clear() runs before addAll().
     */
    public void replaceItems(ArrayList newItems) {
        items.clear();
        items.addAll(newItems);
        // Rebinds every row, since the change is not described item by item.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (items == null)
            return 0;
        else
            return items.size();
    }

    /**
     * A non-static inner class, so its handlers can read the adapter's items and activity fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView statusLabel;
        public TextView priceText;
        public TextView dateLabel;
        public TextView amountLabel;
        public TextView reachDateText;
        public TextView ownerLabel;
        public TextView ownerText;
        public TextView modeText;
        public TextView descriptionText;
        public TextView bankNameText;
        public ImageView bankLogoImage;
        public CardView detailsCard;
        public ImageView deleteIcon;
        public ImageView editIcon;


        /**
         * Listeners are set once per holder, not on each bind, so they look up the model through
         * getAdapterPosition() when clicked instead of capturing it.
         */
        public ViewHolder(final View itemView, final ReminderHistoryActivity reminderActivity) {
            super(itemView);
            // Must run before the listeners are set, because the view fields are null until it
            // does.
            bindViews();
            editIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes both the model and its current position to the activity.
                    reminderActivity.editReminder(((ReminderCheckModel) items.get(ViewHolder.this.getAdapterPosition())), ViewHolder.this.getAdapterPosition());
                }
            });
            deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The confirmation dialog cannot be dismissed by back or by touching outside
                    // it, so only its two buttons close it.
                    final MaterialDialog alert = sad24Dialog.createBuilder(reminderActivity).customView(R.layout.n3, false).cancelable(false).canceledOnTouchOutside(false).build();
                    // A transparent window background, so only the custom layout's own drawing
                    // shows.
                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView warningImage = (ImageView) alert.getCustomView().findViewById(R.id.b8);
                    Glide.with(reminderActivity).load(reminderActivity.getResources().getDrawable(R.drawable.u2)).into(warningImage);
                    final Button confirmBtn = (Button) alert.getCustomView().findViewById(R.id.H5);
                    final Button cancelBtn = (Button) alert.getCustomView().findViewById(R.id.O5);

                    confirmBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read when the user confirms, not when the dialog
                            // opened. Only the model goes to deleteReminder; this adapter does not
                            // remove it from items.
                            reminderActivity.deleteReminder(((ReminderCheckModel) items.get(ViewHolder.this.getAdapterPosition())));
                            alert.dismiss();
                        }
                    });
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alert.dismiss();

                        }
                    });
                    TextView title = (TextView) alert.getCustomView().findViewById(R.id.Y7);
                    TextView desc = (TextView) alert.getCustomView().findViewById(R.id.c8);
                    // The question goes in the title view and the short label in the description
                    // view.
                    title.setText("توجه!"+" "+"آیا از حذف چک مورد نظر اطمینان دارید؟");
                    desc.setText("حذف چک");
                    confirmBtn.setText("بله");
                    cancelBtn.setText("خیر");

                    alert.show();

                }
            });


            // The details dialog, unlike the delete confirmation, can be closed by back or by
            // touching outside it.
            detailsCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final MaterialDialog alert = sad24Dialog.createBuilder(reminderActivity).customView(R.layout.o3, false).cancelable(true).canceledOnTouchOutside(true).build();
                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView bankName = (TextView) alert.getCustomView().findViewById(R.id.Qj);
                    TextView reachDate = (TextView) alert.getCustomView().findViewById(R.id.Ak);
                    TextView persianDate = (TextView) alert.getCustomView().findViewById(R.id.Bk);
                    TextView price = (TextView) alert.getCustomView().findViewById(R.id.ok);
                    TextView date = (TextView) alert.getCustomView().findViewById(R.id.qk);
                    TextView mode = (TextView) alert.getCustomView().findViewById(R.id.nk);
                    TextView owner = (TextView) alert.getCustomView().findViewById(R.id.mk);
                    TextView ownerLabel = (TextView) alert.getCustomView().findViewById(R.id.ak);
                    TextView descriptionText = (TextView) alert.getCustomView().findViewById(R.id.Zj);
                    TextView descriptionLabel = (TextView) alert.getCustomView().findViewById(R.id.uk);
                    TextView remindingDate = (TextView) alert.getCustomView().findViewById(R.id.tk);
                    TextView remindingDateLabel = (TextView) alert.getCustomView().findViewById(R.id.yk);
                    TextView telphone = (TextView) alert.getCustomView().findViewById(R.id.xk);
                    TextView telphoneLabel = (TextView) alert.getCustomView().findViewById(R.id.wk);
                    TextView serial = (TextView) alert.getCustomView().findViewById(R.id.vk);
                    TextView serialLabel = (TextView) alert.getCustomView().findViewById(R.id.Xj);
                    RelativeLayout editBtn = (RelativeLayout) alert.getCustomView().findViewById(R.id.L5);
                    RelativeLayout deleteBtn = (RelativeLayout) alert.getCustomView().findViewById(R.id.J5);
                    RelativeLayout dialBtn = (RelativeLayout) alert.getCustomView().findViewById(R.id.G5);
                    ImageView bankLogo = (ImageView) alert.getCustomView().findViewById(R.id.ya);


                    ReminderCheckModel model = new ReminderCheckModel();

                    TextView cencelBtn = (TextView) alert.getCustomView().findViewById(R.id.o4);
                    // The model is taken at the position current when the card is tapped; the
                    // button handlers below look the item up again when they are clicked.
                    model = ((ReminderCheckModel) items.get(ViewHolder.this.getAdapterPosition()));
                    banks_name_logo banks_name_logo = new banks_name_logo();
                    ArrayList<BankModel> ArrayListS = null;
                    // Same bank lookup as the row, except that an exception here sets the name to
                    // the placeholder. With no match and no exception, the name keeps the layout's
                    // own text.
                    try {
                        ArrayListS = banks_name_logo.getBanks();
                        for (BankModel models : ArrayListS) {
                            if (models.getBankId() == Integer.valueOf(((ReminderCheckModel) items.get(ViewHolder.this.getAdapterPosition())).getBank())) {
                                bankName.setText(models.getName());
                                Glide.with(activity).load(models.getBank_drawable()).into(bankLogo);

                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        bankName.setText("  -  ");
                    }
                    // Each optional field below follows one rule: null or empty shows "  -  ",
                    // otherwise the value, formatted where a formatter is used.
                    if (model.getReachDate() != null) {
                        if (model.getReachDate().length() != 0)
                            reachDate.setText(myApp.calendarTool.formatDate(model.getReachDate(), true, false));
                        else
                            reachDate.setText("  -  ");
                    } else
                        reachDate.setText("  -  ");


                    if (model.getPrice() != null) {
                        if (model.getPrice().length() != 0)
                            price.setText(model.getPrice());
                        else
                            price.setText("  -  ");
                    } else
                        price.setText("  -  ");


                    if (model.getOwnderName() != null) {
                        if (model.getOwnderName().length() != 0)
                            owner.setText(model.getOwnderName());
                        else
                            owner.setText("  -  ");
                    } else
                        owner.setText("  -  ");

                    // As on the row, only mode 1 gets the first label.
                    if (model.getMode() == 1)
                        mode.setText("در وجه");
                    else
                        mode.setText("از طرف");

                    if (model.getDescription() != null) {
                        if (model.getDescription().length() != 0)
                            descriptionText.setText(model.getDescription());
                        else
                            descriptionText.setText("  -  ");
                    } else
                        descriptionText.setText("  -  ");


                    // The reminding date uses formatPersianDate, unlike the reach date, which goes
                    // through formatDate.
                    if (model.getRemindingDate_persian() != null) {
                        if (model.getRemindingDate_persian().length() != 0)
                            remindingDate.setText(myApp.calendarTool.formatPersianDate(model.getRemindingDate_persian(), false));
                        else
                            remindingDate.setText("  -  ");
                    } else
                        remindingDate.setText("  -  ");


                    if (model.getTelphone() != null) {
                        if (model.getTelphone().length() != 0)
                            telphone.setText(model.getTelphone());
                        else
                            telphone.setText("  -  ");
                    } else
                        telphone.setText("  -  ");

                    if (model.getTelphone() != null) {
                        if (model.getTelphone().length() != 0)
                            telphone.setText(model.getTelphone());
                        else
                            telphone.setText("  -  ");
                    } else
                        telphone.setText("  -  ");


                    if (model.getSerial() != null) {
                        if (model.getSerial().length() != 0)
                            serial.setText(model.getSerial());
                        else
                            serial.setText("  -  ");
                    } else
                        serial.setText("  -  ");


                    // The close control only dismisses the dialog.
                    cencelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alert.dismiss();

                        }
                    });
                    // Edit is called before the dialog is dismissed, with the position current at
                    // click time.
                    editBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            reminderActivity.editReminder(((ReminderCheckModel) items.get(ViewHolder.this.getAdapterPosition())), ViewHolder.this.getAdapterPosition());
                            alert.dismiss();
                        }
                    });
                    // Here deleteReminder is called at once, with no confirmation dialog like the
                    // one behind the row's delete icon.
                    deleteBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            reminderActivity.deleteReminder(((ReminderCheckModel) items.get(ViewHolder.this.getAdapterPosition())));
                            alert.dismiss();
                        }
                    });
                    // The phone number is read again from the list at click time; a null or empty
                    // number shows a toast instead of calling dialNumber. The dialog is dismissed
                    // in either case.
                    dialBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (((ReminderCheckModel) items.get(ViewHolder.this.getAdapterPosition())).getTelphone() != null) {
                                if (((ReminderCheckModel) items.get(ViewHolder.this.getAdapterPosition())).getTelphone().length() != 0) {
                                    reminderActivity.dialNumber(((ReminderCheckModel) items.get(ViewHolder.this.getAdapterPosition())).getTelphone());
                                } else
                                    Toast.makeText(reminderActivity, "تلفن موجود نمی باشد", Toast.LENGTH_SHORT).show();
                            } else
                                Toast.makeText(reminderActivity, "تلفن موجود نمی باشد", Toast.LENGTH_SHORT).show();


                            alert.dismiss();
                        }
                    });
                    alert.show();

                }
            });


        }


        private View findView(int resourceId) {
            return itemView.findViewById(resourceId);
        }

        /**
         * Every id must exist in the row layout with a matching view type, or the cast throws or
         * the field stays null and the constructor's listener setup throws.
         */
        private void bindViews() {
            priceText = (TextView) findView(R.id.Me);
            dateLabel = (TextView) findView(R.id.Re);
            statusLabel = (TextView) findView(R.id.Qe);
            amountLabel = (TextView) findView(R.id.x7);
            reachDateText = (TextView) findView(R.id.v7);
            ownerLabel = (TextView) findView(R.id.I7);
            ownerText = (TextView) findView(R.id.Kj);
            modeText = (TextView) findView(R.id.sk);
            descriptionText = (TextView) findView(R.id.G7);
            bankNameText = (TextView) findView(R.id.Rj);
            bankLogoImage = (ImageView) findView(R.id.xa);
            deleteIcon = (ImageView) findView(R.id.za);
            editIcon = (ImageView) findView(R.id.Aa);
            detailsCard = (CardView) findView(R.id.M);

        }


    }
}
