/*
 * Exercises the text helpers in Utils, PersianNumbers_To_LettersConverter, ShahabUtil and
 * Validation with fixed inputs, mixing Persian and Latin digits to check digit handling.
 */
package ir.evridex.app.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Digits, thousands separators, amounts in words, the Shahab id and the validators. */
@RunWith(RobolectricTestRunner.class)
public class TextRulesTest {

    @Test
    public void digitsAndSeparators() {
        // After Persian digits become Latin ones, an 11-digit number is grouped 4-3-4 and a
        // 16-digit card 4-4-4-4.
        assertEquals("0912 345 6789", Utils.formatCardNumber("۰۹۱۲۳۴۵۶۷۸۹"));
        assertEquals("6037 9912 3456 7893", Utils.formatCardNumber("6037991234567893"));
        // Persian and Arabic-Indic digit forms, mixed with a Latin 5, all come out as Latin
        // digits.
        assertEquals("12345", Utils.persianDigitsToEnglish("۱۲٣٤5"));
        assertEquals("۱۲۰", Utils.toPersianDigits("120"));
        assertEquals("1,250,000", Utils.formatNumberWithCommas("۱۲۵۰۰۰۰"));
        // normalizeNumber removes both commas and spaces; formatNumberWithCommas returns
        // non-numeric text as it is.
        assertEquals("1250000", Utils.normalizeNumber("1,250, 000"));
        assertEquals("abc", Utils.formatNumberWithCommas("abc"));
        assertEquals("05", Utils.formatTimeUnit("5"));
        assertFalse(Utils.isNotEmpty("  "));
    }

    @Test
    public void plateLettersAndCustomerTypesGoBothWays() {
        assertEquals("ب", Utils.getLetterForCode(Utils.getLetterCode("ب")));
        // An unknown code maps to the empty string.
        assertEquals("", Utils.getLetterForCode("x"));
        assertEquals("2", Utils.getCustomerTypeCode("مشتری حقوقی"));
        assertEquals("مشتری حقوقی", Utils.getCustomerTypeLabelByCode("2"));
        assertEquals("اتباع بیگانه حقیقی", Utils.getCustomerTypeLabelByName("realAlienCustomer"));
    }

    @Test
    public void amountsInWords() {
        PersianNumbers_To_LettersConverter converter = new PersianNumbers_To_LettersConverter(true);
        // The second argument picks rial over toman; 1,250 is read with its comma.
        assertEquals("یک هزار و دویست و پنجاه تومان", converter.convert("1,250", false));
        assertEquals("یک میلیون و پانزده ریال", converter.convert("1000015", true));
        assertEquals("صد و بیست و یک هزار و نهصد تومان", converter.convert("121900", false));
        // Zero is spelled out rather than left empty.
        assertEquals("صفر تومان", converter.convert("0", false));
    }

    @Test
    public void shahabIdFromNationalCodeOrCompanyId() {
        // A 10-digit national code in Persian digits becomes 16 Latin digits that start with 1 and
        // end with the code itself.
        assertEquals("1000000012345679", ShahabUtil.generateFromNationalCode("۰۰۱۲۳۴۵۶۷۹"));
        assertTrue(Validation.isValidCardNumber(ShahabUtil.formatShahabCode("0012345679")));
        assertTrue(Validation.isValidCardNumber(ShahabUtil.generateShahabId("14101234563")));
        // An 11-digit company id gets 20000 in front to reach 16 digits, and the result passes the
        // card Luhn check above; a 5-digit id gives the empty string.
        assertEquals("2000014101234563", ShahabUtil.generateShahabId("14101234563"));
        assertEquals("", ShahabUtil.generateShahabId("12345"));
    }

    @Test
    public void validators() {
        assertTrue(Validation.isValidNationalCode("0012345679"));
        // The two codes differ only in their last digit, so that digit decides validity.
        assertFalse(Validation.isValidNationalCode("0012345678"));
        assertTrue(Validation.isValidCompanyNationalId("14101234563"));
        assertFalse(Validation.isValidLegalNationalId("14101234564"));
        assertTrue(Validation.isValidLuhn("6037991234567893"));
        assertFalse(Validation.isValidLuhn("6037991234567894"));
        assertTrue(Validation.isValidMobile("09123456789"));
        // 08123456789 fails where 09123456789 passes, so the prefix is checked.
        assertFalse(Validation.isValidMobile("08123456789"));
        assertTrue(Validation.isValidIbanLength("123456789012345678901234"));
        // Two methods are used: isValidForeignCode accepts 12 Persian digits, and
        // isValidForeignerCode rejects a 12-character value that holds letters.
        assertTrue(Validation.isValidForeignCode("۱۲۳۴۵۶۷۸۹۰۱۲"));
        assertFalse(Validation.isValidForeignerCode("12ab56789012"));
    }
}
