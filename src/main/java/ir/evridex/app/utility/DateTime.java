package ir.evridex.app.utility;

import java.util.Date;
import java.util.Locale;

import ir.huri.jcal.JalaliCalendar;

/**
 * Persian (Jalali) dates of the loan reminders: today's date, "yyyy/MM/dd" strings, month
 * arithmetic and time stamps. Month lengths: 31 days in months 1-6, 30 in 7-11, 29 in 12.
 */
public class DateTime {

    private final JalaliCalendar today = new JalaliCalendar(new Date());

    /** Today as "yyyy/MM/dd". */
    public String getFormattedDate() {
        return getDateString(today.getYear(), today.getMonth(), today.getDay());
    }

    /** This month as "yyyy/MM", the prefix of every date in it. */
    public String getCompactDate() {
        return today.getYear() + "/" + padTwoDigits(today.getMonth());
    }

    public static String padTwoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public static String padTwoDigits(String value) {
        return value != null && value.length() == 1 ? "0" + value : value;
    }

    public static String getDateString(int year, int month, int day) {
        return year + "/" + padTwoDigits(month) + "/" + padTwoDigits(day);
    }

    public static String formatDate(int year, int month, int day) {
        return getDateString(year, month, day);
    }

    /** The month (1-12) of a running month count: 12 gives 12, 13 gives 1. */
    public static int getMonthFromIndex(int index) {
        int month = index % 12;
        return month == 0 ? 12 : month;
    }

    public static int toMonthNumber(int totalMonths) {
        return getMonthFromIndex(totalMonths);
    }

    /** The day, cut to the length of the month: day 31 of month 7 gives 30. */
    public static int getValidDay(int day, int month) {
        int length = month <= 6 ? 31 : month <= 11 ? 30 : 29;
        return Math.min(day, length);
    }

    public static int daysInMonth(int day, int month) {
        return getValidDay(day, month);
    }

    /** Milliseconds at the start of the Persian date, local time. */
    public static long getTimeStamp(int year, int month, int day) {
        return new JalaliCalendar(year, month, day).toGregorian().getTimeInMillis();
    }
}
