/*
 * Multiplies toman amounts by ten to give rial when the stored "Currency" setting is exactly
 * "Rial", and otherwise returns the input unchanged. Text conversion rewrites each number followed
 * by the toman word inside a message. Digit conversion strips every non-digit from a string before
 * multiplying, and the int, long and double adjusters multiply plain values. The setting is read
 * from SharedPreferencesUtil on every call, so a change takes effect at the next conversion, and
 * the methods at the end of the class delegate to these forms.
 */
package ir.evridex.app.utility;

import android.content.Context;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class convertTomanToRial {


    public static String convertTextForCurrency(Context context, String textViewBackValue) {
        if (isRialCurrency(context)) {
            return convertTomanTextToRial(textViewBackValue);
        } else {
            return textViewBackValue;
        }
    }

    public static String convertDigitsForCurrency(Context context, String textViewBackValue) {
        if (isRialCurrency(context)) {
            return convertTomanNumberToRial(textViewBackValue);
        } else {
            return textViewBackValue;
        }
    }


    public static String convertTomanTextToRial(String input) {
        // Any input that Utils.isNotEmpty rejects is returned unchanged.
        if (!Utils.isNotEmpty(input)) return input;

        // The abbreviated unit before ")" is expanded to the full word so the pattern can match
        // it. The text is then passed through Utils.persianDigitsToEnglish, because Java's \d
        // matches only ASCII digits by default.
        String checkText = Utils.persianDigitsToEnglish(input.replace("ت)", "تومان)"));

        // Matches digits with optional comma groups and an optional decimal part, optional
        // whitespace, then the toman word. For example, "12,500 تومان" becomes 12500, times ten is
        // 125000, written "125,000 ریال".
        Pattern pattern = Pattern.compile("(\\d+(?:,\\d+)*(?:\\.\\d+)?)\\s*تومان");
        Matcher matcher = pattern.matcher(checkText);

        StringBuffer result = new StringBuffer();
        // The pattern has no fraction digits, so fractional results are rounded half-even, for
        // example 1.25 times ten is 12.5, written "12". The grouping separator comes from the
        // default locale.
        DecimalFormat df = new DecimalFormat("###,###");

        while (matcher.find()) {
            String numberStr = matcher.group(1);
            // Commas are removed first because BigDecimal does not accept grouping separators.
            BigDecimal number = new BigDecimal(numberStr.replace(",", ""));
            BigDecimal rial = number.multiply(BigDecimal.TEN);

            String formatted = df.format(rial);
            matcher.appendReplacement(result, formatted + " ریال");
        }
        // Copies the text after the last match, so text without any amount comes back with only
        // the earlier rewrites applied.
        matcher.appendTail(result);
        return result.toString();
    }

    public static String convertTomanNumberToRial(String input) {
        // For example, "1,250" becomes "1250", then 12500. A decimal point is dropped as well, so
        // "12.5" gives 1250. Input with no digits gives an empty string, which BigInteger rejects
        // with a NumberFormatException.
        if (!Utils.isNotEmpty(input)) return input;
        String numStr = extractDigits(input);
        BigInteger toman = new BigInteger(numStr);
        BigInteger rial = toman.multiply(BigInteger.TEN);
        return rial.toString();
    }


    /**
     * In int arithmetic, amounts above 214,748,364 wrap around when multiplied by ten.
     */
    public static int adjustAmount(Context context, int amount) {
        return isRialCurrency(context) ? amount * 10 : amount;
    }

    public static long adjustAmount(Context context, long amount) {
        return isRialCurrency(context) ? amount * 10 : amount;
    }

    /**
     * Reads the setting twice, and the null check comes first so equals is never called on null.
     * The match is exact and case-sensitive.
     */
    public static boolean isRialCurrency(Context context) {
        return SharedPreferencesUtil.readStringSetting(context, "Currency") != null &&
                SharedPreferencesUtil.readStringSetting(context, "Currency").equals("Rial");
    }

    /**
     * Character.isDigit also accepts non-ASCII decimal digits such as Persian ones, and BigInteger
     * parses them through Character.digit. Signs, separators and decimal points are all dropped.
     */
    public static String extractDigits(String input) {
        StringBuilder digitsOnly = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (Character.isDigit(c)) {
                digitsOnly.append(c);
            }
        }
        return digitsOnly.toString();
    }

    // The forms other callers use: text with amounts and their unit, a plain amount, the flag.
    public static String convert(Context context, String text) { return convertTextForCurrency(context, text); }
    /**
     * Each of these text forms delegates unchanged to convertTextForCurrency.
     */
    public static String convertText(Context context, String text) { return convertTextForCurrency(context, text); }
    public static String convertToRial(Context context, String text) { return convertTextForCurrency(context, text); }
    public static String convertToRialText(Context context, String text) { return convertTextForCurrency(context, text); }
    public static String localizeMessage(Context context, String text) { return convertTextForCurrency(context, text); }
    public static String adjustText(Context context, String text) { return convertTextForCurrency(context, text); }
    public static String formatAmountText(Context context, String text) { return convertTextForCurrency(context, text); }
    public static String format(Context context, String text) { return convertTextForCurrency(context, text); }

    /**
     * The String overloads go through extractDigits, so they return a bare unformatted number and
     * not the surrounding text.
     */
    public static String convertAmount(Context context, String amount) { return convertDigitsForCurrency(context, amount); }
    public static long convertAmount(Context context, long amount) { return adjustAmount(context, amount); }
    public static int convertAmount(Context context, int amount) { return adjustAmount(context, amount); }
    /**
     * Multiplies in double arithmetic, so fractions are kept and no rounding happens.
     */
    public static double convertAmount(Context context, double amount) { return isRialCurrency(context) ? amount * 10 : amount; }
    public static String convertPrice(Context context, String amount) { return convertDigitsForCurrency(context, amount); }
    public static long convertPrice(Context context, long amount) { return adjustAmount(context, amount); }
    public static int convertPrice(Context context, int amount) { return adjustAmount(context, amount); }
    public static double convertPrice(Context context, double amount) { return convertAmount(context, amount); }
    public static String toDisplayAmount(Context context, String amount) { return convertDigitsForCurrency(context, amount); }
    public static long toDisplayAmount(Context context, long amount) { return adjustAmount(context, amount); }
    /**
     * Returns the adjusted long and does no text formatting.
     */
    public static long formatAmount(Context context, long amount) { return adjustAmount(context, amount); }

    /**
     * Each of these flags returns isRialCurrency as it is.
     */
    public static boolean isRial(Context context) { return isRialCurrency(context); }
    public static boolean isRialEnabled(Context context) { return isRialCurrency(context); }
    public static boolean isRialMode(Context context) { return isRialCurrency(context); }
    public static boolean isRialSelected(Context context) { return isRialCurrency(context); }
    public static boolean isRialUnit(Context context) { return isRialCurrency(context); }
}
