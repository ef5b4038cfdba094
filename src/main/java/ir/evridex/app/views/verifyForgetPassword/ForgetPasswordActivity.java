/*
 * Verifies a one-time code for a password reset on a mobile number passed in the starting intent,
 * then sends that code to the server. The code is submitted when the OTP field fills, when the
 * verify button is pressed, or after an incoming SMS fills it. A two-minute countdown hides the
 * resend option until it ends, and resending uses the mobile number stored in preferences. The SMS
 * receiver is built in onCreate, registered in onResume and unregistered in onPause.
 */
package ir.evridex.app.views.verifyForgetPassword;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import in.aabhasjindal.otptextview.OtpTextView;

import ir.evridex.app.R;
import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.utility.DialogUtils;

import o9.RequestRunner;
import o9.ResendCodeRequest;
import o9.SmsOtpRequest;

import oa.AppUtils;

import qa.Analytics;

import f8.OtpInputListener;

import ta.SmsRetrieverManager;

import wa.SessionManager;
import wa.StatusBarStyler;

import ya.DialogUtil;

public class ForgetPasswordActivity extends AppCompatActivity {

    TextView timerText;
    OtpTextView otpView;
    String mobile;
    CountDownTimer countDownTimer;
    /**
     * Set on every countdown tick and reset to zero when the countdown finishes.
     */
    public long remainingMillis = 0;
    LinearLayout endLayout;
    TextView repeatButton;
    TextView mobileText;
    TextView verifyButton;
    /**
     * When true, onResume clears the task, opens the login screen and clears the session.
     */
    public boolean redirectToLogin = false;

    private void setListeners() {
        this.verifyButton.setOnClickListener(view -> this.onVerifyClick(view));
        // Completing the OTP field sends the same request as the verify button, but without its
        // length check.
        this.otpView.setOtpListener(new OtpInputListener() {
            @Override
            public void onOtpCompleted(String otp) {
                SmsOtpRequest setSmsOtp = new SmsOtpRequest();
                setSmsOtp.init(ForgetPasswordActivity.this, DialogUtils.normalize(ForgetPasswordActivity.this.mobile), DialogUtils.normalize(ForgetPasswordActivity.this.otpView.getOTP()), true, true);
                new RequestRunner().sendSmsOtp(ForgetPasswordActivity.this, setSmsOtp.requestUrl, setSmsOtp.requestBody, setSmsOtp);
            }

            @Override
            public void onOtpCleared() {
            }
        });
        this.repeatButton.setOnClickListener(view -> this.onRepeatClick(view));
    }

    private void showCodeSent(String mobile) {
        this.mobileText.setText("کد فعال سازی به شماره " + mobile + " ارسال شد");
    }

    private void findViews() {
        this.otpView = this.findViewById(R.id.otp_view);
        this.verifyButton = this.findViewById(R.id.btn);
        this.timerText = this.findViewById(R.id.timer);
        this.repeatButton = this.findViewById(R.id.repit);
        this.endLayout = this.findViewById(R.id.endLayout);
        this.mobileText = this.findViewById(R.id.TextMobile);
    }

    private void onVerifyClick(View view) {
        // Codes shorter than four characters are rejected locally, so no request is sent.
        if (this.otpView.getOTP().length() < 4) {
            DialogUtil.showDialog(this, "خطا", "کد وارد شده کمتر از 4 رقم می\u200cباشد");
            return;
        }
        SmsOtpRequest verify = new SmsOtpRequest();
        verify.init(this, DialogUtils.normalize(mobile), DialogUtils.normalize(otpView.getOTP()), true, true);
        new RequestRunner().sendSmsOtp(this, verify.requestUrl, verify.requestBody, verify);
    }

    private void onRepeatClick(View view) {
        Analytics.logEvent("BtnLoginVerifyRepeat", this);
        ResendCodeRequest resend = new ResendCodeRequest();
        // Uses the mobile number from preferences rather than the intent extra used elsewhere.
        resend.init(this, this, AppUtils.getPreference(this, "mobile"), true, true, true);
        new RequestRunner().resendCode(this, resend.requestBody, resend.requestUrl, resend);
    }

    public void onBackPressed() {
        this.finish();
    }

    private IntentFilter smsFilter;
    private SmsRetrieverManager smsReceiver;

    /**
     * Removes a fixed message prefix and keeps the first four characters. For example, a remainder
     * of "1234 ..." gives "1234".
     */
    private String extractOtp(String sms) {
        // A remainder shorter than four characters makes substring throw; the catch keeps the
        // short string, so the length check then returns "".
        try {
            sms = sms.replace("سامانه ساد24 کد تایید شما : ", "");
            sms = sms.substring(0, 4);
        } catch (Exception e) {
            // message too short; rejected by the length check below
        }
        if (sms.length() == 4)
            return sms;
        else
            return "";
    }

    /**
     * Must run before onResume, which registers this receiver with this filter.
     */
    public void initSmsReceiver() {
        smsFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");

        smsReceiver = new SmsRetrieverManager();
        smsReceiver.setListener(new SmsRetrieverManager.SmsListener() {
            @Override
            public void onSmsReceived(String message) {
                String parsedOtp = extractOtp(message);
                otpView.setOTP(parsedOtp);
            }
        });
    }

    public void startSmsRetriever() {
        v2.a_2.a(this).q();
    }


    /**
     * findViews must run before the display, timer and listener calls, because each of them uses
     * the views.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.forget_password_activity);
        StatusBarStyler.apply(false, this, getResources().getColor(R.color.colorPrimary), true);
        this.mobile = this.getIntent().getStringExtra("Mobile");
        this.findViews();
        this.startSmsRetriever();
        this.initSmsReceiver();
        this.showCodeSent(this.mobile);
        this.startTimer();
        this.setListeners();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is only active while the
        // screen is in the foreground.
        unregisterReceiver(smsReceiver);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from updating views after the activity is destroyed.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    public void onResume() {
        super.onResume();
        registerReceiver(smsReceiver, smsFilter);
        if (redirectToLogin) {
            finishAffinity();
            Intent in = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
            startActivity(in);
            SessionManager.clear(ForgetPasswordActivity.this);
        }
    }

    public void startTimer() {
        // 8 is View.GONE and 0 is View.VISIBLE, so the resend area stays hidden while the
        // countdown shows.
        this.endLayout.setVisibility(8);
        this.timerText.setVisibility(0);
        // Counts down 120 seconds with a tick every second.
        this.countDownTimer = new CountDownTimer(120000L, 1000L) {
            public void onTick(long millisUntilFinished) {
                // For example, 65000 ms gives 65 seconds, sec 5 padded to "05" and min 1, which
                // displays as "05 : 01".
                long seconds = millisUntilFinished / 1000L;
                int sec = (int) (seconds % 60L);
                String secString = "" + sec;
                int min = (int) ((seconds / 60L) % 60L);
                if (sec < 10) {
                    secString = "0" + secString;
                }
                ForgetPasswordActivity.this.remainingMillis = millisUntilFinished;
                // The minutes always get a leading zero, which holds because a 120-second
                // countdown keeps min at 2 or below.
                ForgetPasswordActivity.this.timerText.setText(secString + " : 0" + min + "  تا درخواست مجدد کد  ");
            }

            // When the countdown ends, the resend area becomes visible and the timer text is
            // hidden.
            public void onFinish() {
                ForgetPasswordActivity.this.remainingMillis = 0L;
                ForgetPasswordActivity.this.endLayout.setVisibility(0);
                ForgetPasswordActivity.this.timerText.setVisibility(8);
            }
        }.start();
    }
}
