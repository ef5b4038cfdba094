/*
 * Shows a check-averaging screen in which the user enters check amounts and due dates in the
 * Jalali calendar and sees their price-weighted average number of days from a chosen base date.
 * Each added check becomes a RasGiriModels item in the items list, which the RasGiriAdapter also
 * displays. Any change (adding a check, picking a date, changing the base date, removing an item)
 * calls updateAverage. updateAverage recomputes every item's days and value from baseDate, then
 * the totals, then the average, in that order. Base and check dates are converted to Gregorian
 * Date objects, so day differences come from millisecond arithmetic.
 */
package ir.evridex.app.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alirezaafkar.sundatepicker.DatePicker;
import com.alirezaafkar.sundatepicker.interfaces.DateSetListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.huri.jcal.JalaliCalendar;
import ir.evridex.app.R;
import ir.evridex.app.adapter.RasGiriAdapter;
import ir.evridex.app.model.RasGiriModels;
import ir.evridex.app.persiandatepicker.sadFonction.DatePickerCall;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.NumberTextWatcherForThousand;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.utility.sad24Dialog;
import ir.evridex.app.views.main.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class CheckAverageActivity extends BaseReminderActivity {
    private RecyclerView.Adapter adapter;
    private Button addButton;
    private TextInputEditText amountInput;
    private TextInputLayout amountLayout;
    TextInputEditText dateInput;
    private Button addDateButton;
    Date selectedDate;

    /**
     * Weighted mean of the days left, in whole days: the sum of days times price divided by the
     * sum of prices. It is zero while no check has a price.
     */
    long average;
    TextView averageView;
    private TextView baseDateView;
    private TextView unitLabel;
    /**
     * Display text of the last picked check date, copied into each new item's time field.
     */
    String selectedDateText;
    int selectedDay = 0;
    int selectedMonth = 0;
    int selectedYear = 0;
    /**
     * Gregorian instant that every item's days are measured from; daysBetween subtracts it from
     * each check date.
     */
    private Date baseDate;
    String baseDateText;
    /**
     * Sum of all check prices, rebuilt from zero on every updateAverage call.
     */
    private long totalPrice;
    /**
     * Sum of days times price over all items; the numerator of the average.
     */
    private Long totalValue;
    private TextView totalView;
    private RecyclerView recyclerView;
    /**
     * Raw list holding only RasGiriModels, shared by reference with the adapter, so edits here
     * show in the list after a notify call.
     */
    private ArrayList items = new ArrayList();

    /**
     * Uses the "title" intent extra when it is non-null and non-empty, and otherwise the built-in
     * default; any exception while reading it also falls back to the default.
     */
    private String getScreenTitle() {
        try {
            String title = getIntent().getStringExtra("title");
            return (title == null || title.equals("")) ? "راس گیری چک" : title;
        } catch (Exception e) {
            return "راس گیری چک";
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then ActivityAmination.backTo is called with
        // MainActivity as its target.
        super.onBackPressed();
        ActivityAmination.backTo(this, MainActivity.class);
    }

    /**
     * Returns true only when both the date field and the amount field hold text. An empty date
     * logs and clears the flag; an empty amount logs and returns false at once.
     */
    private boolean hasRequiredValues() {
        boolean hasValues = true;
        if (TextUtils.isEmpty(this.dateInput.getText())) {
            Log.d(CheckAverageActivity.class.getSimpleName(), "all_have_value :" + false);
            hasValues = false;
        }
        if (!TextUtils.isEmpty(this.amountInput.getText())) {
            return hasValues;
        }
        Log.d(CheckAverageActivity.class.getSimpleName(), "all_have_value :" + false);
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before updateCurrencyLabels and the listeners, because all of them
        // dereference the bound fields.
        setContentView(R.layout.m);
        FirebaseAnalytic.sendEvent("CheckAverageActivity_Open", this);
        // The window resizes when the keyboard opens, so the inputs stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);
        Utils.setupToolbar(this, getScreenTitle(), "Back");

        bindViews();
        updateCurrencyLabels();

        dateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current field text, with "-" replaced by "/" and Persian digits turned into
                // English ones, is passed to the picker as its starting value.
                new DatePickerCall(CheckAverageActivity.this)
                        .show(Utils.persianDigitsToEnglish(CheckAverageActivity.this.dateInput.getText().toString().replace("-", "/")), pDate -> {
                                    selectedYear = pDate.getYear();
                                    selectedMonth = pDate.getMonth();
                                    selectedDay = pDate.getDay();

                                    // The picked Jalali day is converted to a Gregorian Date so it
                                    // can be subtracted from baseDate.
                                    JalaliCalendar baseCalendar = new JalaliCalendar(selectedYear, selectedMonth, selectedDay);
                                    baseDateText = baseCalendar.toString();
                                    java.util.Calendar milady = baseCalendar.toGregorian();
                                    selectedDate = milady.getTime();
                                    selectedDateText = baseDateText;
                                    dateInput.setText(selectedDateText);
                                    // Recomputing here refreshes the totals and the list right
                                    // after the date is picked, even before the check is added.
                                    updateAverage();
                                    averageView.setText(average + "");
                                    if (!dateInput.toString().isEmpty())
                                        dateInput.setError(null);
                                }
                        );
            }
        });

        // Format the amount with thousand separators while typing
        amountInput.addTextChangedListener(new NumberTextWatcherForThousand(amountInput));


        // Set the views
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter gets the same items list, so appending to items is enough for it to see new
        // checks.
        adapter = new RasGiriAdapter(this, items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Define BaseDate
        JalaliCalendar baseCalendar = new JalaliCalendar();
        // The base date starts from a JalaliCalendar built with no arguments, until the user picks
        // another through addDateButton.
        baseDateText = baseCalendar.toString();
        baseDateView.setText(baseDateText);
        baseDate = baseCalendar.toGregorian().getTime();
        Log.d(CheckAverageActivity.class.getSimpleName(), "onCreate: " + baseDate);
        Log.d(CheckAverageActivity.class.getSimpleName(), "onCreate: " + baseCalendar.toString());

        // Set listener for edit_amount added into items
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation order: empty amount, then a too-short amount, then an empty date.
                // Only the first failure is flagged.
                if (CheckAverageActivity.this.amountInput.getText().toString().isEmpty()) {
                    CheckAverageActivity.this.amountInput.setError(" خطا! مبلغ چک را وارد نمایید.");
                    return;
                }
                // Rejects amounts of fewer than five characters of field text; for example "999"
                // is refused.
                if (CheckAverageActivity.this.amountInput.getText().toString().length() < 5) {
                    CheckAverageActivity.this.amountInput.setError(" خطا! مبلغ چک را صحیح وارد نمایید.");
                    return;
                }

                if (CheckAverageActivity.this.dateInput.getText().toString().isEmpty()) {
                    CheckAverageActivity.this.dateInput.setError(" خطا! تاریخ چک را وارد نمایید.");
                    return;
                }

                CheckAverageActivity.this.amountInput.setError(null);
                CheckAverageActivity.this.dateInput.setError(null);
                RasGiriModels item = new RasGiriModels();
                // selectedDate is set only by the date picker callback, so a check cannot be added
                // until a date has been picked at least once.
                if (selectedDate == null) return;
                if (!hasRequiredValues()) return;

                // The item keeps both the Gregorian date, for day arithmetic, and the picked
                // display text; its price is the amount with commas removed.
                item.setDate(selectedDate);
                item.setTime(selectedDateText);

                Log.d(CheckAverageActivity.class.getSimpleName(), "edt_value: " + CheckAverageActivity.this.amountInput.getText().toString());
                item.setPrice_comma_serprated(CheckAverageActivity.this.amountInput.getText().toString());

                // NOTE: THE ACTUAL AMOUNT
                item.setPrice(Long.valueOf(NumberTextWatcherForThousand.removeCommas(CheckAverageActivity.this.amountInput.getText().toString())));
                // SETING NUMBER OF DAYS TO BASEDATE
                item.setDays_left(daysBetween(selectedDate, baseDate));
                Log.d(CheckAverageActivity.class.getSimpleName(), "getDays_left: " + item.getDays_left());

                // ADDING ITEM TO ITEMS LIST
                items.add(item);
                // updateAverage recomputes days left for every item, so the value stored for this
                // item just above is refreshed against the current baseDate.
                updateAverage();
                averageView.setText(average + "");

                FirebaseAnalytic.sendEvent("AddCheckIn_CheckAverageActivity_Btn", CheckAverageActivity.this);

            }
        });

        // Changes the base date, which updateAverage then applies to every existing item.
        addDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalytic.sendEvent("AddBaseTime_CheckAverageActivity_Btn", CheckAverageActivity.this);
                showDatePicker();
            }
        });
    }

    private void bindViews() {
        this.addButton = (Button) findViewById(R.id.L5);
        this.recyclerView = (RecyclerView) findViewById(R.id.og);
        this.amountInput = (TextInputEditText) findViewById(R.id.q8);
        this.amountLayout = (TextInputLayout) findViewById(R.id.ol);
        this.dateInput = (TextInputEditText) findViewById(R.id.p8);
        this.addDateButton = (Button) findViewById(R.id.B6);
        this.averageView = (TextView) findViewById(R.id.Qh);
        this.baseDateView = (TextView) findViewById(R.id.Sj);
        this.totalView = (TextView) findViewById(R.id.pk);
        this.unitLabel = (TextView) findViewById(R.id.j7);
    }

    /**
     * The steps must run in this order: values use the fresh days, and the total value uses the
     * fresh values. Example: 1,000,000 due in 10 days and 3,000,000 due in 30 days give a total
     * value of 100,000,000 and a total price of 4,000,000, so the average is 25.
     */
    final void updateAverage() {
        updateDaysLeft();
        updateValues();
        updateTotalValue();
        updateTotalPrice();
        // Guards the division when the list is empty or every price is zero.
        if (this.totalPrice == 0) {
            this.average = 0;
        } else {
            // Long division truncates; a true mean of 25.9 days is shown as 25.
            this.average = this.totalValue / this.totalPrice;
        }
        this.averageView.setText(this.average + "");
        ((RasGiriAdapter) this.adapter).removeItem(new RasGiriModels());
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Recomputes days from baseDate for each item, so a new base date updates every check and not
     * only new ones.
     */
    private void updateDaysLeft() {
        if (this.items.size() != 0) {
            for (int i = 0; i < this.items.size(); i++) {
                ((RasGiriModels) this.items.get(i)).setDays_left(daysBetween(((RasGiriModels) this.items.get(i)).getDate(), this.baseDate));
            }
        }
    }

    /**
     * The stored day count is parsed back to a number and multiplied by the price; checks dated
     * before the base date give negative days and so negative values.
     */
    private void updateValues() {
        if (this.items.size() != 0) {
            for (int i = 0; i < this.items.size(); i++) {
                ((RasGiriModels) this.items.get(i)).setValue(Long.valueOf(((RasGiriModels) this.items.get(i)).getDays_left()) * ((RasGiriModels) this.items.get(i)).getPrice());
            }
        }
    }

    /**
     * Also writes the thousands-formatted total into totalView, so the shown total stays in step
     * with the average.
     */
    private void updateTotalPrice() {
        this.totalPrice = 0;
        if (this.items.size() != 0) {
            for (int i = 0; i < this.items.size(); i++) {
                this.totalPrice += ((RasGiriModels) this.items.get(i)).getPrice();
            }
        }
        this.totalView.setText(NumberTextWatcherForThousand.formatThousands(this.totalPrice + ""));
    }

    /**
     * Starts from zero on each call so repeated recomputes do not accumulate.
     */
    private void updateTotalValue() {
        this.totalValue = Long.valueOf(0);
        if (this.items.size() != 0) {
            for (int i = 0; i < this.items.size(); i++) {
                this.totalValue = Long.valueOf(this.totalValue.longValue() + ((RasGiriModels) this.items.get(i)).getValue());
            }
        }
    }

    /**
     * The callback here sets only the base date fields, leaving selectedDate untouched, then
     * recomputes everything against the new base.
     */
    private void showDatePicker() {
        new DatePicker.Builder().build(new DateSetListener() {
                                       @Override
                                       public void onDateSet(int id, Calendar persianCalendar, int dayOfMonth, int monthOfYear, int year) {
                                           // This local variable hides the baseDate field, so the
                                           // field is written through CheckAverageActivity.this
                                           // below.
                                           JalaliCalendar baseDate = new JalaliCalendar(year, monthOfYear, dayOfMonth);
                                           CheckAverageActivity.this.baseDateText = baseDate.toString();
                                           CheckAverageActivity.this.baseDateView.setText(CheckAverageActivity.this.baseDateText);
                                           CheckAverageActivity.this.baseDate = baseDate.toGregorian().getTime();
                                           CheckAverageActivity.this.updateAverage();
                                           CheckAverageActivity.this.averageView.setText(CheckAverageActivity.this.average + "");
                                       }
                                   }
        ).show(getSupportFragmentManager(), "");
    }

    /**
     * The stored rial-or-toman setting picks the amount hint and the unit label; the rial branch
     * returns early so the toman labels are not applied.
     */
    private void updateCurrencyLabels() {
        if (convertTomanToRial.isRial(this)) {
            this.amountLayout.setHint("ارزش چک به ریال");
            this.unitLabel.setText("ریال");
            return;
        }
        this.unitLabel.setText("تومان");
        this.amountLayout.setHint("ارزش چک به تومان");
    }


    /**
     * Removes the item by equality, refreshes the list and recomputes the average; any exception
     * thrown inside is caught and ignored.
     */
    public void removeItem(RasGiriModels item, int position) {
        try {
            this.items.remove(item);
            this.adapter.notifyDataSetChanged();
            this.adapter.notifyItemRemoved(position);
            updateAverage();
        } catch (Exception e) {
        }
    }

    /**
     * Takes the millisecond difference and converts it to whole days, truncating toward zero. For
     * example, 36 hours gives "1", and a target 1.5 days before the base gives "-1". The result is
     * returned as text.
     */
    public String daysBetween(Date targetDate, Date baseDate) {
        long diff = targetDate.getTime() - baseDate.getTime();
        return "" + TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.a, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Builds a help dialog from a custom layout. It is cancellable by back or by an outside
        // touch, and its own dismiss button also closes it.
        if (id == R.id.C9) {
            final MaterialDialog dialog = sad24Dialog.createBuilder(this)
                    .customView(R.layout.i3, false)
                    .cancelable(true)
                    .canceledOnTouchOutside(true)
                    .build();
            // The transparent window background leaves only the layout's own background visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button dismiss = dialog.getCustomView().findViewById(R.id.O5);
            dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dismiss.setBackground(getResources().getDrawable(R.drawable.O0));

            TextView title = dialog.getCustomView().findViewById(R.id.Y7);
            TextView content = dialog.getCustomView().findViewById(R.id.c8);

            title.setText("\u0631\u0627\u0633 \u06af\u06cc\u0631\u06cc \u0686\u06a9 :" + "\n" +
                    ("\u0631\u0627\u0633 \u06af\u064a\u0631\u064a \u0686\u0643 \u0631\u0648\u0634 \u0645\u062d\u0627\u0633\u0628\u0647 \u0633\u0631\u0631\u0633\u064a\u062f \u0648\u0627\u0642\u0639\u064a \u062a\u0639\u062f\u0627\u062f\u064a \u0686\u0643 \u062f\u0631\u064a\u0627\u0641\u062a\u064a \u0628\u0627 \u0645\u0628\u0627\u0644\u063a \u0645\u062e\u062a\u0644\u0641 \u0648 \u062f\u0631 \u062a\u0627\u0631\u064a\u062e\u0647\u0627\u064a \u0645\u062e\u062a\u0644\u0641 \u0645\u064a \u0628\u0627\u0634\u062f."));
            content.setText("\u062a\u0648\u0636\u06cc\u062d\u0627\u062a");
            dialog.show();
        }
        // For the help item, the superclass result is still returned after the dialog is shown.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected int getStatusBarColor() {
        return Utils.getColorCompat(R.color.z);
    }
}
