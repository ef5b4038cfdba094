package ir.evridex.app.persiandatepicker.sadFonction;

import java.util.Locale;

/**
 * The day picked in DatePickerCall. date is "yyyy/MM/dd" with Latin digits and two-digit month and
 * day, so that dates compare as text or as the number without slashes.
 */
public class ModelDateCallBack {
    public String date;
    private final int year, month, day;
    private final long millis;

    public ModelDateCallBack(int year, int month, int day, long millis) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.millis = millis;
        this.date = String.format(Locale.US, "%d/%02d/%02d", year, month, day);
    }

    public String getDate() {
        return date;
    }

    public String getDisplayDate() {
        return getDate();
    }

    public String getDisplayText() {
        return getDate();
    }

    public String getDateKey() {
        return getDate();
    }

    /** Midnight (local time) of the picked day, in milliseconds. */
    public long getMillis() {
        return millis;
    }

    public long getTimeStamp() {
        return getMillis();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
