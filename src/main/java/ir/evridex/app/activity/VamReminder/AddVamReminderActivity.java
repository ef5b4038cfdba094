/*
 * Collects a loan's details from a form, validates them, and stores the loan with one generated
 * installment row per payment period plus the reminder alarms for those rows. Bottom sheets and a
 * date picker write their choices into activity fields (date parts, spacing, loan model, reminder
 * settings), and saveReminder reads those fields together with the text inputs. saveReminder
 * checks each required input and shows an inline error under every one that fails. It writes only
 * when all checks pass and the user's total installment count stays within 1000. The write order
 * is: insert the loan, queue it for sync, build and store its installments, re-read them for sync
 * and alarms, schedule a notification if a reminder day was chosen, then close the screen.
 */
package ir.evridex.app.activity.VamReminder;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.R;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.database.room.Sync.SyncInstallment;
import ir.evridex.app.database.room.Sync.SyncVam;
import ir.evridex.app.model.VamRemindr.VamInstallmentModel;
import ir.evridex.app.model.VamRemindr.VamReminderModel;
import ir.evridex.app.persiandatepicker.sadFonction.DatePickerCall;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BankControler;
import ir.evridex.app.utility.BottomSheet.AlertBottomSheet;
import ir.evridex.app.utility.BottomSheet.ListBankSelectorBottomSheet;
import ir.evridex.app.utility.BottomSheet.NotificationOrBatteryPermissionBottomSheet;
import ir.evridex.app.utility.BottomSheet.ReminderVamBottomSheet;
import ir.evridex.app.utility.BottomSheet.VamModelBottomSheet;
import ir.evridex.app.utility.BottomSheet.VamSpaceBottomSheet;
import ir.evridex.app.utility.ComponentControler;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.DateTime;
import ir.evridex.app.utility.Loan.Installment;
import ir.evridex.app.utility.Loan.LoanModel;
import ir.evridex.app.utility.NotificationReminder.NotificationAlarm;
import ir.evridex.app.utility.NotificationReminder.NotificationReminder;
import ir.evridex.app.utility.NumberTextWatcherForThousandEdittext;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.utility.convertTomanToRial;

import java.util.ArrayList;

/**
 * Screen state is split between the form views and public fields that pickers and bottom sheets
 * fill in; nothing is persisted until saveReminder succeeds.
 */
public class AddVamReminderActivity extends AppCompatActivity {
    TextView saveButton;
    EditText titleInput, priceInput, installmentCountInput,
            profitInput, paidCountInput, descriptionInput;
    TextView titleError, priceError, installmentError, profitError,
            paymentError, descriptionError;
    TextView bankView, bankError;
    TextView modelView, modelError;
    TextView spaceView, spaceError;
    LinearLayout installmentLayout;
    TextView dateView, dateError;
    TextView reminderView;
    TextView currencyLabel;
    TextView hintView;
    DatePickerCall datePicker;
    /**
     * Must run right after setContentView and before any listener or watcher setup, since every
     * other method dereferences these views; it also binds notificationLayout, which is declared
     * further down.
     */
    private void findViews() {
        saveButton = findViewById(R.id.Z4);
        titleInput = findViewById(R.id.z3);
        currencyLabel = findViewById(R.id.j7);
        priceInput = findViewById(R.id.F2);
        installmentCountInput = findViewById(R.id.P1);
        profitInput = findViewById(R.id.M2);
        paidCountInput = findViewById(R.id.z2);
        descriptionInput = findViewById(R.id.l0);
        titleError = findViewById(R.id.r1);
        priceError = findViewById(R.id.d1);
        installmentError = findViewById(R.id.R0);
        profitError = findViewById(R.id.f1);
        paymentError = findViewById(R.id.a1);
        descriptionError = findViewById(R.id.M0);
        bankView = findViewById(R.id.j);
        bankError = findViewById(R.id.z0);
        modelView = findViewById(R.id.V3);
        modelError = findViewById(R.id.t1);
        spaceView = findViewById(R.id.Q1);
        spaceError = findViewById(R.id.S0);
        installmentLayout = findViewById(R.id.Kb);
        dateView = findViewById(R.id.f0);
        dateError = findViewById(R.id.I0);
        reminderView = findViewById(R.id.U2);
        notificationLayout = findViewById(R.id.Wb);
        hintView = findViewById(R.id.i1);
    }

    /**
     * Each picker writes its result both into a view and into an activity field, because
     * saveReminder reads the spacing, the model and the date parts from the fields rather than
     * parsing the view text back.
     */
    private void setClickListeners() {
        AddVamReminderActivity activity = this;

        bankView.setOnClickListener(v ->
                ListBankSelectorBottomSheet.showBankSelectorWithAll(activity,bankView,null,true));

        modelView.setOnClickListener(v ->
                VamModelBottomSheet.showVamModel(activity, (model,modelId)->applyVamModel(modelId,model)));

        // The spacing sheet hands back a display string and a numeric id; the id becomes
        // installmentDistance, the number of months between consecutive installments in
        // createInstallments.
        spaceView.setOnClickListener(v ->
                VamSpaceBottomSheet.show(activity, (space,spaceId)-> {
                    spaceView.setText(space);
                    installmentDistance = spaceId;
                }));

        // The picker opens on the currently shown date, and its callback stores year, month, day
        // and timestamp separately so that saveReminder can copy them onto the model without
        // re-parsing the date string.
        dateView.setOnClickListener(v -> {
            datePicker = new DatePickerCall(activity);
            datePicker.showDatePicker(dateView.getText().toString(), back -> {
                year = back.getYear();
                month = back.getMonth();
                day = back.getDay();
                timeStamp = back.getTimeStamp();
                dateView.setText(back.getDate());
                dateError.setVisibility(View.GONE);
                dateView.setBackgroundResource(R.drawable.w0);
            });
        });

        // The reminder sheet gets this activity itself; the reminder fields it can change are
        // public, and setReminderTime is the public method that updates them together with the
        // summary text.
        reminderView.setOnClickListener(v -> ReminderVamBottomSheet.showForAddActivity(activity));

        saveButton.setOnClickListener(v -> saveReminder());
    }

    /**
     * Requires the loan to have been inserted already and its ID set on the model, because the
     * rows are tagged with ID and later re-read by vamReminderModel.getID(); calling it before
     * insertVam would attach the installments to no stored loan.
     */
    private void createInstallments(VamReminderModel vamReminderModel, long ID) {
        LoanModel loanModel = Installment.calculateLoan(
                vamReminderModel.getPrice() + "",
                vamReminderModel.getProfit() + "",
                vamReminderModel.getInstallment() + "",
                installmentDistance + ""
        );

        ArrayList<VamInstallmentModel> calenderModels = new ArrayList<>();
        ArrayList<Long> upfrontInstallmentPriceArray = Installment.getInstallmentPrices(
                vamReminderModel.getPrice(),
                vamReminderModel.getProfit(),
                vamReminderModel.getInstallment()
        );

        // The counter is advanced inside the body, not in the header, so that the status and the
        // counter below can use the 1-based position while the date math still uses the 0-based i.
        for (int i = 0; i < vamReminderModel.getInstallment(); ) {
            VamInstallmentModel installmentModel = new VamInstallmentModel();

            // builtInMonth is a running month index counted from the start month. For example, a
            // start month of 10 with a spacing of 1 gives 10, 11 and 12 for i = 0, 1 and 2, and
            // 12/12 adds one year to the third one, which the month-12 adjustment below takes back
            // when the index maps to month 12. getValidDay clamps the start day to the target
            // month's length.
            int builtInMonth = installmentDistance * i + vamReminderModel.getMonth();
            int month = DateTime.getMonthFromIndex(builtInMonth);
            int year = vamReminderModel.getYear() + builtInMonth / 12;
            int day = DateTime.getValidDay(vamReminderModel.getDay(), month);

            // month 12 still belongs to the previous year
            if (month == 12)
                year = (year - 1);

            long timeStamp = DateTime.getTimeStamp(year, month, day);

            // The long ID is narrowed through its string form, so an ID outside the int range
            // would throw NumberFormatException instead of wrapping around.
            installmentModel.setIdVam(Integer.parseInt(ID + ""));
            installmentModel.setTimeStamp(timeStamp);
            installmentModel.setDate(DateTime.getDateString(year, month, day));
            installmentModel.setDateOld(DateTime.getDateString(year, month, day));
            // From here on, i is the 1-based number of this installment, and it is stored as the
            // counter.
            ++i;

            // The first getPayment() installments count as already paid (status 1). With 12
            // installments and a paid count of 3, counters 1 to 3 get status 1 and counters 4 to
            // 12 get status 0; a paid count of 0 leaves every row unpaid.
            if (i <= vamReminderModel.getPayment()) {
                installmentModel.setStatus(1);
            } else {
                installmentModel.setStatus(0);
            }

            installmentModel.setCounter(i);

            // Model 1 gives every installment the same amount from calculateLoan. Model 2 reads a
            // separate amount for each installment from the list, at index i - 1 because i is
            // already 1-based here. Any other model value leaves the price unset.
            if (vamReminderModel.getVamModel() == 1) {
                installmentModel.setPrice(loanModel.getInstallmentPrice());
            } else if (vamReminderModel.getVamModel() == 2) {
                installmentModel.setPrice(upfrontInstallmentPriceArray.get(i - 1));
            }

            calenderModels.add(installmentModel);
        }

        // The whole list is inserted in one call after the loop, so the rows are in the database
        // before the read-back below.
        Constant.roomDatabase.vamDao().insertInstallments(calenderModels);

        new DateTime();
        // The rows are read back instead of reusing calenderModels so that the copies handed to
        // sync and alarm creation come from the database. The limit of 200 matches the largest
        // installment count that saveReminder accepts.
        ArrayList savedInstallments = (ArrayList)
                Constant.roomDatabase.vamDao().getInstallmentsByVamId(vamReminderModel.getID(), 0, 200);

        SyncInstallment syncInstallment = new SyncInstallment(this);
        syncInstallment.markForInsert(savedInstallments);

        // The alarms are derived from the stored installments plus the loan's reminder settings
        // (hour, minute, one-day and two-day flags), so every reminder field has to be set on the
        // model before this runs.
        ArrayList alarmModels = NotificationReminder.createInstallmentReminders(savedInstallments, vamReminderModel);
        Constant.roomDatabase.vamDao().insertAlarms(alarmModels);
    }

    private void setupAnimations() {
        AnimationViews.applyFocusStyle(titleInput);
        AnimationViews.applyFocusStyle(priceInput);
        AnimationViews.applyFocusStyle(installmentCountInput);
        AnimationViews.applyFocusStyle(profitInput);
        AnimationViews.applyFocusStyle(paidCountInput);
        AnimationViews.applyFocusStyle(descriptionInput);
        AnimationViews.attachErrorWatcher(titleInput, false, titleError);
        AnimationViews.attachErrorWatcher(priceInput, false, priceError);
        AnimationViews.attachErrorWatcher(installmentCountInput, false, installmentError);
        AnimationViews.attachErrorWatcher(profitInput, false, profitError);
        AnimationViews.attachErrorWatcher(paidCountInput, false, paymentError);
        AnimationViews.attachErrorWatcher(descriptionInput, false, descriptionError);
    }

    /**
     * Choosing a model resets the spacing to monthly. For model 2 this matters because the layout
     * that would change the spacing is hidden, so an earlier choice can't carry over into the
     * installment dates.
     */
    private void applyVamModel(int modelId, String modelStr) {
        installmentDistance = 1;
        modelView.setText(modelStr);
        vamModel = modelId;
        if (modelId == 1) {
            installmentLayout.setVisibility(View.VISIBLE);
        } else if (modelId == 2) {
            installmentLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Toggles the unit label between the Rial and Toman words, using the same isRial setting that
     * saveReminder uses to interpret the price.
     */
    private void updateCurrencyLabel() {
        if (convertTomanToRial.isRial(this)) {
            currencyLabel.setText("ریال");
        } else {
            currencyLabel.setText("تومان");
        }
    }
    /**
     * Validates every input in turn without stopping at the first failure, so all errors show at
     * once. canBeAdd collects the result, and the loan model is filled only from the inputs that
     * passed.
     */
    private void saveReminder() {
        Constant.roomDatabase = RoomDB.getDatabase(AddVamReminderActivity.this);
        boolean canBeAdd = true;
        VamReminderModel vamReminderModel = new VamReminderModel();
        ArrayList<VamInstallmentModel> calenderModels = new ArrayList<>();
        // The bank id is looked up from the displayed bank name, so the stored id depends on the
        // exact text the bank selector put in the view.
        if (bankView.getText().toString().length() == 0) {
            bankError.setText("بانک نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(bankError, 500);
            bankView.setBackgroundResource(R.drawable.u0);
            canBeAdd = false;
        } else {
            bankError.setVisibility(View.GONE);
            bankView.setBackgroundResource(R.drawable.w0);
            vamReminderModel.setBank(bankView.getText().toString());
            vamReminderModel.setBankId(BankControler.getBankId(bankView.getText().toString()));
        }

        if (modelView.getText().toString().length() == 0) {
            modelError.setText("نوع وام نمی‌تواند خالی باشد.");
            AnimationViews.fadeInViewDown(modelError, 500);
            modelView.setBackgroundResource(R.drawable.u0);
            canBeAdd = false;
        } else {
            modelError.setVisibility(View.GONE);
            modelView.setBackgroundResource(R.drawable.w0);
            vamReminderModel.setVamModel(vamModel);
        }

        if (titleInput.getText().toString().length() == 0) {
            titleError.setText("عنوان نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(titleError, 500);
            titleInput.setBackgroundResource(R.drawable.u0);
            canBeAdd = false;
        } else {
            titleError.setVisibility(View.GONE);
            titleInput.setBackgroundResource(R.drawable.w0);
            vamReminderModel.setTitle(titleInput.getText().toString());
        }

        //check correct price
        if (priceInput.getText().toString().length() == 0) {
            priceError.setText("مبلغ وام نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(priceError, 500);
            priceInput.setBackgroundResource(R.drawable.u0);
            canBeAdd = false;
        } else if (!convertTomanToRial.isRial(this))
        {
            // The length check runs on the formatted text, and the minimum of 100,000 toman
            // written with a separator, "100,000", is 7 characters long.
            if (priceInput.getText().toString().length() < 7){
                priceError.setText("حداقل مبلغ وام 100,000 تومان است.");
                AnimationViews.fadeInViewDown(priceError, 500);
                priceInput.setBackgroundResource(R.drawable.u0);
                canBeAdd = false;

            }else {
                priceError.setVisibility(View.GONE);
                priceInput.setBackgroundResource(R.drawable.w0);
                vamReminderModel.setPrice(Long.parseLong(priceInput.getText().toString().replace(",", "")));
            }
        }
        else {
            // حداقل برای ریال: 1,000,000 ریال
            if (priceInput.getText().toString().length() < 9){
                priceError.setText(convertTomanToRial.convertToRialText(this,
                        "حداقل مبلغ وام 100,000 تومان است."));
                AnimationViews.fadeInViewDown(priceError, 500);
                priceInput.setBackgroundResource(R.drawable.u0);
                canBeAdd = false;

            } else {
                // ● کاما حذف می‌شود
                // ● تقسیم بر 10 → ریال به تومان
                // ریال = تومان × 10 → تومان = ریال ÷ 10
                priceError.setVisibility(View.GONE);
                priceInput.setBackgroundResource(R.drawable.w0);
                // For example, "1,500,000" rial becomes 1500000 after the commas are removed and
                // is stored as 150000 toman; the price is always stored in toman, whatever the
                // display unit.
                long rial = Long.parseLong(priceInput.getText().toString().replace(",", ""));
                vamReminderModel.setPrice(rial / 10);
            }

        }

        //check correct Installment
        if (installmentCountInput.getText().toString().length() == 0) {
            installmentError.setText("تعداد اقساط نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(installmentError, 500);
            installmentCountInput.setBackgroundResource(R.drawable.u0);
            canBeAdd = false;
        } else if (Integer.parseInt(installmentCountInput.getText().toString().replace(",", "")) < 4 && vamModel == 2) {
            installmentError.setText("تعداد اقساط وام قرض الحسنه نمی تواند کمتر از 4 باشد.");
            AnimationViews.fadeInViewDown(installmentError, 500);
            installmentCountInput.setBackgroundResource(R.drawable.u0);
            canBeAdd = false;
        } else if (Integer.parseInt(installmentCountInput.getText().toString().replace(",", "")) > 200) {
            installmentError.setText("تعداد اقساط نمی تواند از 200 بیشتر باشد.");
            AnimationViews.fadeInViewDown(installmentError, 500);
            installmentCountInput.setBackgroundResource(R.drawable.u0);
            canBeAdd = false;
        } else if (!installmentCountInput.getText().toString().equals("")) {
            if (vamModel == 2 && Installment.isInvalidInstallmentCount(
                    Integer.parseInt(installmentCountInput.getText().toString()))) {

                installmentError.setText("وام قرض الحسنه نمی‌تواند " + installmentCountInput.getText().toString() + " قسط باشد.");
                AnimationViews.fadeInViewDown(installmentError, 500);
                installmentCountInput.setBackgroundResource(R.drawable.u0);
                canBeAdd = false;
            } else {
                installmentError.setVisibility(View.GONE);
                installmentCountInput.setBackgroundResource(R.drawable.w0);
                vamReminderModel.setInstallment(Integer.parseInt(installmentCountInput.getText().toString()));
            }

        }

        // For model 1 an empty profit field is accepted and stored as a 0.0 rate; for model 2 an
        // empty field falls through to the rejection two branches below.
        if (profitInput.getText().toString().length() == 0 & vamModel == 1) {
            profitError.setVisibility(View.GONE);
            profitInput.setBackgroundResource(R.drawable.w0);
            vamReminderModel.setProfit(0.0f);

        } else if (profitInput.getText().toString().equals(".")) {
            profitError.setText("سود وام قرض الحسنه حداقل باید یک درصد باشد.");
            AnimationViews.fadeInViewDown(profitError, 500);
            profitInput.setBackgroundResource(R.drawable.u0);
            canBeAdd = false;
        } else if (profitInput.getText().toString().length() < 1 && vamModel == 2) {
            profitError.setText("سود وام قرض الحسنه حداقل باید یک درصد باشد.");
            AnimationViews.fadeInViewDown(profitError, 500);
            profitInput.setBackgroundResource(R.drawable.u0);
            canBeAdd = false;
        } else if (Float.parseFloat(profitInput.getText().toString()) == 0 && vamModel == 2) {
            profitError.setText("سود وام قرض الحسنه حداقل باید یک درصد باشد.");
            AnimationViews.fadeInViewDown(profitError, 500);
            profitInput.setBackgroundResource(R.drawable.u0);
            canBeAdd = false;
        } else if (Float.parseFloat(profitInput.getText().toString()) > 999) {
            profitError.setText("نرخ سود نمی تواند از 999 بیشتر باشد.");
            AnimationViews.fadeInViewDown(profitError, 500);
            profitInput.setBackgroundResource(R.drawable.u0);
            canBeAdd = false;
        } else {
            profitError.setVisibility(View.GONE);
            profitInput.setBackgroundResource(R.drawable.w0);
            vamReminderModel.setProfit(Float.parseFloat(profitInput.getText().toString()));
        }

        //check correct Date
        if (dateView.getText().toString().length() == 0) {
            dateError.setText("تاریخ اولین قسط نمی تواند خالی باشد.");
            AnimationViews.fadeInViewDown(dateError, 500);
            dateView.setBackgroundResource(R.drawable.u0);
            canBeAdd = false;
        } else {
            dateError.setVisibility(View.GONE);
            dateView.setBackgroundResource(R.drawable.w0);
            // The timestamp and the date parts come from the fields that the date picker callback
            // set; if no date was ever picked, the text is empty and this branch is not reached.
            vamReminderModel.setDate(dateView.getText().toString());
            vamReminderModel.setTimeStamp(timeStamp);
            vamReminderModel.setYear(year);
            vamReminderModel.setMonth(month);
            vamReminderModel.setDay(day);
        }

        //check correct Payment
        if (paidCountInput.getText().toString().length() == 0) {
            paymentError.setVisibility(View.GONE);
            paidCountInput.setBackgroundResource(R.drawable.w0);
            vamReminderModel.setPayment(0);
        } else {
            // Paying off exactly the total number of installments is allowed; only a paid count
            // greater than the total is rejected.
            if ((!installmentCountInput.getText().toString().equals(""))) {
                if (Integer.parseInt(installmentCountInput.getText().toString().replace(",", ""))
                        < Integer.parseInt(paidCountInput.getText().toString())) {
                    AnimationViews.fadeInViewDown(paymentError, 500);
                    paymentError.setText("تعداد اقساط پرداختی نمی‌تواند از تعداد کل اقساط بیشتر باشد.");
                    paidCountInput.setBackgroundResource(R.drawable.u0);
                    canBeAdd = false;
                } else {
                    paymentError.setVisibility(View.GONE);
                    paidCountInput.setBackgroundResource(R.drawable.w0);
                    vamReminderModel.setPayment(Integer.parseInt(paidCountInput.getText().toString()));
                }
            } else {
                paymentError.setVisibility(View.GONE);
                paidCountInput.setBackgroundResource(R.drawable.w0);
                vamReminderModel.setPayment(Integer.parseInt(paidCountInput.getText().toString()));
            }

        }
        // The description and reminder settings are copied without checks; the reminder values
        // stay 0 unless setReminderTime changed them.
        vamReminderModel.setDescription(descriptionInput.getText().toString());

        vamReminderModel.setInstallmentDistance(installmentDistance);
        vamReminderModel.setReminderHour(reminderHour);
        vamReminderModel.setReminderMinute(reminderMinute);
        vamReminderModel.setReminderOneDay(reminderOneDay);
        vamReminderModel.setReminderTwoDay(reminderTwoDay);

        // This counts the installments that are already stored for all loans, as the base for the
        // 1000-installment limit.
        long countInstallment = Constant.roomDatabase.vamDao().
                countInstallments();

        if (canBeAdd) {
            // For example, 950 stored installments plus 60 new ones is 1010, which is over 1000,
            // so only the alert is shown and nothing is written.
            if ((countInstallment) + vamReminderModel.getInstallment() > 1000) {
                AlertBottomSheet.showAlertSheet(this,"محدودیت 1000 قسط برای هر کاربر", "شما تعداد "
                        + (countInstallment)
                        + " قسط در سایر وام های خود دارید و با "
                        + vamReminderModel.getInstallment()
                        + " قسط دیگر که در این وام اضافه می کنید از 1000 قسط عبور خواهید کرد .و محدودیت اقساط هر فرد 1000 قسط است.");
            } else {
                FirebaseAnalytic.sendEvent("Btn_Add_AddVamReminderActivity",this);
                // insertVam returns the new row id, which the next line copies onto the model so
                // that createInstallments can query by it.
                long ID = Constant.roomDatabase.vamDao().insertVam(vamReminderModel);

                vamReminderModel.setID(Integer.parseInt(ID + ""));
                SyncVam syncVam = new SyncVam(AddVamReminderActivity.this);
                syncVam.addToSync((int) ID);
                // This runs after the loan row exists and has been queued for sync, so the
                // installments and alarms refer to a stored loan.
                createInstallments(vamReminderModel,ID);

                // The alarm is scheduled only if a one-day or two-day reminder is enabled; with
                // both flags at 0 the alarm rows are still stored but no schedule is started.
                if (vamReminderModel.getReminderOneDay() != 0 || vamReminderModel.getReminderTwoDay() != 0){
                    new NotificationAlarm(this).scheduleAlarm();
                }

                // Leaving goes through onBackPressed so that a successful save uses the same
                // finish-and-transition path as the back button.
                onBackPressed();
            }
        }
    }


    public void setupToolbar() {
        Utils.setupToolbar(this,"افزودن وام","Back");
    }
    /**
     * These are set only by the date picker callback and read in saveReminder; they stay 0 until a
     * date is picked.
     */
    public int year = 0, month = 0, day = 0;
    public long timeStamp = 0;

    /**
     * This is the number of months between installments. The spacing sheet sets it, applyVamModel
     * resets it to 1, and createInstallments multiplies it by the installment index.
     */
    int installmentDistance = 1;
    /**
     * Holds 1 or 2 as chosen in the model sheet, and it decides which profit, installment-count
     * and pricing rules apply. It defaults to 1 before any choice is made.
     */
    int vamModel = 1;
    /**
     * When this is false, onResume hides the notification section instead of offering the
     * permission sheet again.
     */
    public boolean showPermissionDialog = true;
    /**
     * The reminder settings are written by setReminderTime and copied onto the loan model in
     * saveReminder; a value of 1 in a day flag turns that reminder on.
     */
    public int reminderOneDay = 0, reminderTwoDay = 0, reminderHour = 0, reminderMinute = 0;
    /**
     * onResume reads this to avoid opening a second permission sheet while one is still showing;
     * it is public so that other code can keep a reference to the sheet here.
     */
    public Dialog permissionDialog = null;
    /**
     * Stores the chosen reminder settings and rebuilds the summary text. The day parameter is the
     * one-day-before flag and week is the two-days-before flag, and each counts as enabled only
     * when it equals 1.
     */
    public void setReminderTime( int day , int week , int hour , int minute) {

        String ReminderHourStr = "";
        if (hour < 10)
            ReminderHourStr = "0" + hour;
        else
            ReminderHourStr = hour + "";

        String ReminderMinuteStr = "";
        if (minute < 10)
            ReminderMinuteStr = "0" + minute;
        else
            ReminderMinuteStr = minute + "";

        // The raw ints are stored as passed, even values other than 0 or 1, and saveReminder's
        // scheduling check treats any nonzero value as enabled.
        reminderOneDay = day;
        reminderTwoDay = week;
        reminderHour = hour;
        reminderMinute = minute;
        // For example, day=1, week=1, hour=8, minute=5 produces the one-day text, then "and two
        // days before", then "08:05"; with week=1 alone the two-day text has no leading "and".
        String ReminderText = "";
        if (day == 1)
            ReminderText += "یک روز قبل ";
        if (week == 1) {
            if (ReminderText.equals("")) {
                ReminderText += "دو روز قبل ";
            } else {
                ReminderText += "و دو روز قبل ";
            }
        }
        // When neither flag is 1 the summary stays empty, so the view is cleared.
        if (day == 1 || week == 1)
            ReminderText = ReminderText + ReminderHourStr + ":" + ReminderMinuteStr;
        reminderView.setText(ReminderText);

    }
    public LinearLayout notificationLayout;

    /**
     * Finishing first and then starting the transition back to the loan list is the single exit
     * path for the back button, the toolbar's home button and a successful save.
     */
    @Override
    public void onBackPressed() {
        finish();
        ActivityAmination.backToActivity(this, VamReminderActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d);
        UtilsStatusBar.setStatusBarStyle(false,this,getResources().getColor(R.color.z),false);
        findViews();

        // The rial limit allows one more character because a rial amount has one more digit than
        // the same amount in toman.
        if (convertTomanToRial.isRial(this)) {
            ComponentControler.setMaxLength(priceInput, 15);
        } else {
            ComponentControler.setMaxLength(priceInput, 14);
        }
        setupToolbar();
        setClickListeners();
        setupAnimations();
        // These watchers reformat the input with thousands separators, which is why saveReminder
        // removes commas before parsing and why its minimum-price checks count the separators in
        // the length.
        priceInput.addTextChangedListener(new NumberTextWatcherForThousandEdittext(priceInput));
        installmentCountInput.addTextChangedListener(new NumberTextWatcherForThousandEdittext(installmentCountInput));
        // The bank view changes only through the selector sheet, so this watcher clears a stale
        // error once a bank name appears; an empty name leaves the error as it is.
        bankView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!bankView.getText().toString().equals("")) {
                    bankError.setVisibility(View.GONE);
                    bankView.setBackgroundResource(R.drawable.w0);

                }
            }
        });
        // This works like the bank watcher: the loan-model error is hidden as soon as
        // applyVamModel writes a non-empty model name.
        modelView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!modelView.getText().toString().equals("")) {
                    modelError.setVisibility(View.GONE);
                    modelView.setBackgroundResource(R.drawable.w0);

                }
            }
        });

        // Runs last, after the views are bound, so the unit label shows the current currency
        // setting when the screen opens.
        updateCurrencyLabel();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow uses the same exit path as the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // This is checked on every resume, so returning from the system settings re-evaluates the
        // permissions. The sheet is shown again only if none exists yet or the previous one has
        // been dismissed.
        if (!Validation.hasAllPermissions(this)) {
            if(showPermissionDialog){
                if(permissionDialog == null) {
                    NotificationOrBatteryPermissionBottomSheet.showFromVamReminderActivity(this);
                }else if(!permissionDialog.isShowing()){
                    NotificationOrBatteryPermissionBottomSheet.showFromVamReminderActivity(this);
                }
            }else
                notificationLayout.setVisibility(View.GONE);
        }
    }
}
