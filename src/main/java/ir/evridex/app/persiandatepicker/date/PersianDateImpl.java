/*
 * Keeps year, month and day as plain fields that setDate stores as given, without range checks;
 * the constructor fills them from JalaliCalendar's today. getTimestamp and the month-12 branch of
 * getPersianDaysInMonth convert through JalaliCalendar.toGregorian, so they work on whatever
 * fields were last set.
 */
package ir.evridex.app.persiandatepicker.date;

import ir.evridex.app.persiandatepicker.api.PersianPickerDate;
import ir.huri.jcal.JalaliCalendar;

/** A Persian date, today unless set; the calendar arithmetic is JalaliCalendar's. */
public class PersianDateImpl implements PersianPickerDate {
    private int year, month, day;

    public PersianDateImpl() {
        JalaliCalendar today = new JalaliCalendar();
        setDate(today.getYear(), today.getMonth(), today.getDay());
    }

    @Override
    public int getPersianYear() {
        return year;
    }

    @Override
    public int getPersianMonth() {
        return month;
    }

    @Override
    public int getPersianDay() {
        return day;
    }

    @Override
    public int getPersianDaysInMonth() {
        if (month <= 6) return 31;
        if (month <= 11) return 30;
        // Month 12 has no fixed length, so it is measured as the gap from its first day to the
        // first day of the next year; a 30-day gap gives 30.
        long first = new JalaliCalendar(year, 12, 1).toGregorian().getTimeInMillis();
        long next = new JalaliCalendar(year + 1, 1, 1).toGregorian().getTimeInMillis();
        // Rounding rather than truncating keeps the count whole when the local clock shifts an
        // hour between the two midnights.
        return (int) Math.round((next - first) / 86400000.0);
    }

    @Override
    public void setDate(int persianYear, int persianMonth, int persianDay) {
        year = persianYear;
        month = persianMonth;
        day = persianDay;
    }

    @Override
    public long getTimestamp() {
        return new JalaliCalendar(year, month, day).toGregorian().getTimeInMillis();
    }
}
