/*
 * Runs the forgot-password code screen: it shows which number the code was sent to, starts the SMS
 * Retriever and a two-minute resend countdown, and verifies the four-digit code. Tapping submit
 * and filling the OTP field both build a VerifyMobileCodeForgetPassRepository and hand it to a
 * TimeStampRepository. The resend button does the same with SendMobileCodeForgetPassRepository.
 * The SMS receiver is built once in onCreate, registered in onResume and unregistered in onPause,
 * and receiverRegistered keeps those calls paired. onResume also checks the public logoutRequested
 * flag; when it is true, it clears the task and opens LoginActivity.
 */
package ir.evridex.app.views.passwoard.verifyForgetPassword;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

import in.aabhasjindal.otptextview.OTPListener;
import in.aabhasjindal.otptextview.OtpTextView;

import ir.evridex.app.R;
import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.api.NewVersion.Repositoryes.SendMobileCodeForgetPassRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TimeStampRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.VerifyMobileCodeForgetPassRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.smsRecever.AppSMSBroadcastReceiver;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BottomSheet.AlertBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;

public class ForgetPasswordActivity extends AppCompatActivity {


    TextView resendButton;
    TextView timerText, submitButton;
    CountDownTimer resendTimer;
    /**
     * Milliseconds left before resend is allowed; updated on every tick and set back to 0 when the
     * countdown finishes.
     */
    public long remainingMillis = 0;
    /**
     * Read in onResume; when true, the whole activity task is closed and the login screen is
     * opened instead.
     */
    public boolean logoutRequested = false;
    String mobileNumber;

    LinearLayout resendLayout;
    OtpTextView otpView;
    /**
     * Tracks whether smsReceiver is currently registered, so onResume and onPause never register
     * or unregister it twice.
     */
    private boolean receiverRegistered = false;
    private IntentFilter smsIntentFilter;
    private AppSMSBroadcastReceiver smsReceiver;
    TextView messageText;


    private void setupClickListeners() {


        submitButton.setOnClickListener(v -> {
            // Codes shorter than four characters get an alert and no request is made; anything of
            // four or more goes on to verification.
            if (otpView.getOTP().length() < 4)
                AlertBottomSheet.showAlertSheet(this, "خطا", "کد وارد شده کمتر از 4 رقم می‌باشد");
            else {
                VerifyMobileCodeForgetPassRepository verifyRepository = new VerifyMobileCodeForgetPassRepository();
                // The mobile number and code are converted from Persian to English digits before
                // they go into the repository.
                verifyRepository.setup(this,
                        Utils.persianDigitsToEnglish(mobileNumber),
                        Utils.persianDigitsToEnglish(otpView.getOTP()), true, true);

                TimeStampRepository timeStampRepository = new TimeStampRepository();
                // Verification is not started here directly; the configured repository is passed
                // to initWithVerifyForgetPass together with its own showDialog and cancelable
                // values.
                timeStampRepository.initWithVerifyForgetPass(this, verifyRepository.showDialog, verifyRepository.cancelable, verifyRepository);
            }
        });
        otpView.setOtpListener(new OTPListener() {
            @Override
            public void onInteractionListener() {

            }

            @Override
            public void onOTPComplete(String s) {
                // Repeats the submit path when every OTP box is filled, without the length check;
                // it reads otpView.getOTP() rather than the callback argument.
                VerifyMobileCodeForgetPassRepository verifyRepository = new VerifyMobileCodeForgetPassRepository();
                verifyRepository.setup(ForgetPasswordActivity.this,

                        Utils.persianDigitsToEnglish(mobileNumber),
                        Utils.persianDigitsToEnglish(otpView.getOTP()), true, true);

                TimeStampRepository timeStampRepository = new TimeStampRepository();
                timeStampRepository.initWithVerifyForgetPass(ForgetPasswordActivity.this, verifyRepository.showDialog, verifyRepository.cancelable, verifyRepository);
            }
        });
        resendButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("BtnLoginVerifyRepeat",this);

            SendMobileCodeForgetPassRepository sendMobileCodeRepository = new SendMobileCodeForgetPassRepository();
            // The resend uses the number stored under the "mobile" preference, not the Mobile
            // extra shown in the message text.
            sendMobileCodeRepository.start(this, this,
                    SharedPreferencesUtil.readStringSetting(this, "mobile"), true, true, true
            );
            TimeStampRepository timeStampRepository = new TimeStampRepository();
            // As with verification, the send repository is handed to TimeStampRepository with its
            // showLoading and showError values instead of being started here.
            timeStampRepository.initWithForgetPassSendCode(this, sendMobileCodeRepository.showLoading, sendMobileCodeRepository.showError, sendMobileCodeRepository);
        });
    }

    private void showCodeSentMessage(String mobile) {
        messageText.setText("کد فعال سازی به شماره " + mobile + " ارسال شد");
    }

    private void bindViews() {
        otpView = findViewById(R.id.ce);
        submitButton = findViewById(R.id.Z4);
        timerText = findViewById(R.id.ci);
        resendButton = findViewById(R.id.bg);
        resendLayout = findViewById(R.id.z8);
        messageText = findViewById(R.id.x3);
    }

    // Strips the SMS prefix and keeps the 4-digit code, or returns "" if none is found
    private String extractOtpCode(String message) {
        String code = "";
        try {
            // If the prefix is absent the text is left unchanged, so the first four characters are
            // taken either way; for the prefix followed by "1234 ..." the result is "1234".
            message = message.replace("سامانه ساد24 کد تایید شما : ", "");
            // Throws on text shorter than four characters; the catch leaves the message as it was,
            // so the length test below yields an empty code.
            message = message.substring(0, 4);
        } catch (Exception ignored) {
        }
        if (message.length() == 4)
            code = message;
        return code;
    }

    public void startSmsRetriever() {
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        // Asks Play services to watch for a matching SMS; its result arrives as the
        // SMS_RETRIEVED_ACTION broadcast that smsReceiver handles.
        client.startSmsRetriever();
    }

    public void startResendTimer() {
        resendLayout.setVisibility(View.GONE);
        timerText.setVisibility(View.VISIBLE);


        // Counts down 120000 ms in one-second ticks; the resend controls stay hidden until
        // onFinish shows them again.
        resendTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millis) {
                // Example: 65000 ms gives 65 seconds, so sec is "5" padded to "05" and min is "1",
                // shown as "05 : 01" before the label. The fixed "0" before min fits because the
                // count never exceeds two minutes.
                long seconds = millis / 1000;
                String sec = (seconds % 60) + "";
                String min = ((seconds / 60) % 60) + "";
                if (seconds % 60 < 10)
                    sec = "0" + sec;

                remainingMillis = millis;

                timerText.setText("" + sec + " : 0" + min + "  تا درخواست مجدد کد  ");
            }


            @Override
            public void onFinish() {

                remainingMillis = 0;
                resendLayout.setVisibility(View.VISIBLE);
                timerText.setVisibility(View.GONE);


            }
        }.start();
    }

    @Override
    public void onBackPressed() {

        finish();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating views of a destroyed activity.
        if (resendTimer != null)
            resendTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w3);
        UtilsStatusBar.setStatusBarStyle(false, ForgetPasswordActivity.this, getResources().getColor(R.color.z), true);

        mobileNumber = getIntent().getStringExtra("Mobile");
        bindViews();
        startSmsRetriever();

        registerSmsReceiver();
        showCodeSentMessage(mobileNumber);
        startResendTimer();

        setupClickListeners();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar Up arrow behaves like Back and simply finishes this screen.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume so the receiver listens only while the screen is in the foreground;
        // a failed unregister is logged and the flag is still cleared.
        if (receiverRegistered && smsReceiver != null) {
            try {
                unregisterReceiver(smsReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            receiverRegistered = false;
        }

    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!receiverRegistered && smsReceiver != null) {
            try {
                // From API 33, a receiver registered at runtime needs an export flag.
                // SEND_PERMISSION limits delivery to senders that hold the SMS Retriever
                // permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    registerReceiver(smsReceiver, smsIntentFilter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
                } else {

                    ContextCompat.registerReceiver(
                            this, smsReceiver, smsIntentFilter,
                            SmsRetriever.SEND_PERMISSION, null,
                            ContextCompat.RECEIVER_EXPORTED
                    );
                }
                // Set only after a successful registration, so a failure lets the next onResume
                // try again.
                receiverRegistered = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (logoutRequested) {
            // finishAffinity closes this activity and every activity below it in the task before
            // the login screen is started.
            finishAffinity();
            Intent i = new Intent(this, LoginActivity.class);
            startActivity(i);
            ActivityAmination.applyTransition(this);
        }

    }


    /**
     * Only builds the filter and the receiver; registration waits for onResume, which needs both
     * to be non-null.
     */
    public void registerSmsReceiver() {
        smsIntentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        smsReceiver = new AppSMSBroadcastReceiver();
        smsReceiver.setOnSmsReceiveListener(new AppSMSBroadcastReceiver.OnSmsReceiveListener() {
            @Override
            public void onSmsReceive(String s) {
                String code = extractOtpCode(s);
                // An SMS without a usable four-character code sets an empty OTP.
                otpView.setOTP(code);
            }
        });
    }


}
