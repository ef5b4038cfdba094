/*
 * String helpers for displaying amounts: grouping, trimming a ".0" ending, appending a unit and
 * classifying a sign. The formatters return their input when parsing fails.
 */
package ir.evridex.app.views.investment;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class DataInvestment {
    /**
     * Commas are removed before parsing, so "1,000" regroups to "1,000" and "1234567.5" becomes
     * "1,234,567.5". Locale.US fixes comma grouping and a dot decimal. On a parse failure the
     * comma-stripped string is returned.
     */
    private static String formatWithCommas(String amount) {
        try {
            amount = amount.replace(",", "");
            Double number = Double.parseDouble(amount);
            DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            df.applyPattern("#,###.#############");
            amount = df.format(number);
        } catch (Exception ex) {
        }
        return amount;
    }

    /**
     * "12.0" becomes "12"; "12.05", null and strings shorter than two characters pass through
     * unchanged.
     */
    public static String trimTrailingZero(String value) {
        if (value != null && value.length() >= 2) {
            String trailing = value.substring(value.length() - 2);
            if (trailing.equals(".0"))
                value = value.substring(0, value.length() - 2);
        }
        return value;
    }

    /**
     * No grouping, up to 14 fraction digits and default-locale symbols, so "3.10" gives "3.1" and
     * "5.0" gives "5".
     */
    public static String formatDecimal(String amount) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("#.##############");
            amount = decimalFormat.format(Double.parseDouble(amount));
        } catch (Exception ex) {
        }
        return amount;
    }

    public static String formatWithUnit(int fullLabelPrefix, String amount, String fullLabelPostfix) {
        String formatted = DataInvestment.trimTrailingZero(formatWithCommas(amount));
        // A prefix of 1 appends a fixed unit word; any other value appends fullLabelPostfix after
        // a space.
        if (fullLabelPrefix == 1) return formatted + " گرم";

        return formatted + " " + fullLabelPostfix;
    }

    /**
     * Only the exact string "0" is zero, so "0.0" counts as positive; any "-" anywhere means
     * negative, and null throws, which is caught and gives "zero".
     */
    public static String getSign(String value) {
        try {
            if (value.equals("0"))
                return "zero";
            else if (value.contains("-"))
                return "negative";
            else
                return "positive";
        } catch (Exception ex) {
            return "zero";
        }
    }

}
