/*
 * Shows a bottom sheet where the user enters a one-time code for an inquiry, with a countdown
 * before a new code can be requested. showSheet passes the inquiry fields in; onCreateView binds
 * views, starts the countdown and asks for SMS User Consent. onStart and onStop register and
 * unregister the receiver that gets the consent intent, which is launched with request code 200.
 * onActivityResult then copies a 4–8 digit number from the approved message into the code field.
 * Submit sends the code to InquiryVerifyRepository; resend closes the sheet and asks
 * InquiryOtpRepository for a new code.
 */
package ir.evridex.app.utility.BottomSheet;

import android.app.Activity;
import android.app.Dialog;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.GetInqueryInfoes.ModelGetInquiryInfoes;
import ir.evridex.app.api.NewVersion.Repositoryes.InquiryOtpRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.InquiryVerifyRepository;
import ir.evridex.app.smsRecever.AppDialogSMSBroadcastReceiver;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.internetCharge.Tabs.Internet.Model.PassDataModelInternet;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerifyInquiryBottomSheet extends BaseBottomSheet {

    TextView cancelButton, titleText, closeButton,codeError,submitButton,countdownText,resendButton;
    EditText codeInput;
    LinearLayout resendLayout;
    AppCompatActivity activity;
    View rootView;
    String inquiryNumber,inquiryCode,trackingCode,subscriberId,phone,billType,billId;
    int timeoutSeconds, categoryId;
    ModelGetInquiryInfoes inquiryInfo;
    boolean resendAllowed = true,forceVerify ;
    int  requestType;
    PassDataModelInternet passData;

    /**
     * Tries the patterns from eight digits down to four and keeps the first one that matches
     * anywhere, so a longer number wins over an earlier, shorter one: in "ref 1234 code 567890",
     * 567890 is chosen. Because of the \b bounds a longer digit run is never cut, so a nine-digit
     * run, or digits joined to letters such as "code123456", match none of the patterns.
     */
    private void extractCode(String message) {
        // الگوهایی برای پیدا کردن 4 تا 8 رقم
        String[] patterns = {
                "\\b\\d{8}\\b",  // 8 رقم
                "\\b\\d{7}\\b",  // 7 رقم
                "\\b\\d{6}\\b",  // 6 رقم
                "\\b\\d{5}\\b",  // 5 رقم
                "\\b\\d{4}\\b"   // 4 رقم
        };

        for (String pattern : patterns) {
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(message);
            if (m.find()) {
                try {
                    codeInput.setText(m.group(0));
                    break;
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }
        }
    }

    private AppDialogSMSBroadcastReceiver smsReceiver;




    /**
     * A new receiver is created on each start. Its success callback receives the consent intent
     * and launches it with request code 200, which onActivityResult checks. The receiver is
     * exported because the broadcast comes from Google Play services, and SEND_PERMISSION limits
     * it to senders that hold that permission. The two branches differ only in the call used: the
     * platform call on Android 13 and up, ContextCompat below that.
     */
    private void registerSmsReceiver() {
        smsReceiver = new AppDialogSMSBroadcastReceiver();
        smsReceiver.smsBroadcastReceiverListener = new AppDialogSMSBroadcastReceiver.SmsBroadcastReceiverListener() {
            @Override
            public void onSuccess(Intent intent) {
                // نمایش درخواست اجازه‌ی خواندن پیامک از طریق startActivityForResult

                startActivityForResult(intent, 200);

            }

            @Override
            public void onFailure() {

            }
        };


        IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            ContextCompat.registerReceiver(requireActivity(), smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
        }



    }
    /**
     * Passing null as the sender lets a message from any sender trigger the consent prompt; the
     * request is made each time the view is created.
     */
    private void startSmsRetriever() {
        //تنظیم کلاینت اس ام اس
        SmsRetrieverClient client = SmsRetriever.getClient(requireActivity());

        //شروع دریافت اس ام اس
        client.startSmsUserConsent(null);

    }


    @Override
    public void onStart() {
        super.onStart();
        // ثبت BroadcastReceiver
        registerSmsReceiver();
    }

    /**
     * Unregisters the receiver created in the matching onStart, so each start and stop pair
     * handles one receiver.
     */
    @Override
    public void onStop() {
        super.onStop();
        // لغو ثبت BroadcastReceiver
        requireActivity().unregisterReceiver(smsReceiver);
    }

    /**
     * Cancels the countdown so its ticks stop writing to views that are being torn down.
     */
    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }


    private void bindViews() {
        cancelButton = rootView.findViewById(R.id.O6);
        titleText = rootView.findViewById(R.id.Yd);
        closeButton = rootView.findViewById(R.id.l6);
        codeInput = rootView.findViewById(R.id.v2);
        codeError = rootView.findViewById(R.id.Y0);
        submitButton = rootView.findViewById(R.id.Z4);
        countdownText = rootView.findViewById(R.id.ci);
        resendLayout = rootView.findViewById(R.id.z8);
        resendButton = rootView.findViewById(R.id.bg);
        AnimationViews.applyFocusStyle(codeInput);
        AnimationViews.attachErrorWatcher(codeInput, false, codeError);
    }

    private void setClickListeners() {
        submitButton.setOnClickListener(v -> {
            String code = codeInput.getText().toString();
            // Codes shorter than four characters are rejected here. Otherwise Persian digits are
            // converted to ASCII, and the code goes to the repository together with this sheet and
            // every inquiry field.
            if (code.length() < 4) {
                codeError.setText("کد وارد شده کمتر از 4 رقم می\u200cباشد.");
                AnimationViews.fadeInViewDown(codeError, 500);
                codeInput.setBackgroundResource(R.drawable.u0);
            } else {

                InquiryVerifyRepository call = new InquiryVerifyRepository();
                call.loadInquiryVerify(getActivity(), true, true
                        , inquiryNumber
                        , categoryId
                        , inquiryCode
                        , trackingCode
                        , subscriberId
                        , phone
                        , billType
                        , billId
                        ,inquiryInfo
                        ,VerifyInquiryBottomSheet.this
                        ,Utils.persianDigitsToEnglish(code)
                        ,forceVerify
                        ,requestType
                        ,passData
                         );

            }

        });

        cancelButton.setOnClickListener(v -> {
            getDialog().cancel();

        });

        closeButton.setOnClickListener(v -> {
            getDialog().cancel();

        });

        // Resend closes this sheet and starts a fresh OTP request with the same inquiry fields.
        resendButton.setOnClickListener(v -> {

            resendAllowed =true;
            dismiss();
            InquiryOtpRepository otp = new InquiryOtpRepository();
            otp.loadInquiryOtp( getActivity(),
                    true,
                    true,
                     inquiryInfo,
                     categoryId,
                     inquiryNumber,
                     inquiryCode,
                     trackingCode,
                     subscriberId,
                     phone,
                    billType,
                    billId,
                    null,
                    requestType,
                    passData);
        });
    }

    /**
     * show is called before the fields are set. The fragment transaction it commits runs later on
     * the main thread, so the values are in place by onCreateView, which reads timeoutSeconds for
     * the countdown.
     */
    public static void showSheet(AppCompatActivity activity
            , int timeoutSeconds, ModelGetInquiryInfoes inquiryInfo,
                                 String inquiryNumber, int categoryId,
                                 String inquiryCode, String trackingCode,
                                 String subscriberId, String phone,
                                 String billType, String billId,
                                 boolean forceVerify,
                                 int requestType,
                                 PassDataModelInternet passData) {
        VerifyInquiryBottomSheet sheet = new VerifyInquiryBottomSheet();
        sheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
        sheet.timeoutSeconds = timeoutSeconds;
        sheet.activity = activity;
        sheet.inquiryNumber = inquiryNumber;
        sheet.categoryId = categoryId;
        sheet.inquiryCode = inquiryCode;
        sheet.trackingCode = trackingCode;
        sheet.subscriberId = subscriberId;
        sheet.phone = phone;
        sheet.billType = billType;
        sheet.billId = billId;
        sheet.forceVerify =forceVerify;
        sheet.inquiryInfo =inquiryInfo;
        sheet.requestType = requestType;
        sheet.passData = passData;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 200 with an approved result carries the message text, read from
        // EXTRA_SMS_MESSAGE; a denied prompt leaves the code field as it was.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {

            //دریافت استرینگ متن پیامک

            String extra = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);

            extractCode(extra);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.Z2, container, false);

        try {
            Dialog dialog = getDialog();
            Objects.requireNonNull(dialog).getWindow().setBackgroundDrawableResource(R.drawable.d);
            BaseBottomSheet.configureDialog(getDialog(), false, false);

             resendAllowed = true;

            bindViews();
            // The countdown needs bindViews to have run first, because it toggles resendLayout and
            // countdownText.
            startCountdown(timeoutSeconds);
            setClickListeners();
            startSmsRetriever();
        } catch (Exception ex) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), ex);
            dismiss();
        }

        return rootView;
    }

    CountDownTimer countDownTimer;
    public long remainingMillis = 0;

    /**
     * Hides the resend row and runs a one-second timer for timeoutInSec seconds: 120 gives 120000
     * ms. Each tick stores the remaining time in remainingMillis, and onFinish brings the resend
     * row back at zero.
     */
    public void startCountdown(int timeoutInSec) {

        resendLayout.setVisibility(View.GONE);
        countdownText.setVisibility(View.VISIBLE);

        long totalMillis = timeoutInSec * 1000;

        countDownTimer = new CountDownTimer(totalMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long totalSeconds = millisUntilFinished / 1000;
                int seconds = (int) (totalSeconds % 60);
                // Minutes wrap at 60, so a timeout of an hour or more shows only the minutes
                // within the current hour.
                int minutes = (int) ((totalSeconds / 60) % 60);

                String secStr = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
                String minStr = String.valueOf(minutes);

                remainingMillis = millisUntilFinished;
                // Seconds come first, then minutes, with a leading "0" under 10. For example, 95000
                // ms remaining shows "35 : 01".
                countdownText.setText(secStr + " : "+ (minutes < 10 ? "0" : "") + minStr + "  " + "تا درخواست مجدد کد  ");
            }

            @Override
            public void onFinish() {
                remainingMillis = 0;
                resendLayout.setVisibility(View.VISIBLE);
                countdownText.setVisibility(View.GONE);

            }
        }.start();
    }

}
