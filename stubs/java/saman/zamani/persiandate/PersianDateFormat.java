// Stand-in for the PersianDate library's PersianDateFormat (saman.zamani.persiandate): formats a
// PersianDate with a pattern of letters Y, m, d, H, i, s (year, month, day, hour, minute, second;
// two digits except the year); other characters are copied.
package saman.zamani.persiandate;

public class PersianDateFormat {
    private final String pattern;

    public PersianDateFormat() {
        this("Y/m/d H:i:s");
    }

    public PersianDateFormat(String pattern) {
        this.pattern = pattern;
    }

    public String format(PersianDate date) {
        StringBuilder out = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            switch (c) {
                case 'Y': out.append(date.getShYear()); break;
                case 'm': out.append(two(date.getShMonth())); break;
                case 'd': out.append(two(date.getShDay())); break;
                case 'H': out.append(two(date.getHour())); break;
                case 'i': out.append(two(date.getMinute())); break;
                case 's': out.append(two(date.getSecond())); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    private static String two(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }
}
