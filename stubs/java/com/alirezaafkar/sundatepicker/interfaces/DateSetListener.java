// Stand-in for SunDatePicker (com.alirezaafkar.sundatepicker): handed the picked Persian date.
package com.alirezaafkar.sundatepicker.interfaces;

import java.util.Calendar;

public interface DateSetListener {
    /** month is 1 to 12; calendar is the same day in the Gregorian calendar. */
    void onDateSet(int id, Calendar calendar, int day, int month, int year);
}
