/*
 * Runs as plain JUnit, without Robolectric: parses Persian date-time strings with
 * JalaliToRelativeTime.parseJalaliDateTime, compares them with local GregorianCalendar instants,
 * and converts Gregorian dates back with JalaliCalendar.toString.
 */
package ir.evridex.app.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ir.huri.jcal.JalaliCalendar;

import org.junit.Test;

import java.util.GregorianCalendar;

/** Persian dates to Gregorian (through the JalaliCalendar stand-in) on known days, and back. */
public class JalaliToRelativeTimeTest {
    /**
     * millis takes a one-based month and subtracts one for GregorianCalendar, so millis(2024, 3,
     * 20, 0, 0, 0) is local midnight of 20 March 2024.
     */
    private static long millis(int y, int m, int d, int h, int min, int s) {
        return new GregorianCalendar(y, m - 1, d, h, min, s).getTimeInMillis();
    }

    @Test
    public void convertsKnownPersianDatesToGregorian() {
        assertEquals(millis(2024, 3, 20, 0, 0, 0), JalaliToRelativeTime.parseJalaliDateTime("1403-01-01 00:00:00").getTime());
        // 1403 is a leap year: its Esfand 30 is the day before Nowruz 1404
        assertEquals(millis(2025, 3, 20, 10, 20, 30), JalaliToRelativeTime.parseJalaliDateTime("1403-12-30 10:20:30").getTime());
        assertEquals(millis(2025, 3, 21, 8, 0, 0), JalaliToRelativeTime.parseJalaliDateTime("1404-01-01 08:00:00").getTime());
        assertEquals(millis(1979, 2, 11, 12, 0, 0), JalaliToRelativeTime.parseJalaliDateTime("1357-11-22 12:00:00").getTime());
        assertEquals(millis(2024, 9, 22, 0, 0, 0), JalaliToRelativeTime.parseJalaliDateTime("1403-07-01 00:00:00").getTime());
        // A slash-separated date with no time does not fit the dash-and-time layout of the other
        // inputs, so parsing gives null.
        assertNull(JalaliToRelativeTime.parseJalaliDateTime("1403/07/01"));
    }

    @Test
    public void convertsGregorianDatesBackToPersian() {
        // These months are zero-based: month 2 is March, so 19 March 2024 is the last day of 1402.
        assertEquals("1402-12-29", new JalaliCalendar(new GregorianCalendar(2024, 2, 19).getTime()).toString());
        assertEquals("1403-01-01", new JalaliCalendar(new GregorianCalendar(2024, 2, 20).getTime()).toString());
        assertEquals("1405-09-25", new JalaliCalendar(new GregorianCalendar(2026, 11, 16).getTime()).toString());
    }
}
