/*
 * Listens for the SMS-retrieved broadcast. On a successful status, it launches the consent intent
 * through the Compose result launcher, whose callback then pulls the code out of the approved
 * message.
 */
package ir.evridex.sad24compose.features.product_voucher_inquiry.ui.components

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsRetrieverReceiver(
    private val smsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent?.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            // A non-success status, such as a timeout, launches nothing.
            if (status?.statusCode == CommonStatusCodes.SUCCESS) {
                // Start Activity and pass in the consent intent
                val consentIntent = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                // Without a consent intent in the extras, nothing is launched.
                if (consentIntent != null) {
                    smsLauncher.launch(consentIntent)
                }
            }
        }
    }
}
