/*
 * Feeds SMS Retriever broadcasts straight into the two receivers and records what each one passes
 * to its listener. The retrieved helper builds an SMS_RETRIEVED_ACTION intent whose status extra
 * carries the given CommonStatusCodes value, and each test adds the message or consent extra it
 * needs.
 */
package ir.evridex.app.smsRecever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmsReceiversTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    private static Intent retrieved(int statusCode) {
        return new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, new Status(statusCode));
    }

    @Test
    public void retrieverHandsOnTheSmsTextOnlyOnSuccess() {
        List<String> got = new ArrayList<>();
        AppSMSBroadcastReceiver receiver = new AppSMSBroadcastReceiver();
        receiver.setOnSmsReceiveListener(got::add);
        // A TIMEOUT status is ignored even though the message extra is present.
        receiver.onReceive(context, retrieved(CommonStatusCodes.TIMEOUT).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "late 1234"));
        receiver.onReceive(context, retrieved(CommonStatusCodes.SUCCESS).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "code 5678"));
        // got holds just the text from the SUCCESS broadcast, exactly as sent.
        assertEquals(List.of("code 5678"), got);
    }

    @Test
    public void consentReceiverHandsOnTheConsentIntentOrReportsTheTimeout() {
        List<Object> got = new ArrayList<>();
        AppDialogSMSBroadcastReceiver receiver = new AppDialogSMSBroadcastReceiver();
        receiver.smsBroadcastReceiverListener = new AppDialogSMSBroadcastReceiver.SmsBroadcastReceiverListener() {
            @Override
            public void onSuccess(Intent intent) {
                got.add(intent);
            }

            @Override
            public void onFailure() {
                got.add(null);
            }
        };
        Intent consent = new Intent("consent");
        // On SUCCESS, onSuccess receives the intent stored under EXTRA_CONSENT_INTENT.
        receiver.onReceive(context, retrieved(CommonStatusCodes.SUCCESS).putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
        // A TIMEOUT broadcast carries only its status and leads to onFailure, which is recorded as
        // null.
        receiver.onReceive(context, retrieved(CommonStatusCodes.TIMEOUT));
        // Two entries in broadcast order: the consent intent, then the failure marker.
        assertEquals(2, got.size());
        assertEquals("consent", ((Intent) got.get(0)).getAction());
        assertNull(got.get(1));
    }
}
