/*
 * Builds the three PersianNumberPicker wheels fresh on each show call and keeps them in fields.
 * setDate, updateMonths and updateDays therefore act on the wheels of the most recently shown
 * dialog. Changes flow downward: a year change recomputes the month range and then the day range,
 * and a month change recomputes the day range. The OK button reads the wheels into a new
 * PersianDateImpl and passes it to the listener. The cancel button only closes the dialog.
 */
package ir.evridex.app.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Arrays;

import ir.evridex.app.R;
import ir.evridex.app.persiandatepicker.api.PersianPickerDate;
import ir.evridex.app.persiandatepicker.date.PersianDateImpl;
import ir.evridex.app.persiandatepicker.view.PersianNumberPicker;

/**
 * A dialog of three wheels (year, month, day) that picks a Persian date between minYear and
 * maxYear. In limitYear only the months up to limitMonth can be picked; without the day wheel the
 * first of the month is picked. The today link moves the wheels to today.
 */
public class PersianDatePickerDialog {

    /** The typeface of the wheels' labels; the default font while null. */
    public static Typeface typeface;

    /**
     * Called once per OK press with the date read from the wheels.
     */
    public interface Listener {
        void onDateSelected(PersianPickerDate date);
    }

    static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    private final Context context;
    private final int minYear, maxYear, limitYear, limitMonth;
    private final boolean showDay, showToday;
    private PersianNumberPicker yearPicker, monthPicker, dayPicker;

    public PersianDatePickerDialog(Context context, int minYear, int maxYear, boolean showDay, boolean showToday, int limitYear, int limitMonth) {
        this.context = context;
        this.minYear = minYear;
        // A maxYear below minYear is raised to minYear, so the year wheel keeps at least one
        // value; for example, 1400 and 1390 give the single year 1400.
        this.maxYear = Math.max(minYear, maxYear);
        this.showDay = showDay;
        this.showToday = showToday;
        this.limitYear = limitYear;
        // Clamped to 1..12, so 0 becomes 1 and 15 becomes 12, and Arrays.copyOf in updateMonths
        // always gets a length within the twelve names.
        this.limitMonth = Math.max(1, Math.min(12, limitMonth));
    }

    public AlertDialog show(PersianPickerDate initDate, Listener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.persian_date_picker, null);
        yearPicker = view.findViewById(R.id.pdp_year);
        monthPicker = view.findViewById(R.id.pdp_month);
        dayPicker = view.findViewById(R.id.pdp_day);
        View todayButton = view.findViewById(R.id.pdp_today);

        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        monthPicker.setMinValue(1);
        dayPicker.setMinValue(1);
        yearPicker.setWrapSelectorWheel(false);
        dayPicker.setVisibility(showDay ? View.VISIBLE : View.GONE);
        // Runs before the change listeners are attached; the first fill relies on setDate's own
        // calls to updateMonths and updateDays.
        setDate(initDate);

        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateMonths();
            updateDays();
        });
        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        todayButton.setVisibility(showToday ? View.VISIBLE : View.GONE);
        todayButton.setOnClickListener(v -> setDate(new PersianDateImpl()));

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(R.string.pdp_ok, (d, which) -> {
                    PersianPickerDate picked = new PersianDateImpl();
                    // Without the day wheel the day is forced to 1, whatever value dayPicker still
                    // holds.
                    picked.setDate(yearPicker.getValue(), monthPicker.getValue(), showDay ? dayPicker.getValue() : 1);
                    listener.onDateSelected(picked);
                })
                .setNegativeButton(R.string.pdp_cancel, null)
                .create();
        dialog.show();
        return dialog;
    }

    /** Moves the wheels to the given date, brought into the range the dialog allows. */
    private void setDate(PersianPickerDate date) {
        // Each range is set before its value is clamped: year, then month range, then month, then
        // day range, then day. For example, day 31 asked for month 7, which has 30 days, lands on
        // 30.
        yearPicker.setValue(clamp(date.getPersianYear(), yearPicker));
        updateMonths();
        monthPicker.setValue(clamp(date.getPersianMonth(), monthPicker));
        updateDays();
        dayPicker.setValue(clamp(date.getPersianDay(), dayPicker));
    }

    private static int clamp(int value, PersianNumberPicker picker) {
        // Keeps value within the wheel's current range; with a range of 1 to 12, 0 gives 1 and 13
        // gives 12.
        return Math.max(picker.getMinValue(), Math.min(picker.getMaxValue(), value));
    }

    private void updateMonths() {
        // Only limitYear is shortened. With limitYear 1402 and limitMonth 6, 1402 offers months 1
        // to 6 and any other year offers 1 to 12.
        int last = yearPicker.getValue() == limitYear ? limitMonth : 12;
        // The old name array is removed before the maximum changes, so a shorter array is never
        // paired with a larger range.
        monthPicker.setDisplayedValues(null);
        monthPicker.setMaxValue(last);
        // The first last names label the values 1 to last in order.
        monthPicker.setDisplayedValues(Arrays.copyOf(MONTH_NAMES, last));
    }

    private void updateDays() {
        // A date on day 1 of the chosen year and month supplies the month's day count, which
        // becomes the day wheel's maximum.
        PersianPickerDate month = new PersianDateImpl();
        month.setDate(yearPicker.getValue(), monthPicker.getValue(), 1);
        dayPicker.setMaxValue(month.getPersianDaysInMonth());
    }
}
