/*
 * The listener is set through the setter and can be replaced or cleared with null at any time;
 * each broadcast reads whichever listener is set at that moment. Only a SUCCESS status reaches the
 * listener.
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
 * Receives the SMS Retriever broadcast and hands the text of the retrieved SMS to its listener.
 * A timeout or any other status hands on nothing.
 */
public class AppSMSBroadcastReceiver extends BroadcastReceiver {

    public interface OnSmsReceiveListener {
        void onSmsReceive(String message);
    }

    private OnSmsReceiveListener onSmsReceiveListener;

    public void setOnSmsReceiveListener(OnSmsReceiveListener onSmsReceiveListener) {
        this.onSmsReceiveListener = onSmsReceiveListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) return;
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        // A missing status, a non-success code such as TIMEOUT, or no listener all end the call
        // silently.
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS && onSmsReceiveListener != null) {
            // Bundle.getString returns null when the message extra is absent, so the listener can
            // receive null.
            onSmsReceiveListener.onSmsReceive(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
        }
    }
}
