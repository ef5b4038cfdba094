/*
 * Formats numbers with US-locale comma grouping and parses comma-grouped text back, returning the
 * input or zero instead of throwing on bad text.
 */
package ir.evridex.app.utility;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class  NumberCama {


    public static String formatWithCommas(long number) {

        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###");
        return formatter.format(number);
    }
    /**
     * Strips existing commas and reformats with at most two fraction digits, so "1234567.891"
     * becomes "1,234,567.89". If parsing fails, the comma-stripped text is returned unchanged.
     */
    public static String formatDecimal(String number) {
        try {
            number=number.replace(",","");
            Double doubleNumber = Double.parseDouble(number);
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###.##");
            number = formatter.format(doubleNumber);
        } catch (Exception ex) {
        }
        return number;
    }

    /**
     * Returns 0 for text that Utils.isNotEmpty rejects or that Long.parseLong rejects, such as
     * "12a"; "1,500" gives 1500.
     */
    public static Long parseWithCommas(String number) {

        Long result = 0L;
        try {
            if (Utils.isNotEmpty(number)) {
                result = Long.parseLong(number.replace(",", ""));
            }

        } catch (Exception e) {

        }
        return result;

    }

    // The forms other callers use for the same job.
    public static String addComma(String number) { return formatDecimal(number); }
    public static String addCommas(String number) { return formatDecimal(number); }
    public static String format(long number) { return formatWithCommas(number); }
}
