/*
 * Shows a bottom sheet that records or undoes the payment of one loan installment. It can be
 * opened from the reminder list, the details screen or another reminder screen, through three
 * static factories that fill package fields before show. onCreateView binds the views, picks the
 * database, loads the reminder by position and, when no installment was passed, looks one up from
 * today's compact date. Submit checks the amount, converts rial input to toman, writes the payment
 * and paid count, then refreshes whichever host opened the sheet. Revert clears the payment and
 * rebuilds the installment's notification reminders.
 */
package ir.evridex.app.utility.BottomSheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.activity.BaseReminderActivity;
import ir.evridex.app.activity.VamReminder.VamReminderActivity;
import ir.evridex.app.activity.VamReminder.VamReminderDetailsActivity;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.database.room.Sync.SyncInstallment;
import ir.evridex.app.database.room.Sync.SyncVam;
import ir.evridex.app.model.ModelViewForItemUpdateInstallment;
import ir.evridex.app.model.VamRemindr.VamInstallmentModel;
import ir.evridex.app.model.VamRemindr.VamReminderModel;
import ir.evridex.app.persiandatepicker.sadFonction.DatePickerCall;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.DateTime;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.NotificationReminder.NotificationReminder;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.NumberTextWatcherForThousandEdittext;
import ir.evridex.app.utility.convertTomanToRial;

import java.util.Objects;

/**
 * The host and data fields are filled by the static factories before the fragment builds its view,
 * and they are read from onCreateView and the click handlers.
 */
public class VamReminderPeymentBottomSheet extends BaseBottomSheet {

    TextView titleText, currencyLabel, cancelButton, errorText, dateText, hintText, submitButton, dismissButton, revertButton;
    EditText amountInput;
    View rootView;

    /**
     * position is passed to getVamReminder as the reminder key and, when no installment is given,
     * to getInstallmentByDate.
     */
    int position;
    AppCompatActivity activity;
    VamReminderActivity reminderActivity;

    ModelViewForItemUpdateInstallment itemView;

    SyncVam syncVam;
    SyncInstallment syncInstallment;

    VamReminderModel reminder;
    VamInstallmentModel installment;
    public int mode = 0;
    BaseReminderActivity baseActivity;

    /**
     * Used when the caller already holds the installment; neither reminderActivity nor
     * detailsActivity is set, so after a payment the refresh goes to baseActivity.onDataChanged.
     */
    public static void showForInstallment(AppCompatActivity act, int position, VamInstallmentModel installment, BaseReminderActivity baseActivity) {
        VamReminderPeymentBottomSheet sheet = new VamReminderPeymentBottomSheet();
        sheet.position = position;
        sheet.installment = installment;
        sheet.activity = act;
        sheet.baseActivity = baseActivity;

        sheet.show(act.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Passes no installment, so onCreateView looks it up with getInstallmentByDate from today's
     * compact date, and a payment refreshes the list through applyFilter.
     */
    public static void showForReminder(VamReminderActivity remi, int position) {
        VamReminderPeymentBottomSheet sheet = new VamReminderPeymentBottomSheet();
        sheet.position = position;
        sheet.reminderActivity = remi;

        sheet.show(remi.getSupportFragmentManager(), "alert bottom sheet");

    }


    VamReminderDetailsActivity detailsActivity = null;
    /**
     * Only this factory sets itemView, the list row that updateItemView and the revert handler
     * redraw in place.
     */
    public static void showForDetails(VamReminderDetailsActivity detail, int position, VamInstallmentModel installment, ModelViewForItemUpdateInstallment itemView) {

        VamReminderPeymentBottomSheet sheet = new VamReminderPeymentBottomSheet();
        sheet.position = position;
        sheet.installment = installment;
        sheet.detailsActivity = detail;
        sheet.itemView = itemView;

        sheet.show(detail.getSupportFragmentManager(), "alert bottom sheet");

    }

    private void setClickListeners() {
        // Cancel and dismiss both just close the dialog without writing anything.
        cancelButton.setOnClickListener(v -> getDialog().cancel());

        dismissButton.setOnClickListener(v -> getDialog().cancel());

        // The picker opens on the date already shown and writes its choice back into dateText,
        // which submit later stores as the payment date.
        dateText.setOnClickListener(v -> {
            DatePickerCall dp = new DatePickerCall(getActivity());
            dp.showDatePicker(dateText.getText().toString(), date -> {
                dateText.setText(date.getDate());
            });
        });

        submitButton.setOnClickListener(v -> {
            // An empty field is rejected first, so the parse below never sees an empty string.
            if (amountInput.getText().toString().length() == 0) {
                errorText.setText("مبلغ قسط نمی تواند خالی باشد");
                AnimationViews.fadeInViewDown(errorText, 500);
                amountInput.setBackgroundResource(R.drawable.u0);
            } else if (amountInput.getText().toString().length() < (convertTomanToRial.isRial(getActivity()) ? 7 : 6)) { // حداقل 10,000
                errorText.setText(convertTomanToRial.convertText(getActivity(), "حداقل مبلغ قسط 10,000 تومان است"));
                AnimationViews.fadeInViewDown(errorText, 500);
                amountInput.setBackgroundResource(R.drawable.u0);
            } else {
                errorText.setVisibility(View.GONE);
                amountInput.setBackgroundResource(R.drawable.w0);

                String selectedDate = dateText.getText().toString();
                // Commas are stripped before parsing, and a rial amount is divided by 10 so the
                // stored price is in toman: 150,000 rial becomes 15000.
                long price = Long.parseLong(amountInput.getText().toString().replace(",", ""));
                if (convertTomanToRial.isRial(getActivity())) {
                    price = price / 10;
                }

                // The payment row is written first, then the paid count is recomputed from
                // countPaidInstallments, then the status is set to 1. The in-memory model is also
                // set to paid, so updateItemView draws the paid style.
                Constant.roomDatabase.getMainDao().updateInstallmentPayment(installment.getID(), selectedDate, price);
                Constant.roomDatabase.getMainDao().updatePaidCount(reminder.getID(), Constant.roomDatabase.getMainDao().countPaidInstallments(reminder.getID()));
                Constant.roomDatabase.getMainDao().updateInstallmentStatus(reminder.getID(), installment.getID(), 1);
                installment.setStatus(1);

                syncVam.markDeleted(reminder.getID());
                syncInstallment.markDeleted(installment.getID());

                // The dialog closes before the refresh. Only the first non-null host among
                // reminderActivity, detailsActivity and baseActivity is refreshed, and the details
                // screen also gets its row redrawn with the new date and price.
                getDialog().cancel();
                if (reminderActivity != null) {
                    reminderActivity.applyFilter(reminderActivity.filterType);
                } else if(detailsActivity != null) {
                    detailsActivity.loadReminder();
                    updateItemView(selectedDate,price);
                } else if(baseActivity != null){
                    baseActivity.onDataChanged();
                }
            }
        });

        // Undoes the payment: clears it, recounts paid installments, restores the date held before
        // payment and rebuilds the installment's notification reminders. The row is redrawn only
        // when the details list passed one (itemView); the list and the home card pass none.
        revertButton.setOnClickListener(v -> {
            Constant.roomDatabase.getMainDao().revertInstallmentPayment(installment.getID());
            Constant.roomDatabase.getMainDao().updatePaidCount(position, Constant.roomDatabase.getMainDao().countPaidInstallments(reminder.getID()));
            installment.setStatus(0);
            // The model goes back to unpaid with its pre-payment date, and that restored date is
            // what the notification builder and the overdue check below read.
            installment.setDate(installment.getDateOld());

            if (itemView != null)
                itemView.Value1.setText(installment.getDateOld());

            Constant.roomDatabase.getMainDao().insertNotificationReminders(NotificationReminder.createSingleInstallmentReminders(installment, reminder));//اگر کاربر برگشت زد حالا باید یادآور قسط هم ساخته شود

            if (itemView != null && installment.getStatus() == 1) {

                itemView.layout.setBackgroundResource(R.drawable.S0);
                itemView.circle.setColorFilter(getActivity().getResources().getColor(R.color.n));
                itemView.image.setText("\ue900");
                itemView.counter.setVisibility(View.GONE);
                itemView.image.setVisibility(View.VISIBLE);

            } else if (itemView != null) {

                // Dates are compared as numbers after the slashes are dropped, so YYYY/MM/DD
                // becomes YYYYMMDD. This orders correctly as long as both dates use the same
                // zero-padded layout. A past date gets the overdue style and icon; today or later
                // shows the counter.
                DateTime dateTime = new DateTime();
                long InstallmentCall = Long.parseLong(installment.getDate().replace("/", ""));
                long Today = Long.parseLong(dateTime.getFormattedDate().replace("/", ""));

                if (InstallmentCall < Today) {

                    itemView.getLayout().setBackgroundResource(R.drawable.K0);
                    itemView.getCircle().setColorFilter(getActivity().getResources().getColor(R.color.k));
                    itemView.getImage().setText("\ue99c");
                    itemView.getCounter().setVisibility(View.GONE);
                    itemView.getImage().setVisibility(View.VISIBLE);

                } else {

                    itemView.getLayout().setBackgroundResource(R.drawable.N0);
                    itemView.getCircle().setColorFilter(getActivity().getResources().getColor(R.color.I));
                    itemView.getCounter().setTextColor(getActivity().getResources().getColor(R.color.s));
                    itemView.getCounter().setVisibility(View.VISIBLE);
                    itemView.getImage().setVisibility(View.GONE);
                }
            }
            // The details screen reloads after the local writes, so it reads the reverted state.
            if(detailsActivity != null){
                detailsActivity.loadReminder();
            }
            syncVam.markDeleted(reminder.getID());
            syncInstallment.markDeleted(installment.getID());
            getDialog().cancel();
        });
    }

    /**
     * Redraws the details row after a payment: first the date and price text, with the price
     * formatted with commas and converted for the currency setting, then the style. The paid style
     * is chosen by status; otherwise the date is compared with today to choose between overdue and
     * upcoming. The new price is stored on the model last.
     */
    private void updateItemView(String selectedDate,long price){
        itemView.Value1.setText(selectedDate);
        itemView.Value2.setText(convertTomanToRial.convertText(getActivity(), NumberCama.formatWithCommas(price) + " تومان"));

        if (installment.getStatus() == 1) {
            itemView.layout.setBackgroundResource(R.drawable.S0);
            itemView.circle.setColorFilter(getActivity().getResources().getColor(R.color.n));
            itemView.image.setText("\ue900");
            itemView.counter.setVisibility(View.GONE);
            itemView.image.setVisibility(View.VISIBLE);
        } else {
            DateTime dateTime = new DateTime();
            long InstallmentCall = Long.parseLong(installment.getDate().replace("/", ""));
            long Today = Long.parseLong(dateTime.getFormattedDate().replace("/", ""));

            if (InstallmentCall < Today) {

                itemView.getLayout().setBackgroundResource(R.drawable.K0);
                itemView.getCircle().setColorFilter(getActivity().getResources().getColor(R.color.k));
                itemView.getImage().setText("\ue99c");
                itemView.getCounter().setVisibility(View.GONE);
                itemView.getImage().setVisibility(View.VISIBLE);
            } else {
                itemView.getLayout().setBackgroundResource(R.drawable.N0);
                itemView.getCircle().setColorFilter(getActivity().getResources().getColor(R.color.C));
                itemView.getCounter().setVisibility(View.VISIBLE);
                itemView.getImage().setVisibility(View.GONE);
            }
        }
        installment.setPrice(price);
    }

    private void animateInput() {
        AnimationViews.applyFocusStyle(amountInput);
        AnimationViews.attachErrorWatcher(amountInput, false, errorText);
    }

    /**
     * The label follows the same isRial setting that sets the minimum length and the divide-by-10
     * on submit.
     */
    private void updateCurrencyLabel() {
        if (convertTomanToRial.isRial(getActivity())) {
            currencyLabel.setText("ریال");
        } else {
            currencyLabel.setText("تومان");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.X2, container, false);

        try {
            Dialog dialog = getDialog();
            Objects.requireNonNull(dialog).getWindow().setBackgroundDrawableResource(R.drawable.d);
            BaseBottomSheet.configureDialog(getDialog(), true, true);
            bindViews();
            syncVam = new SyncVam(getActivity());
            syncInstallment = new SyncInstallment(getActivity());
            amountInput.addTextChangedListener(new NumberTextWatcherForThousandEdittext(amountInput));
            // The database handle comes from the host that is set: the reminder list when there is
            // no details screen, else the details screen when there is no list, else activity.
            if(detailsActivity == null){
                Constant.roomDatabase = RoomDB.getDatabase(reminderActivity);
            }else if(reminderActivity == null){
                Constant.roomDatabase = RoomDB.getDatabase(detailsActivity);
            }else {
                Constant.roomDatabase = RoomDB.getDatabase(activity);
            }
            setClickListeners();
            DateTime dateTime = new DateTime();
            // The reminder is loaded by position here; the click handlers set just above read
            // reminder.getID() only when tapped.
            reminder = Constant.roomDatabase.getMainDao().getVamReminder(position);

            // With no installment passed in, it is fetched using today's compact date with "/00"
            // appended and the reminder position.
            if (installment == null) {
                String CompactDate = dateTime.getCompactDate();
                installment = Constant.roomDatabase.getMainDao().getInstallmentByDate(CompactDate + "/00", position);
            }

            // The stored toman price is shown converted for the current currency setting.
            amountInput.setText(convertTomanToRial.convertPrice(getActivity(), installment.getPrice()) + "");

            // A paid installment shows its paid date, taken from the details row when there is
            // one. An unpaid installment starts with today's date.
            if (installment.getStatus() == 1) {
                dateText.setText(itemView != null ? itemView.Value1.getText().toString() : installment.getDate());
            } else {
                dateText.setText(dateTime.getFormattedDate());
            }

            // Paid installments show the revert button in place of the dismiss button.
            if (installment.getStatus() == 1) {
                revertButton.setVisibility(View.VISIBLE);
                dismissButton.setVisibility(View.GONE);
            } else {
                revertButton.setVisibility(View.GONE);
                dismissButton.setVisibility(View.VISIBLE);
            }

            animateInput();
            updateCurrencyLabel();


        } catch (Exception ex) {
            // Any failure while building the view is reported, and the sheet is dismissed so it
            // does not show partly bound views.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), ex);
            dismiss();
        }
        return rootView;
    }

    private void bindViews() {

        titleText = rootView.findViewById(R.id.z3);
        currencyLabel = rootView.findViewById(R.id.j7);
        cancelButton = rootView.findViewById(R.id.O6);
        amountInput = rootView.findViewById(R.id.F2);
        errorText = rootView.findViewById(R.id.d1);
        dateText = rootView.findViewById(R.id.f0);
        hintText = rootView.findViewById(R.id.I0);
        submitButton = rootView.findViewById(R.id.Z4);
        dismissButton = rootView.findViewById(R.id.l6);
        revertButton = rootView.findViewById(R.id.F7);
    }
}
