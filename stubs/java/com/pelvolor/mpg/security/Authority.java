// Stand-in for the payment SDK's Authority: what the authenticated merchant may do. The stand-in
// payment service grants nothing.
package com.pelvolor.mpg.security;

public class Authority {

    public boolean hasPaymentPermission() {
        return false;
    }

    public boolean hasBillPaymentPermission() {
        return false;
    }

    public boolean hasTransferPermission() {
        return false;
    }

    public boolean hasTopUpPermission() {
        return false;
    }
}
