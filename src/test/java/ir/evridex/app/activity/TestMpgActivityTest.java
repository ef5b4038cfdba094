package ir.evridex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import ir.evridex.app.R;
import ir.evridex.app.utility.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The payment-library test screen: its pay button and the payment callbacks. */
@RunWith(RobolectricTestRunner.class)
public class TestMpgActivityTest {

    @Test
    public void payButtonUsesAnInvoiceAndEndsUnpaid() {
        Context context = ApplicationProvider.getApplicationContext();
        SharedPreferencesUtil.saveString(context, "mobile", "09121234567");
        TestMpgActivity activity = Robolectric.setupActivity(TestMpgActivity.class);

        // The screen's merchant id is empty, so the payment config refuses before a payment starts.
        try {
            activity.findViewById(R.id.pay).performClick();
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("ApiKey cannot be null or empty"));
        }
        assertEquals(100000000006L, (long) SharedPreferencesUtil.readLongSetting(context, "invoiceLong"));

        // With a merchant id the payment runs and the service answers through onFailure.
        activity.merchantId = "merchant-under-test";
        activity.findViewById(R.id.pay).performClick();
        assertEquals(100000000007L, (long) SharedPreferencesUtil.readLongSetting(context, "invoiceLong"));
        String message = SharedPreferencesUtil.readStringSetting(context, "PayRequest");
        assertEquals(message, activity.lastPayMessage);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
