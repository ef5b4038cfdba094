// Stand-in for the payment SDK's Validator: a mobile number in international form, 98 9xx xxx xxxx.
package com.pelvolor.mpg.utils;

public final class Validator {

    public static boolean isMobileNumberValid(String mobileNumber) {
        return mobileNumber.matches("989\\d{9}");
    }
}
