/*
 * Checks convertTomanToRial and Utils.formatCurrency before and after the Currency preference is
 * set to Rial.
 */
package ir.evridex.app.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Toman amounts shown as Rial once the Currency setting says so. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyTest {

    @Test
    public void tomanToRialFollowsTheCurrencySetting() {
        Context context = ApplicationProvider.getApplicationContext();
        // With no Currency preference stored, text and amounts stay in toman, unchanged.
        assertEquals("مبلغ 1,250 تومان", convertTomanToRial.convert(context, "مبلغ 1,250 تومان"));
        assertEquals("1,500 تومان", Utils.formatCurrency(context, 1500));

        SharedPreferencesUtil.putString(context, "Currency", "Rial");
        assertTrue(convertTomanToRial.isRial(context));
        assertEquals("مبلغ 12,500 ریال", convertTomanToRial.convert(context, "مبلغ 1,250 تومان"));
        // convertText also reads Persian digits and the short unit: 2500 times ten gives 25,000 in
        // Latin digits with commas.
        assertEquals("(25,000 ریال)", convertTomanToRial.convertText(context, "(۲۵۰۰ ت)"));
        assertEquals(1000L, convertTomanToRial.convertAmount(context, 100L));
        // convertPrice drops the commas: 12,000 times ten gives 120000.
        assertEquals("120000", convertTomanToRial.convertPrice(context, "12,000"));
        assertEquals("15,000 ریال", Utils.formatCurrency(context, "1500"));
    }
}
