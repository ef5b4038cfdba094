package ir.evridex.app.persiandatepicker.api;

/** A day of the Persian (Jalali) calendar as the date picker reads and sets it. */
public interface PersianPickerDate {
    int getPersianYear();

    int getPersianMonth();

    int getPersianDay();

    /** The number of days of this date's month: 31, 30, or 29/30 for Esfand. */
    int getPersianDaysInMonth();

    void setDate(int persianYear, int persianMonth, int persianDay);

    /** Midnight (local time) of this day, in milliseconds. */
    long getTimestamp();
}
