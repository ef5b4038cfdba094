// Stand-in for the payment SDK's entry point (MPG). The payment service can't be had and is not
// rebuilt: every payment answers unpaid, through PaymentCallback.onFailure.
package com.pelvolor.mpg;

import android.app.Activity;

import com.pelvolor.mpg.domain.callbacks.PaymentCallback;
import com.pelvolor.mpg.domain.receipt.Payment;
import com.pelvolor.mpg.domain.receipt.Receipt;

public final class MPG {

    private static MPGConfig config;

    private MPG() {
    }

    public static void init(MPGConfig mpgConfig) {
        config = mpgConfig;
    }

    public static void newPayment(Activity activity, String invoice, long amount, PaymentCallback callback) {
        Receipt<Payment> receipt = new Receipt<>(amount, null, invoice, null);
        String message = config == null ? "MPG is not initialised" : "Payment not made (stand-in payment service)";
        receipt.fill(402, false, message, "unpaid", System.currentTimeMillis(), null, new Payment());
        callback.onFailure(receipt);
    }
}
