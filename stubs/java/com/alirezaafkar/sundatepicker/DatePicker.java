// Stand-in for SunDatePicker (com.alirezaafkar.sundatepicker): a dialog to pick a day of the
// Persian (Jalali) calendar with year, month and day wheels, opening on today; OK hands the date
// to the listener. The calendar arithmetic is the JalaliCalendar stand-in's (ir.huri.jcal).
package com.alirezaafkar.sundatepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.alirezaafkar.sundatepicker.interfaces.DateSetListener;

import ir.huri.jcal.JalaliCalendar;

public class DatePicker extends DialogFragment {
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private DateSetListener listener;
    private int id;
    private int year, month, day;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (year == 0) {
            JalaliCalendar today = new JalaliCalendar();
            year = today.getYear();
            month = today.getMonth();
            day = today.getDay();
        }
        NumberPicker years = picker(year - 100, year + 50, year), months = picker(1, 12, month), days = picker(1, 31, day);
        months.setDisplayedValues(MONTHS);
        NumberPicker.OnValueChangeListener fit = (p, o, n) -> {
            int length = monthLength(years.getValue(), months.getValue());
            days.setMaxValue(length);
        };
        years.setOnValueChangedListener(fit);
        months.setOnValueChangedListener(fit);
        fit.onValueChange(null, 0, 0);
        LinearLayout row = new LinearLayout(requireContext());
        row.addView(days, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(months, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(years, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return new AlertDialog.Builder(requireContext())
                .setView(row)
                .setPositiveButton("تایید", (d, w) -> {
                    year = years.getValue();
                    month = months.getValue();
                    day = days.getValue();
                    if (listener != null)
                        listener.onDateSet(id, new JalaliCalendar(year, month, day).toGregorian(), day, month, year);
                })
                .setNegativeButton("انصراف", null)
                .create();
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker p = new NumberPicker(requireContext());
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(value);
        return p;
    }

    private static int monthLength(int year, int month) {
        if (month <= 6) return 31;
        if (month <= 11) return 30;
        return new JalaliCalendar(year, 12, 30).toGregorian().equals(new JalaliCalendar(year + 1, 1, 1).toGregorian()) ? 29 : 30;
    }

    public static class Builder {
        private int id, year, month, day;

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        /** The date the wheels open on (month 1 to 12). */
        public Builder date(int day, int month, int year) {
            this.day = day;
            this.month = month;
            this.year = year;
            return this;
        }

        public DatePicker build(DateSetListener listener) {
            DatePicker picker = new DatePicker();
            picker.listener = listener;
            picker.id = id;
            picker.year = year;
            picker.month = month;
            picker.day = day;
            return picker;
        }
    }
}
