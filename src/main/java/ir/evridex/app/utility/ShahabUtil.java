package ir.evridex.app.utility;

/**
 * The 16-digit Shahab id: "100000" before a person's 10-digit national code, "20000" before a
 * company's 11-digit national id. Other input gives "".
 */
public class ShahabUtil {

    public static String generateShahabId(String id) {
        String digits = Utils.removeSpaces(Utils.persianDigitsToEnglish(id));
        if (!digits.matches("\\d+")) return "";
        if (digits.length() == 10) return "100000" + digits;
        if (digits.length() == 11) return "20000" + digits;
        return "";
    }

    public static String generateFromNationalCode(String nationalCode) {
        return generateShahabId(nationalCode);
    }

    public static String formatShahabCode(String id) {
        return generateShahabId(id);
    }
}
