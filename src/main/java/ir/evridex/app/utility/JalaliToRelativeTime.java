/*
 * Turns a Jalali timestamp of the form year-month-day hour:minute:second into a relative-age
 * phrase in Persian. parseJalaliDateTime converts the date through JalaliCalendar to a Gregorian
 * Date and then sets the time of day; timeAgo compares that with now and picks one unit.
 */
package ir.evridex.app.utility;

import ir.huri.jcal.JalaliCalendar;

import java.util.Date;

public class JalaliToRelativeTime {
    public static String timeAgo(String jalaliDateTime) {
        Date postDate = parseJalaliDateTime(jalaliDateTime);
        if (postDate == null) {
            return "تاریخ نامعتبر است";
        }

        Date currentDate = new Date();

        // A future timestamp gives a negative difference, which falls into the first branch.
        long diffInMillis = currentDate.getTime() - postDate.getTime();
        long seconds = diffInMillis / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        long months = days / 30;  // تقریبی
        long years = days / 365;  // تقریبی

        // Anything under a minute still reports one minute.
        if (seconds < 60) {
            return "1 دقیقه قبل";
        } else if (minutes < 60) {
            return minutes + " دقیقه قبل";
        } else if (hours < 24) {
            return hours + " ساعت قبل";
        } else if (days < 30) {
            return days + " روز قبل";
        } else if (years < 1) {
            return months + " ماه قبل";
        } else {
            return years + " سال قبل";
        }
    }

    public static Date parseJalaliDateTime(String jalaliDateTime) {
        try {
            // A single space must separate date and time; missing parts throw
            // ArrayIndexOutOfBoundsException, which is caught below.
            String[] parts = jalaliDateTime.split(" ");
            String datePart = parts[0];
            String timePart = parts[1];

            String[] dateComponents = datePart.split("-");
            int year = Integer.parseInt(dateComponents[0]);
            int month = Integer.parseInt(dateComponents[1]);
            int day = Integer.parseInt(dateComponents[2]);

            JalaliCalendar jc = new JalaliCalendar(year, month, day);
            Date gregorianDate = jc.toGregorian().getTime();

            String[] timeComponents = timePart.split(":");
            int hour = Integer.parseInt(timeComponents[0]);
            int minute = Integer.parseInt(timeComponents[1]);
            int second = Integer.parseInt(timeComponents[2]);

            // Date's setters apply the time in the default time zone to the converted day.
            gregorianDate.setHours(hour);
            gregorianDate.setMinutes(minute);
            gregorianDate.setSeconds(second);

            return gregorianDate;
        } catch (Exception e) {
            e.printStackTrace();
            // Null signals any parse failure, and timeAgo turns it into its invalid-date message.
            return null;
        }
    }
}
