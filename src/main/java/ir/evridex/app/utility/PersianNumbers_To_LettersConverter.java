package ir.evridex.app.utility;

/**
 * Writes an amount in Persian words with its unit: convert("1,250", false) gives
 * "یک هزار و دویست و پنجاه تومان"; rial = true gives the Rial unit.
 */
public class PersianNumbers_To_LettersConverter {

    private static final String[] ONES = {"", "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه"};
    private static final String[] TEENS = {"ده", "یازده", "دوازده", "سیزده", "چهارده", "پانزده",
            "شانزده", "هفده", "هجده", "نوزده"};
    private static final String[] TENS = {"", "", "بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود"};
    private static final String[] HUNDREDS = {"", "صد", "دویست", "سیصد", "چهارصد", "پانصد", "ششصد",
            "هفتصد", "هشتصد", "نهصد"};
    private static final String[] SCALES = {"", " هزار", " میلیون", " میلیارد", " تریلیون", " هزار تریلیون"};

    /** The unit the amounts are entered in: true Toman, false Rial. */
    private final boolean toman;

    public PersianNumbers_To_LettersConverter(boolean toman) {
        this.toman = toman;
    }

    /** The digits of the text in words and the unit; no digits, or zero, give "صفر". */
    public String convert(String number, boolean rial) {
        String digits = Utils.persianDigitsToEnglish(number == null ? "" : number).replaceAll("[^0-9]", "")
                .replaceFirst("^0+", "");
        String unit = rial ? " ریال" : " تومان";
        if (digits.isEmpty()) return "صفر" + unit;
        if (digits.length() > SCALES.length * 3) return number;
        StringBuilder words = new StringBuilder();
        int groups = (digits.length() + 2) / 3;
        digits = String.format("%" + groups * 3 + "s", digits).replace(' ', '0');
        for (int g = 0; g < groups; g++) {
            int value = Integer.parseInt(digits.substring(g * 3, g * 3 + 3));
            if (value == 0) continue;
            if (words.length() > 0) words.append(" و ");
            words.append(threeDigits(value)).append(SCALES[groups - 1 - g]);
        }
        return words + unit;
    }

    private static String threeDigits(int value) {
        StringBuilder out = new StringBuilder(HUNDREDS[value / 100]);
        int rest = value % 100;
        if (rest == 0) return out.toString();
        if (out.length() > 0) out.append(" و ");
        if (rest < 10) return out.append(ONES[rest]).toString();
        if (rest < 20) return out.append(TEENS[rest - 10]).toString();
        out.append(TENS[rest / 10]);
        if (rest % 10 != 0) out.append(" و ").append(ONES[rest % 10]);
        return out.toString();
    }
}
