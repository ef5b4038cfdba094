package ir.evridex.app.utility;

import java.util.Date;

import ir.huri.jcal.JalaliCalendar;

/** Today's Persian date, by part. */
public class DateConverter {

    private final JalaliCalendar today = new JalaliCalendar(new Date());

    /** "y" the year, "m" the month (1-12), "d" the day; anything else 0. */
    public int getCurrentPart(String part) {
        switch (part) {
            case "y":
                return today.getYear();
            case "m":
                return today.getMonth();
            case "d":
                return today.getDay();
            default:
                return 0;
        }
    }
}
