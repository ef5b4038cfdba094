// Stand-in for the payment SDK's PaymentCallback: how a payment ends.
package com.pelvolor.mpg.domain.callbacks;

import com.pelvolor.mpg.domain.receipt.Payment;
import com.pelvolor.mpg.domain.receipt.Receipt;

public interface PaymentCallback {
    void onCancel();

    void onComplete(boolean isConfirmed, Receipt<Payment> receipt);

    void onFailure(Receipt<Payment> receipt);

    void onSuccess(Receipt<Payment> receipt);
}
