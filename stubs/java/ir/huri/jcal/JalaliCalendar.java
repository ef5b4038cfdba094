// Stand-in for the JalaliCalendar library (ir.huri.jcal): a Persian (Jalali) date that converts to
// and from the Gregorian calendar, with the members the app calls. Conversion by day numbers and
// the Jalali leap-year breaks (correct for years 1-3177 of the Persian calendar).
package ir.huri.jcal;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class JalaliCalendar {
    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

    private int year, month, day;

    /** Today. */
    public JalaliCalendar() {
        this(new Date());
    }

    public JalaliCalendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public JalaliCalendar(Date date) {
        GregorianCalendar g = new GregorianCalendar();
        g.setTime(date);
        int[] j = fromDayNumber(gregorianToDayNumber(g.get(GregorianCalendar.YEAR),
                g.get(GregorianCalendar.MONTH) + 1, g.get(GregorianCalendar.DAY_OF_MONTH)));
        year = j[0];
        month = j[1];
        day = j[2];
    }

    public int getYear() { return year; }

    public int getMonth() { return month; }

    public int getDay() { return day; }

    /** The same day in the Gregorian calendar, at midnight local time. */
    public GregorianCalendar toGregorian() {
        int[] g = dayNumberToGregorian(toDayNumber(year, month, day));
        return new GregorianCalendar(g[0], g[1] - 1, g[2]);
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    // ---- arithmetic on day numbers (Julian day numbers)

    private static int div(int a, int b) { return a / b; }

    private static int mod(int a, int b) { return a % b; }

    /** {leap index (0 = leap year), Gregorian year, day of March on which the year starts}. */
    private static int[] yearInfo(int jy) {
        int gy = jy + 621, leapJ = -14, jp = BREAKS[0], jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm) break;
            leapJ += div(jump, 33) * 8 + div(mod(jump, 33), 4);
            jp = jm;
        }
        int n = jy - jp;
        leapJ += div(n, 33) * 8 + div(mod(n, 33) + 3, 4);
        if (mod(jump, 33) == 4 && jump - n == 4) leapJ++;
        int leapG = div(gy, 4) - div((div(gy, 100) + 1) * 3, 4) - 150;
        int march = 20 + leapJ - leapG;
        if (jump - n < 6) n = n - jump + div(jump + 4, 33) * 33;
        int leap = mod(mod(n + 1, 33) - 1, 4);
        if (leap == -1) leap = 4;
        return new int[]{leap, gy, march};
    }

    private static int toDayNumber(int jy, int jm, int jd) {
        int[] r = yearInfo(jy);
        return gregorianToDayNumber(r[1], 3, r[2]) + (jm - 1) * 31 - div(jm, 7) * (jm - 7) + jd - 1;
    }

    private static int[] fromDayNumber(int jdn) {
        int gy = dayNumberToGregorian(jdn)[0];
        int jy = gy - 621;
        int[] r = yearInfo(jy);
        int k = jdn - gregorianToDayNumber(gy, 3, r[2]);
        if (k >= 0) {
            if (k <= 185) return new int[]{jy, 1 + div(k, 31), mod(k, 31) + 1};
            k -= 186;
        } else {
            jy--;
            k += 179;
            if (r[0] == 1) k++;
        }
        return new int[]{jy, 7 + div(k, 30), mod(k, 30) + 1};
    }

    private static int gregorianToDayNumber(int gy, int gm, int gd) {
        int d = div((gy + div(gm - 8, 6) + 100100) * 1461, 4) + div(153 * mod(gm + 9, 12) + 2, 5) + gd - 34840408;
        return d - div(div(gy + 100100 + div(gm - 8, 6), 100) * 3, 4) + 752;
    }

    private static int[] dayNumberToGregorian(int jdn) {
        int j = 4 * jdn + 139361631;
        j = j + div(div(4 * jdn + 183187720, 146097) * 3, 4) * 4 - 3908;
        int i = div(mod(j, 1461), 4) * 5 + 308;
        int gd = div(mod(i, 153), 5) + 1;
        int gm = mod(div(i, 153), 12) + 1;
        int gy = div(j, 1461) - 100100 + div(8 - gm, 6);
        return new int[]{gy, gm, gd};
    }
}
