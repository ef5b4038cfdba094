/*
 * Collects the one-time code for the violation inquiry and sends it for verification. onCreateView
 * starts the countdown set by openSheet and asks the SMS User Consent API to watch for a message.
 * The receiver registered in onStart launches the consent screen, and onActivityResult passes the
 * message to autoFillCode, which fills the digits and clicks submit. Submit sends the code with
 * serviceId, nationalId and mobile from SharedPrefManager, and on success closes this sheet and
 * CarOwnerVerifyBottomSheet.instance. When the countdown ends, a resend button replaces the timer;
 * it calls the Repeat listener and closes the sheet.
 */
package ir.evridex.app.views.vehicleViolations.bottomSheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import ir.evridex.app.R;
import ir.evridex.app.smsRecever.AppDialogSMSBroadcastReceiver;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.CallBackInterface;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPrefManager;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.vehicleViolations.models.rahvarInquiry.RahvarOtpVerifyModel;
import ir.evridex.app.views.vehicleViolations.repositories.RahvarOtpVerifyRepository;

import java.util.Objects;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerifyOTPBottomSheet extends BaseBottomSheet {

    TextView errorText, cancelButton, timerText, submitButton, closeButton, messageText, hintText, resendButton;
    EditText otpInput;
    CountDownTimer timer;
    View rootView;
    int timeoutSeconds, retryCount;
    String serviceType;
    public long remainingMillis = 0;
    boolean resendAllowed = true;
    AppDialogSMSBroadcastReceiver smsBroadcastReceiver;
    Repeat repeatListener;
    AppCompatActivity activity;

    /**
     * Tries lengths from eight digits down to four, so a longer code wins: in a message holding
     * 123456 and 10, the six-digit pattern matches 123456 first. Word boundaries keep a shorter
     * pattern from matching part of a longer number. If nothing matches, the field stays as it
     * was; if filling or clicking throws, the next shorter pattern is tried.
     */
    private void autoFillCode(String msg) {
        String[] patterns = {"\\b\\d{8}\\b", "\\b\\d{7}\\b", "\\b\\d{6}\\b", "\\b\\d{5}\\b", "\\b\\d{4}\\b"};
        for (String pattern : patterns) {
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(msg);
            if (m.find()) {
                try {
                    otpInput.setText(m.group(0));
                    // Clicking runs the same length check and request as a manual submit.
                    submitButton.performClick();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void registerSmsReceiver() {
        smsBroadcastReceiver = new AppDialogSMSBroadcastReceiver();
        smsBroadcastReceiver.smsBroadcastReceiverListener = new AppDialogSMSBroadcastReceiver.SmsBroadcastReceiverListener() {

            @Override
            public void onSuccess(Intent intent) {
                // The consent intent asks the user to share the message; 200 is the request code
                // onActivityResult checks for.
                VerifyOTPBottomSheet.this.startActivityForResult(intent, 200);
            }

            @Override
            public void onFailure() {
            }
        };

        // SEND_PERMISSION limits delivery to senders holding the SMS Retriever permission. The
        // exported flag lets that system sender reach the receiver, through the platform call on
        // API 33 and up and through ContextCompat below that.
        IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(smsBroadcastReceiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            ContextCompat.registerReceiver(requireActivity(), smsBroadcastReceiver, filter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
        }
    }

    private void startSmsRetriever() {
        // A null sender means a message from any number can be offered for consent.
        SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null);
    }

    private void bindViews() {
        closeButton = rootView.findViewById(R.id.O6);
        hintText = rootView.findViewById(R.id.Yd);
        cancelButton = rootView.findViewById(R.id.l6);
        otpInput = rootView.findViewById(R.id.v2);
        errorText = rootView.findViewById(R.id.Y0);
        submitButton = rootView.findViewById(R.id.Z4);
        timerText = rootView.findViewById(R.id.ci);
        resendButton = rootView.findViewById(R.id.bg);
        messageText = rootView.findViewById(R.id.x3);
        AnimationViews.applyFocusStyle(otpInput);
        AnimationViews.attachErrorWatcher(otpInput, false, errorText);
    }

    private void setupListeners() {
        // Shows the stored mobile number with spaces removed, or 0 if none is stored.
        messageText.setText("کد تایید به شماره " + Utils.removeSpaces(SharedPrefManager.getString("mobile", "0")) + " ارسال شد");

        submitButton.setOnClickListener(v -> {
            String otp = otpInput.getText().toString();
            // Only the length is checked: fewer than 4 characters shows the error, and anything
            // longer is sent as typed.
            if (otp.length() < 4) {
                errorText.setText("کد وارد شده کمتر از 4 رقم می\u200cباشد.");
                AnimationViews.fadeInViewDown(errorText, 500);
                otpInput.setBackgroundResource(R.drawable.u0);
            } else {
                RahvarOtpVerifyRepository repository = new RahvarOtpVerifyRepository();
                // These values are read at click time, so whatever the earlier steps saved last is
                // what gets verified.
                String serviceId = SharedPrefManager.getString("serviceId", "0");
                String nationalId = Utils.removeSpaces(SharedPrefManager.getString("nationalId", "0"));
                String mobile = Utils.removeSpaces(SharedPrefManager.getString("mobile", "0"));

                repository.execute(activity,true,true, serviceId, otp, nationalId, mobile, new CallBackInterface<RahvarOtpVerifyModel>() {
                    @Override
                    public void onSuccess(RahvarOtpVerifyModel model) {
                        VerifyOTPBottomSheet.this.dismiss();
                        // Relies on the owner-verification sheet's static instance being set, and
                        // closes both steps of the flow at once; on failure both stay open.
                        CarOwnerVerifyBottomSheet.instance.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });

            }
        });

        closeButton.setOnClickListener(v -> VerifyOTPBottomSheet.this.dismiss());
        // cancel() rather than dismiss(), so the dialog's cancel handling runs before it closes.
        cancelButton.setOnClickListener(v -> getDialog().cancel());
        // Calls the listener before dismissing, so the caller can start a new request while this
        // sheet closes.
        resendButton.setOnClickListener(v -> {
            resendAllowed = true;
            repeatListener.onRepeat();
            dismiss();
        });
    }

    /**
     * As with the other sheets, the transaction from show() runs after this method returns, so
     * timeoutSeconds and the fields below are in place when onCreateView starts the timer.
     */
    public static void openSheet(AppCompatActivity activity, final int sec, String serviceType, int retryCount, Repeat listener) {
        VerifyOTPBottomSheet instance = new VerifyOTPBottomSheet();
        instance.show(activity.getSupportFragmentManager(), "alert bottom sheet");
        instance.timeoutSeconds = sec;
        instance.activity = activity;
        instance.serviceType = serviceType;
        instance.retryCount = retryCount;
        instance.repeatListener = listener;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:
                // A declined consent or missing data leaves the input untouched.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                    autoFillCode(message);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.c3, container, false);
        rootView = root;
        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            BaseBottomSheet.configureDialog(getDialog(), false, false);
            resendAllowed = true;
            // bindViews must come before startTimer, which writes to timerText and resendButton.
            bindViews();
            startTimer(timeoutSeconds);
            setupListeners();
            startSmsRetriever();
        } catch (Exception e) {
            Log.i("err:", e.getMessage());
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), e);
            VerifyOTPBottomSheet.this.dismiss();
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so the receiver is live only while the sheet
        // is started and each registration has a matching removal.
        registerSmsReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        requireActivity().unregisterReceiver(smsBroadcastReceiver);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops ticks from writing to views that no longer exist.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    public void startTimer(int seconds) {
        timerText.setVisibility(View.VISIBLE);
        resendButton.setVisibility(View.GONE);
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left. For example, secondsLeft = 75 gives seconds "15" and minute "1", shown
                // as "15 : 01". Seconds under 10 get a leading zero.
                long secondsLeft = (millisUntilFinished / 1000);
                String seconds = "" + (int) (secondsLeft % 60);
                // Minutes wrap at 60: 3725 seconds left gives minute 62 % 60 = 2 and shows as 05 :
                // 02.
                String minute = "" + (int) (secondsLeft / 60) % 60;
                if ((int) (secondsLeft % 60) < 10) {
                    seconds = "0" + (int) (secondsLeft % 60);
                }
                String time = seconds + " : " + (minute.length() < 2 ? "0" : "") + minute + "  تا درخواست مجدد کد  ";
                // Public so callers can read how much of the countdown is left; it drops to 0 when
                // the timer finishes.
                VerifyOTPBottomSheet.this.remainingMillis = millisUntilFinished;
                timerText.setText(time);
            }

            @Override
            public void onFinish() {
                VerifyOTPBottomSheet.this.remainingMillis = 0;
                // Resend becomes available only once the countdown ends, since startTimer hides it
                // at the start.
                timerText.setVisibility(View.GONE);
                resendButton.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    public interface Repeat {
        void onRepeat();
    }
}
