/*
 * The listener is a public field that the caller assigns; onReceive reads it at delivery time. A
 * SUCCESS status forwards the consent Intent only when it is present, TIMEOUT calls onFailure, and
 * any other status code calls neither method. Each delivery ends in at most one callback.
 */
package ir.evridex.app.smsRecever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS User Consent broadcast. On success the listener gets the consent Intent, which
 * the caller starts for result to read the SMS; a timeout calls onFailure.
 */
public class AppDialogSMSBroadcastReceiver extends BroadcastReceiver {

    public interface SmsBroadcastReceiverListener {
        void onSuccess(Intent intent);

        void onFailure();
    }

    public SmsBroadcastReceiverListener smsBroadcastReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Because the listener is checked first, a broadcast that arrives before the field is set
        // is dropped, not kept for later.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || smsBroadcastReceiverListener == null) return;
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) return;
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            // If a successful status carries no consent Intent, neither callback runs and the
            // caller hears nothing.
            Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
            if (consentIntent != null) smsBroadcastReceiverListener.onSuccess(consentIntent);
        } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
            smsBroadcastReceiverListener.onFailure();
        }
    }
}
