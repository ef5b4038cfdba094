package ir.evridex.app.utility;

import java.util.Date;

import ir.huri.jcal.JalaliCalendar;

/**
 * Persian dates for display: today's date, and stored dates ("1403/05/09", "1403-05-09", with
 * an optional " HH:mm" time) written as "1403/05/09", with Persian digits, or with the month's
 * name ("9 مرداد 1403").
 */
public class CalendarTool {

    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    private static JalaliCalendar today() {
        return new JalaliCalendar(new Date());
    }

    public int getIranianYear() {
        return today().getYear();
    }

    /** Today as "yyyy/MM/dd". */
    public String getCurrentDate() {
        JalaliCalendar t = today();
        return DateTime.getDateString(t.getYear(), t.getMonth(), t.getDay());
    }

    public String currentDate() { return getCurrentDate(); }
    public String getTodayDate() { return getCurrentDate(); }

    /** Today's date, after a prefix (used in file names; "/" is not allowed there, so "-"). */
    public String getTodayDate(String prefix) {
        return prefix + getCurrentDate().replace("/", "-");
    }

    public String getDateString(String prefix) { return getTodayDate(prefix); }

    /**
     * A stored date in "yyyy/MM/dd" form, with Persian digits when persianDigits is set, and as
     * "day month-name year" when monthName is set. Text that is no date comes back as it is.
     */
    public String formatDate(String date, boolean persianDigits, boolean monthName) {
        if (date == null) return "";
        String[] parts = Utils.persianDigitsToEnglish(date.trim()).split("[ T]")[0].split("[/-]");
        String out = date;
        try {
            int y = Integer.parseInt(parts[0]), m = Integer.parseInt(parts[1]), d = Integer.parseInt(parts[2]);
            out = monthName ? d + " " + MONTHS[m - 1] + " " + y : DateTime.getDateString(y, m, d);
        } catch (Exception ignored) {
        }
        return persianDigits ? Utils.toPersianDigits(out) : out;
    }

    public String convertDate(String date, boolean persianDigits, boolean monthName) {
        return formatDate(date, persianDigits, monthName);
    }

    public String formatTimestamp(String date, boolean persianDigits, boolean monthName) {
        return formatDate(date, persianDigits, monthName);
    }

    /** A stored date with its time ("1403-05-09 08:30"): the date, then the time, "ساعت" between. */
    public String formatDateTime(String dateTime, boolean persianDigits) {
        if (dateTime == null) return "";
        String[] parts = dateTime.trim().split(" ");
        String out = formatDate(parts[0], false, false)
                + (parts.length > 1 ? " ساعت " + formatHour(parts[1], false) : "");
        return persianDigits ? Utils.toPersianDigits(out) : out;
    }

    public String formatPersianDate(String dateTime, boolean persianDigits) {
        return formatDateTime(dateTime, persianDigits);
    }

    /** "9:5" gives "09:05". */
    public String formatHour(String hour, boolean persianDigits) {
        if (hour == null) return "";
        String[] parts = hour.trim().split(":");
        String out = hour;
        if (parts.length >= 2) out = DateTime.padTwoDigits(parts[0]) + ":" + DateTime.padTwoDigits(parts[1]);
        return persianDigits ? Utils.toPersianDigits(out) : out;
    }
}
