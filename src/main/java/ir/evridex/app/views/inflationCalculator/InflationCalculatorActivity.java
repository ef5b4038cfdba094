/*
 * Inflation calculator screen. The user enters an amount and picks a receive date and a pay date,
 * each held as a "yyyy/MM" string. The calculate button validates the three inputs, passes the
 * years, zero-based months and comma-free amount to InflationCalculator, and shows the result in a
 * bottom sheet, or an alert when the result is "0". Date pickers are bounded by the first and last
 * years stored in the Room database, and each picker is further limited by the other field's
 * chosen year. onCreate must create the binding first, because every helper reads it.
 */
package ir.evridex.app.views.inflationCalculator;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.CalculationResultModel;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.databinding.ActivityInflationCalculatorBinding;
import ir.evridex.app.persiandatepicker.api.PersianPickerDate;
import ir.evridex.app.persiandatepicker.date.PersianDateImpl;
import ir.evridex.app.persiandatepicker.sadFonction.DatePickerCall;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.AlertBottomInfoSheet;
import ir.evridex.app.utility.BottomSheet.CalculationResult.CalculationResultBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.DateTime;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.NumberTextWatcherForThousandEdittext;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.views.inflationCalculator.data.InflationCalculator;

import java.util.ArrayList;

public class InflationCalculatorActivity extends AppCompatActivity {

    /**
     * Toolbar title and help sheet title, read from the "Text" extra. helpText below is the help
     * body, read from the "Help" extra.
     */
    String text;
    String helpText;
    ActivityInflationCalculatorBinding binding;

    /**
     * Gives the picker a full starting date. A filled field "1399/05" becomes "1399/05/01", and an
     * empty field with year 1400 becomes "1400/01/01".
     */
    private String buildDateString(int year, String textViewValue) {
        return Utils.isNotEmpty(textViewValue) ? textViewValue + "/01" : year + "/01/01";
    }

    /**
     * Sets up click listeners for the help icon, both date fields and the calculate button.
     */
    private void setupClickListeners() {
        final InflationCalculatorActivity activity = this;

        binding.seventhTextView.setOnClickListener(view -> {
            FirebaseAnalytic.sendEvent("Btn_Help_InflationCalculatorActivity", activity);
            AlertBottomInfoSheet.showInfoSheet(activity, text, helpText);
        });

        // Receive-date picker. Its upper year bound is the pay date's year if one is set,
        // otherwise the database's last year. The lower bound is the database's first year.
        binding.firstTextView.setOnClickListener(view -> {
            Constant.roomDatabase = RoomDB.getDatabase(activity);
            final int mMin = getYearValue(binding.secondTextView.getText().toString(), "", false);
            final int mMax = getYearValue(binding.secondTextView.getText().toString(), "", true);
            PersianPickerDate persianPickerDate = new PersianDateImpl();
            // getCurrentDate also adds one to getLastMonthOfYear, and the same one is added here
            // for the month limit of the current Persian year.
            final int countMonth = Constant.roomDatabase.getMainDao().getLastMonthOfYear(persianPickerDate.getPersianYear());
            final String currentDate = getCurrentDate();
            new DatePickerCall(
                    activity, false, true,
                    currentDate, mMin, mMax, false,
                    persianPickerDate.getPersianYear(), countMonth + 1
            ).show(buildDateString(mMax, binding.firstTextView.getText().toString()), data ->
                    updateDateField(false, data.getYear() + "/" + DateTime.padTwoDigits(data.getMonth()))
            );
        });

        // Pay-date picker. Its lower year bound is the receive date's year if set, otherwise the
        // database's first year.
        binding.secondTextView.setOnClickListener(view -> {
            Constant.roomDatabase = RoomDB.getDatabase(activity);
            final int mMin = getYearValue("", binding.firstTextView.getText().toString(), false);
            final int mMax = getYearValue("", binding.firstTextView.getText().toString(), true);
            PersianPickerDate persianPickerDate = new PersianDateImpl();
            final int countMonth = Constant.roomDatabase.getMainDao().getLastMonthOfYear(persianPickerDate.getPersianYear());
            final String currentDate = getCurrentDate();
            new DatePickerCall(
                    activity, false, true,
                    currentDate, mMin, mMax, false,
                    persianPickerDate.getPersianYear(), countMonth + 1
            ).show(buildDateString(mMax, binding.secondTextView.getText().toString()), data ->
                    updateDateField(true, data.getYear() + "/" + DateTime.padTwoDigits(data.getMonth()))
            );
        });

        // All three checks run even after one fails, so every empty field shows its error at the
        // same time.
        binding.sixthTextView.setOnClickListener(view -> {
            boolean status = true;

            if (binding.inputEditText.getText().toString().equals("")) {
                binding.fifthTextView.setText("مبلغ نمیتواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.fifthTextView, 500);
                binding.inputEditText.setBackgroundResource(R.drawable.bg_edittext_error);
                status = false;
            }
            if (binding.firstTextView.getText().toString().equals("")) {
                binding.thirdTextView.setText("تاریخ دریافت نمیتواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.thirdTextView, 500);
                binding.firstTextView.setBackgroundResource(R.drawable.bg_edittext_error);
                status = false;
            }
            if (binding.secondTextView.getText().toString().equals("")) {
                binding.fourthTextView.setText("تاریخ پرداخت نمیتواند خالی باشد.");
                AnimationViews.fadeInViewDown(binding.fourthTextView, 500);
                binding.secondTextView.setBackgroundResource(R.drawable.bg_edittext_error);
                status = false;
            }

            // Each date splits into year and month, and one is subtracted from the month. For
            // example, "1400/07" is passed as 1400 and 6. Thousand separators are stripped, so
            // "1,000,000" becomes "1000000".
            if (status) {

                InflationCalculator inflationCalculator = new InflationCalculator(activity);
                binding.firstTextView.getText().toString().split("/");
                String[] firstDateParts = binding.firstTextView.getText().toString().split("/");
                String[] secondDateParts = binding.secondTextView.getText().toString().split("/");
                String adjustedPrice = inflationCalculator.calculateAdjustedPrice(
                        Integer.parseInt(firstDateParts[0]), Integer.parseInt(firstDateParts[1]) - 1,
                        Integer.parseInt(secondDateParts[0]), Integer.parseInt(secondDateParts[1]) - 1,
                        binding.inputEditText.getText().toString().replace(",", "")
                );
                FirebaseAnalytic.sendEvent("Btn_InflationCalculator", activity);

                // The calculator's "0" result is treated as having no data for the chosen range.
                if (adjustedPrice.equals("0")) {
                    Alert.showAlert(activity, "در بازه انتخابی اطلاعاتی وجود ندارد.");
                } else {
                    CalculationResultBottomSheet.showResult(
                            activity, buildResultList(adjustedPrice), "قابل پرداخت", NumberCama.formatDecimal(adjustedPrice)
                    );
                }
            }
        });

    }

    /**
     * Validates and sets a chosen date on the start or end text field.
     */
    private void updateDateField(boolean isEndDate, String selectedDate) {
        // Dates are compared as integers after removing "/". For example, "1400/07" becomes
        // 140007, and the two-digit month keeps numeric order equal to date order. Equal dates are
        // accepted. A date in the wrong order shows a toast and leaves the field unchanged. If the
        // other field is empty, the date is set without a check.
        if (isEndDate) {
            if (!Utils.isNotEmpty(binding.firstTextView.getText().toString())) {
                binding.secondTextView.setText(selectedDate);
            } else {
                int endDateRaw = Integer.parseInt(selectedDate.replace("/", ""));
                int startDateRaw = Integer.parseInt(
                        binding.firstTextView.getText().toString().replace("/", "")
                );
                if (endDateRaw >= startDateRaw) {
                    binding.secondTextView.setText(selectedDate);
                } else {
                    Toast.makeText(this,
                            "تاریخ پرداخت نمیتواند از تاریخ دریافت کوچکتر باشد",
                            Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            if (!Utils.isNotEmpty(binding.secondTextView.getText().toString())) {
                binding.firstTextView.setText(selectedDate);
            } else {
                int startDateRaw = Integer.parseInt(selectedDate.replace("/", ""));
                int endDateRaw = Integer.parseInt(
                        binding.secondTextView.getText().toString().replace("/", "")
                );
                if (startDateRaw <= endDateRaw) {
                    binding.firstTextView.setText(selectedDate);
                } else {
                    Toast.makeText(this,
                            "تاریخ دریافت نمیتواند از تاریخ پرداخت بزرگتر باشد",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Each field's error watcher, which ties it to its error TextView, and its clear button are
     * attached 20 ms later through a Handler on the current thread's looper.
     */
    private void animateViews() {
        final InflationCalculatorActivity activity = this;
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(activity.binding.secondTextView, true, activity.binding.fourthTextView);
            AnimationViews.setupTextViewClearButton(activity.binding.secondTextView);
        }, 20);
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(activity.binding.firstTextView, true, activity.binding.thirdTextView);
            AnimationViews.setupTextViewClearButton(activity.binding.firstTextView);
        }, 20);
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(activity.binding.inputEditText, false, activity.binding.fifthTextView);
            AnimationViews.setupClearButton(activity.binding.inputEditText);
            AnimationViews.applyFocusStyle(activity.binding.inputEditText);
        }, 20);
    }

    /**
     * The leading space lets the unit be appended directly after a number or shown on its own.
     */
    private String getCurrencyUnit() {
        return convertTomanToRial.isRial(this) ? " ریال" : " تومان";
    }

    /**
     * With help text present, the sheet opens automatically only while the preference key is
     * missing, and the key is saved before showing. So it appears once until preferences are
     * cleared. Without help text, the help icon is hidden.
     */
    private void showHelpIfNeeded() {
        if (Utils.isNotEmpty(helpText)) {
            String helpKey = "Help_InflationCalculatorActivity";
            if (SharedPreferencesUtil.readStringSetting(this, helpKey) == null) {
                SharedPreferencesUtil.saveString(this, helpKey, "true");
                AlertBottomInfoSheet.showInfoSheet(this, text, helpText);
            }
        } else {
            binding.seventhTextView.setVisibility(View.GONE);
        }
    }

    public void readIntentExtras() {
        helpText = getIntent().getStringExtra("Help");
        text = getIntent().getStringExtra("Text");
        // Also sets the toolbar title from text, which onCreate sets again afterwards.
        Utils.setupToolbar(this, text, "Back");
    }

    /**
     * Returns the latest stored year and its last month plus one as "yyyy/MM". For example, 1402
     * with 5 gives "1402/06". Any exception yields an empty string.
     */
    public String getCurrentDate() {
        Constant.roomDatabase = RoomDB.getDatabase(this);
        String formattedDate = "";
        try {
            int year = Constant.roomDatabase.getMainDao().getLastYear();
            int month = Constant.roomDatabase.getMainDao().getLastMonthOfYear(year) + 1;
            formattedDate = year + "/" + DateTime.padTwoDigits(month);
        } catch (Exception ignored) {
        }
        return formattedDate;
    }

    /**
     * With both strings empty, it returns the database bounds. A non-empty maxStr supplies the
     * maximum from its first four characters, for example "1399/04" gives 1399, while the minimum
     * stays the first year. A non-empty minStr supplies the minimum the same way. Parse failures
     * fall back to the database bounds, but the two year queries run outside the try, so their
     * exceptions propagate.
     */
    public int getYearValue(String maxStr, String minStr, boolean isMax) {
        Constant.roomDatabase = RoomDB.getDatabase(this);
        final int firstYear = Constant.roomDatabase.getMainDao().getFirstYear();
        final int lastYear = Constant.roomDatabase.getMainDao().getLastYear();
        try {
            if (!Utils.isNotEmpty(maxStr) && !Utils.isNotEmpty(minStr)) {
                return isMax ? lastYear : firstYear;
            } else if (Utils.isNotEmpty(maxStr)) {
                return isMax ? Integer.parseInt(maxStr.substring(0, 4)) : firstYear;
            } else if (Utils.isNotEmpty(minStr)) {
                return isMax ? lastYear : Integer.parseInt(minStr.substring(0, 4));
            }
        } catch (Exception e) {
            return isMax ? lastYear : firstYear;
        }
        return isMax ? lastYear : firstYear;
    }

    /**
     * Four rows: the received amount with unit, the receive date, the pay date, and the formatted
     * adjusted amount with unit. Each row has an empty third field.
     */
    ArrayList buildResultList(String adjustedValue) {
        ArrayList<CalculationResultModel> list = new ArrayList<>();
        list.add(new CalculationResultModel("مبلغ دریافت شده",
                binding.inputEditText.getText().toString() + getCurrencyUnit(), ""));
        list.add(new CalculationResultModel("تاریخ دریافت",
                binding.firstTextView.getText().toString(), ""));
        list.add(new CalculationResultModel("تاریخ پرداخت",
                binding.secondTextView.getText().toString(), ""));
        list.add(new CalculationResultModel("قابل پرداخت",
                NumberCama.formatDecimal(adjustedValue) + getCurrencyUnit(), ""));
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before anything else, because every helper and listener reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inflation_calculator);
        EditText inputEditText = binding.inputEditText;
        // apply thousand separator formatting
        final NumberTextWatcherForThousandEdittext editTextWatcher = new NumberTextWatcherForThousandEdittext(inputEditText);
        inputEditText.addTextChangedListener(editTextWatcher);
        animateViews();
        // Must run before showHelpIfNeeded, which reads helpText immediately, and before the help
        // icon's click listener uses text and helpText.
        readIntentExtras();
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.status_bar), false);
        Utils.setupToolbar(this, text, "Back");
        // Shows the current currency unit beside the amount field.
        binding.eighthTextView.setText(getCurrencyUnit());
        setupClickListeners();
        showHelpIfNeeded();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves the same as the back button.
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
}
