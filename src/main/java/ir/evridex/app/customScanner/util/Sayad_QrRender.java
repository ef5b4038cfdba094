/*
 * Parses scanned text for bank identifiers. Static helpers take the first whitespace-separated
 * token that starts with '0' and contains '-' or '_', and return what follows its separator.
 * Instance methods look for a 16-digit number in one of three places, and for a 24-digit number
 * following "IR". Each public extractor catches its own exceptions and returns a sentinel, "" on
 * the code path and "0" on the number paths, which callers compare against.
 */
package ir.evridex.app.customScanner.util;

import java.util.ArrayList;
import java.util.Arrays;

public class Sayad_QrRender {
    public static String extractAfterSeparator(String input) {
        // '-' takes priority over '_' whatever its position: for "0a_b-c" the '-' at index 4 is
        // used and "c" is returned.
        int lastSeparatorIndex = -1;

        // Check for presence of '-' or '_'
        if (input.contains("-")) {
            lastSeparatorIndex = input.indexOf("-");
        } else if (input.contains("_")) {
            lastSeparatorIndex = input.indexOf("_");
        }

        // Extract substring after the first '-' (or else the first '_')
        if (lastSeparatorIndex != -1 && lastSeparatorIndex + 1 < input.length()) {
            return input.substring(lastSeparatorIndex + 1);
        } else {
            return ""; // No '-' or '_' found or nothing after it
        }
    }

    public static String extractCode(String input) {
        String result = "";
        try {
            // A null input makes split throw inside findFirstCodeToken, which is caught here and
            // returned as "".
            result = extractAfterSeparator(findFirstCodeToken(input));
        } catch (Exception exception) {
            result = "";
        }
        return result;
    }

    public static String findFirstCodeToken(String input) {
        // Split the string by whitespace
        String[] tokens = input.split("\\s+");

        // Initialize an empty list to store tokens
        ArrayList<String> stringList = new ArrayList<>();

        // Add tokens to the list
        stringList.addAll(Arrays.asList(tokens));

        // Iterate through the tokens to find the first one containing '-' or '_'
        for (int i = 0; i < stringList.size(); i++) {
            // Check if the current token contains '-' or '_'
            if (stringList.get(i).contains("-") || stringList.get(i).contains("_")) {
                // Only a token starting with '0' qualifies
                if (stringList.get(i).startsWith("0")) {
                    // Return the token
                    return stringList.get(i);
                }
            }
        }
        return "";
    }

    public String extractFromLine(String text, Integer line) {
        String accountNumberManual;
        try {
            // The line index is zero-based, so 4 means the fifth line; an index past the last line
            // throws and gives "0".
            String firstLine = text.split("\n")[line];
            // stripFormatting removes '.' and '-' first, so keepDigits leaves only digits here.
            String clean = keepDigits(stripFormatting(firstLine));
            if (clean.length() == 16) {
                accountNumberManual = clean;
            } else {
                accountNumberManual = "0";
            }
        } catch (Exception ex) {
            accountNumberManual = "0";
        }
        return accountNumberManual;
    }

    public String extractFromTail(String text) {
        try {
            int length = text.length();
            // Text shorter than 16 characters makes substring throw, which falls through to "0".
            String laststring = text.substring((length - 16), length);
            if (keepDigits(stripFormatting(laststring)).length() == 16) {
                return keepDigits(stripFormatting(laststring));
            }
        } catch (Exception ex) {
        }
        return "0";
    }

    public String extractFromAnyLine(String text) {
        try {
            String[] lines = text.split("\n");
            String account = "";
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                // Only spaces are removed for the length test, so "6037 9912 3456 7890" (19
                // characters) passes as 16. The loop does not stop, so the last passing line wins.
                String cleanline = line.replace(" ", "").trim();
                if (cleanline.length() == 16) {
                    account = keepDigits(stripFormatting(line));
                }
            }
            // The full cleaning can shorten a passing line further, for example when it holds
            // letters, and then the result is "0".
            if (account.length() == 16) {
                return account;
            }
        } catch (Exception ex) {
        }
        return "0";
    }

    public String keepDigits(String Value) {
        // Keeps digits plus '.' and '-'; every other character, letters included, is dropped.
        return Value.replaceAll("[^0-9.-]", "");
    }

    /**
     * Removes line breaks, spaces, the zero-width non-joiner and the listed symbols; letters and
     * any other characters stay for keepDigits to drop.
     */
    public String stripFormatting(String Value) {
        String replacedText = "";
        replacedText = Value.replace("\n", "").trim();
        replacedText = replacedText.replace("\r\n", "").trim();
        replacedText = replacedText.replace(" ", "").trim();
        replacedText = replacedText.replace("\u200c", "").trim();
        replacedText = replacedText.replace(".", "").trim();
        replacedText = replacedText.replace("/", "").trim();
        replacedText = replacedText.replace("\\", "").trim();
        replacedText = replacedText.replace("-", "").trim();
        replacedText = replacedText.replace("*", "").trim();
        replacedText = replacedText.replace("-", "").trim();
        replacedText = replacedText.replace("=", "").trim();
        replacedText = replacedText.replace(")", "").trim();
        replacedText = replacedText.replace("(", "").trim();
        replacedText = replacedText.replace("(", "").trim();
        replacedText = replacedText.replace("&", "").trim();
        replacedText = replacedText.replace("^", "").trim();
        replacedText = replacedText.replace("%", "").trim();
        replacedText = replacedText.replace("$", "").trim();
        replacedText = replacedText.replace("#", "").trim();
        replacedText = replacedText.replace("@", "").trim();
        replacedText = replacedText.replace("!", "").trim();
        replacedText = replacedText.replace("~", "").trim();
        replacedText = replacedText.replace(";", "").trim();
        replacedText = replacedText.replace("'", "").trim();
        replacedText = replacedText.replace(",", "").trim();
        replacedText = replacedText.replace(",", "").trim();
        return replacedText;
    }


    public String extractShaba(String input, Boolean withoutIR) {
        String shabaResult;
        try {
            // The split is case-sensitive, and lowercase "ir" is tried only when no uppercase "IR"
            // appears.
            String[] shabaParts = input.split("IR");
            if (!input.contains("IR")) {
                shabaParts = input.split("ir");
            }
            // Exactly one separator with text after it is accepted: two occurrences give three
            // parts, and a trailing "IR" gives one part because split drops trailing empty
            // strings; both return "0".
            if (shabaParts.length != 2) {
                return "0";
            }
            // The 24-character minimum is checked before cleaning. If fewer than 24 digits remain
            // afterwards, substring throws and the result is "0".
            if (shabaParts[1].length() < 24) {
                return "0";
            }
            String shaba = keepDigits(stripFormatting(shabaParts[1]));
            String irPrefix = "IR";
            if (withoutIR) {
                irPrefix = "";
            }
            if (shabaParts.length > 0) {
                // Takes the first 24 digits after the separator and prefixes "IR" unless withoutIR
                // is true.
                shabaResult = irPrefix + keepDigits(stripFormatting(shaba.substring(0, 24)));
            } else {
                shabaResult = "0";
            }
        } catch (Exception ex) {
            shabaResult = "0";
        }
        return shabaResult;
    }

    public String extractAccountNumber(String input) {
        String result = "0";
        try {

            // Order of preference: any line of 16 characters, then the fifth line, then the last
            // 16 characters; "0" is returned when none yield 16 digits.
            if (!extractFromAnyLine(input).equals("0")) {
                return extractFromAnyLine(input);
            }else if (!extractFromLine(input, 4).equals("0")) {
                return extractFromLine(input, 4);
            } else if (!extractFromTail(input).equals("0")) {
                return extractFromTail(input);
            }
        } catch (Exception e) {
            result = "0";
        }
        return result;
    }
}
