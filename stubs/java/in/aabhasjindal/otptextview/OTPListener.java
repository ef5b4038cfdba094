// Stand-in for OtpTextView (in.aabhasjindal.otptextview): told when the code is typed or changed.
package in.aabhasjindal.otptextview;

public interface OTPListener {
    /** The code changed but is not complete. */
    void onInteractionListener();

    /** Every box is filled: the whole code. */
    void onOTPComplete(String otp);
}
