// Stand-in for the PersianDate library (saman.zamani.persiandate): an instant seen in the Persian
// (Jalali) calendar, with the members the app calls. The calendar arithmetic is the JalaliCalendar
// stand-in's (ir.huri.jcal).
package saman.zamani.persiandate;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import ir.huri.jcal.JalaliCalendar;

public class PersianDate {
    private final Calendar time = Calendar.getInstance();
    private final JalaliCalendar date;

    /** Now. */
    public PersianDate() {
        this(System.currentTimeMillis());
    }

    public PersianDate(long millis) {
        time.setTimeInMillis(millis);
        date = new JalaliCalendar(new Date(millis));
    }

    public int getShYear() { return date.getYear(); }

    public int getShMonth() { return date.getMonth(); }

    public int getShDay() { return date.getDay(); }

    public int getHour() { return time.get(Calendar.HOUR_OF_DAY); }

    public int getMinute() { return time.get(Calendar.MINUTE); }

    public int getSecond() { return time.get(Calendar.SECOND); }

    /** The number of days in this date's Persian month (31, 30, or 29/30 for Esfand). */
    public int getMonthDays() {
        int y = getShYear(), m = getShMonth();
        GregorianCalendar first = new JalaliCalendar(y, m, 1).toGregorian();
        GregorianCalendar next = m == 12 ? new JalaliCalendar(y + 1, 1, 1).toGregorian()
                : new JalaliCalendar(y, m + 1, 1).toGregorian();
        return (int) Math.round((next.getTimeInMillis() - first.getTimeInMillis()) / 86400000.0);
    }
}
