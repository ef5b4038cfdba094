/*
 * Shows a bottom sheet where the user enters an SMS verification code to finish a cheque
 * registration. The static show method passes in the phone number, request id, resend delay and
 * registration fragment. onCreateView binds the views, starts the resend countdown and asks Play
 * services for SMS user consent. The receiver registered in onStart hands a consent intent back.
 * That intent is launched for result, and onActivityResult pulls a 4–8 digit code from the message
 * into the input. Submitting sends the code to the registration repository together with the
 * stored request id and phone number.
 */
package ir.evridex.app.utility.BottomSheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Repositoryes.SayadRegisterOtpVerifyRepository;
import ir.evridex.app.smsRecever.AppDialogSMSBroadcastReceiver;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.CheckRegistration.fragments.FragmentCheckRegistration4;

import java.util.Objects;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OtpVerifyRegistrationBottomSheet extends BaseBottomSheet {

    TextView titleCancelView;

    TextView laterCancelView;
    TextView changeNumberView;
    TextView backView;
    EditText otpInput;
    TextView errorText;
    TextView submitButton;
    LinearLayout resendLayout;
    CountDownTimer countDownTimer;
    TextView timerText;
    FragmentCheckRegistration4 registrationFragment;
    AppCompatActivity hostActivity;
    /**
     * Holds the milliseconds left on the resend countdown as of the last tick, and is reset to 0
     * when it finishes.
     */
    public long remainingMillis = 0;
    AppDialogSMSBroadcastReceiver smsReceiver;
    int resendSeconds;
    String phoneNumber;
    String requestId;
    boolean dismissAllowed = true;
    View rootView;

    /**
     * The first pattern that matches, in order from 8 digits down to 4, fills the input. For
     * example, the message "code 123456, ref 7788" fails the 8 and 7 patterns and then fills
     * 123456, even though a 4-digit number also appears. If nothing matches, the input is left
     * unchanged.
     */
    private void extractOtpFromSms(String messageWithCode) {
        // Longer codes are tried first so a shorter pattern does not match inside them
        String[] patterns = {
                "\\b\\d{8}\\b",
                "\\b\\d{7}\\b",
                "\\b\\d{6}\\b",
                "\\b\\d{5}\\b",
                "\\b\\d{4}\\b"
        };
        for (int i = 0; i < patterns.length; i++) {
            Matcher matcher = Pattern.compile(patterns[i])
                    .matcher(messageWithCode);
            if (matcher.find()) {
                try {
                    otpInput.setText(matcher.group(0));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The listener launches the consent intent with request code 200, and onActivityResult checks
     * for that same code. The sender permission limits delivery to broadcasters holding the Play
     * services SMS permission. From API 33 on, the overload with flags is used and marks the
     * receiver as exported so Play services can reach it.
     */
    private void registerSmsReceiver() {
        smsReceiver = new AppDialogSMSBroadcastReceiver();
        smsReceiver.smsBroadcastReceiverListener = new AppDialogSMSBroadcastReceiver.SmsBroadcastReceiverListener() {
            @Override
            public void onSuccess(Intent intent) {
                startActivityForResult(intent, 200);
            }

            @Override
            public void onFailure() {
            }
        };
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        String senderPermission = "com.google.android.gms.auth.api.phone.permission.SEND";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(smsReceiver, intentFilter, senderPermission, null, Context.RECEIVER_EXPORTED);
        } else {
            requireActivity().registerReceiver(smsReceiver, intentFilter, senderPermission, null);
        }
    }

    /**
     * A null sender asks for consent on a message from any number. The result arrives through the
     * receiver registered in onStart.
     */
    private void startSmsRetriever() {
        SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null);
    }

    private void bindViews() {
        this.titleCancelView = rootView.findViewById(R.id.O6);
        this.changeNumberView = rootView.findViewById(R.id.Yd);
        this.laterCancelView = rootView.findViewById(R.id.l6);
        this.otpInput = rootView.findViewById(R.id.v2);
        this.errorText = rootView.findViewById(R.id.Y0);
        this.submitButton = rootView.findViewById(R.id.Z4);
        this.timerText = rootView.findViewById(R.id.ci);
        this.resendLayout = rootView.findViewById(R.id.z8);
        this.backView = rootView.findViewById(R.id.bg);
        AnimationViews.applyFocusStyle(otpInput);
        AnimationViews.attachErrorWatcher(otpInput, false, errorText);
    }

    private void setClickListeners() {
        OtpVerifyRegistrationBottomSheet self = this;

        // Input under 4 characters shows an inline error and an error background and stops there.
        // Otherwise Persian digits are converted to ASCII before the code is sent with the stored
        // request id and phone number.
        this.submitButton.setOnClickListener(v -> {
            String input = self.otpInput.getText().toString();
            if (input.length() < 4) {
                self.errorText.setText("کد وارد شده کمتر از 4 رقم می\u200cباشد.");
                AnimationViews.fadeInViewDown(self.errorText, 500);
                self.otpInput.setBackgroundResource(R.drawable.u0);
                return;
            }
            new SayadRegisterOtpVerifyRepository().start(self.getActivity(), true, true, self.registrationFragment, Utils.persianDigitsToEnglish(input), self.requestId, self.phoneNumber);
        });
        this.titleCancelView.setOnClickListener(v -> {
            // cancel() goes through the dialog's cancel path, while the back view below calls
            // dismiss() directly.
            this.getDialog().cancel();
        });
        this.laterCancelView.setOnClickListener(v -> {
            this.getDialog().cancel();
        });
        this.backView.setOnClickListener(v -> {
            this.dismissAllowed = true;
            this.dismiss();
        });
    }

    /**
     * The sheet is shown before its fields are assigned. This works because the show transaction
     * runs later, so onCreateView already sees resendSeconds and the other values.
     */
    public static void showOtpSheet(
            AppCompatActivity activity,
            int resendSeconds,
            String phoneNumber,
            String requestId,
            FragmentCheckRegistration4 fragment4) {
        OtpVerifyRegistrationBottomSheet sheet = new OtpVerifyRegistrationBottomSheet();
        sheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
        sheet.resendSeconds = resendSeconds;
        sheet.hostActivity = activity;
        sheet.phoneNumber = phoneNumber;
        sheet.requestId = requestId;
        sheet.registrationFragment = fragment4;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            extractOtpFromSms(data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.r2, container, false);
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            BaseBottomSheet.configureDialog(getDialog(), false, false);
            this.dismissAllowed = true;
            bindViews();
            // The timer views must already be bound because startCountdown changes their
            // visibility.
            startCountdown(resendSeconds);
            setClickListeners();
            startSmsRetriever();

        } catch (Exception ex) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), ex);
            this.dismiss();
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the receiver paired with the
        // visible lifecycle, so no second registration is added on restart.
        registerSmsReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        requireActivity().unregisterReceiver(smsReceiver);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops onTick and onFinish from touching the views after they are
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * The timer is shown and the resend option hidden until the countdown ends, when they swap.
     * The countdown length is seconds × 1000 ms, with a tick every second.
     */
    public void startCountdown(int seconds) {
        this.resendLayout.setVisibility(View.GONE);
        this.timerText.setVisibility(View.VISIBLE);
        this.countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onFinish() {
                OtpVerifyRegistrationBottomSheet.this.remainingMillis = 0;
                OtpVerifyRegistrationBottomSheet.this.resendLayout.setVisibility(View.VISIBLE);
                OtpVerifyRegistrationBottomSheet.this.timerText.setVisibility(View.GONE);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                String text = "";
                // Example: 125,000 ms gives 125 s, so the seconds part is "05" and minutes is 2,
                // shown as "05 : 02". Minutes under 10 get a leading "0".
                long secondsLeft = millisUntilFinished / 1000;
                int remaining = (int) (secondsLeft % 60);
                text += remaining;
                int minutes = (int) ((secondsLeft / 60) % 60);
                if (remaining < 10) {
                    text = "0" + text;
                }
                // This is written on every tick so other code can read how long remains before a
                // resend is allowed.
                OtpVerifyRegistrationBottomSheet.this.remainingMillis = millisUntilFinished;
                OtpVerifyRegistrationBottomSheet.this.timerText.setText(text + " : " + (minutes < 10 ? "0" : "") + minutes + "  تا درخواست مجدد کد  ");
            }
        }.start();
    }
}
