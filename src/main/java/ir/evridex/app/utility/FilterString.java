package ir.evridex.app.utility;

/** Keeps only the allowed characters of a text. */
public class FilterString {

    public static String keepAllowedChars(String value, String allowedChars) {
        if (value == null) return "";
        StringBuilder out = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (allowedChars.indexOf(c) >= 0) out.append(c);
        }
        return out.toString();
    }
}
