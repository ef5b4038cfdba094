/*
 * Checks DateTime, DateConverter and CalendarTool against JalaliCalendar and GregorianCalendar:
 * Persian dates to timestamps, today's formatted date, month index wrapping, clamping of days and
 * formatting for display.
 */
package ir.evridex.app.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;

import ir.huri.jcal.JalaliCalendar;

/** Persian dates of the loan reminders and the cheque lists. */
@RunWith(RobolectricTestRunner.class)
public class DateRulesTest {

    @Test
    public void persianDateToGregorian() {
        Calendar nowruz = Calendar.getInstance();
        nowruz.setTimeInMillis(DateTime.getTimeStamp(1403, 1, 1));
        // 1 Farvardin 1403 must map to local midnight of 20 March 2024.
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 20).getTimeInMillis(), nowruz.getTimeInMillis());
        JalaliCalendar today = new JalaliCalendar();
        assertEquals(DateTime.getDateString(today.getYear(), today.getMonth(), today.getDay()), new DateTime().getFormattedDate());
        // The compact date is the first seven characters of the formatted date, the year and month
        // with a slash, such as 1403/02.
        assertEquals(new DateTime().getFormattedDate().substring(0, 7), new DateTime().getCompactDate());
        assertEquals(today.getMonth(), new DateConverter().getCurrentPart("m"));
    }

    @Test
    public void monthArithmetic() {
        assertEquals(12, DateTime.getMonthFromIndex(12));
        // Index 13 wraps to month 1, while 12 stays 12.
        assertEquals(1, DateTime.getMonthFromIndex(13));
        // Day 31 becomes 30 in month 7, daysInMonth gives 29 for month 12, and month 6 keeps 31.
        assertEquals(30, DateTime.getValidDay(31, 7));
        assertEquals(29, DateTime.daysInMonth(31, 12));
        assertEquals(31, DateTime.getValidDay(31, 6));
        assertEquals("1403/02/05", DateTime.formatDate(1403, 2, 5));
        assertEquals("07", DateTime.padTwoDigits(7));
    }

    @Test
    public void storedDatesForDisplay() {
        CalendarTool tool = new CalendarTool();
        assertEquals("9 مرداد 1403", tool.formatDate("1403-05-09", false, true));
        assertEquals("۱۴۰۳/۰۵/۰۹", tool.formatDate("1403/5/9", true, false));
        assertEquals("1403/05/09 ساعت 08:30", tool.formatDateTime("1403-05-09 8:30", false));
        // Text that is not a date comes back unchanged.
        assertEquals("not a date", tool.formatDate("not a date", false, false));
    }
}
