/*
 * Handles the code-entry step of login. It runs a two-minute resend countdown, fills the code
 * field from a retrieved SMS, and sends the mobile number, code and session to VerifyRepository
 * through TimeStampRepository. The number and session arrive as constructor arguments and are read
 * back in onCreate. onCreateView then sets up the views, the SMS retriever and receiver, the
 * host's step of 2, the timer and the listeners. The receiver is registered in onResume and
 * unregistered in onPause, guarded by receiverRegistered. saveLoginResult stores the returned
 * tokens and profile in shared preferences, shows the referral message, picks the next screen and
 * records how many profile sections are complete.
 */
package ir.evridex.app.activity.login.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.gson.Gson;

import in.aabhasjindal.otptextview.OTPListener;
import in.aabhasjindal.otptextview.OtpTextView;

import ir.evridex.app.R;
import ir.evridex.app.activity.SyncServerDataToAppActivity;
import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.api.NewVersion.Models.Login.Verify.ResultLoginModel;
import ir.evridex.app.api.NewVersion.Models.Login.Verify.UserInfoModel;
import ir.evridex.app.api.NewVersion.Repositoryes.SendMobileCodeRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TimeStampRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.VerifyRepository;
import ir.evridex.app.database.room.Sync.SyncAll;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.smsRecever.AppSMSBroadcastReceiver;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.BottomSheet.AlertBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.passwoard.passwordLocal.PasswordController;

public class FragmentLoginVerify extends Fragment {

    /**
     * Tracks whether smsReceiver is currently registered, so onResume does not register it twice
     * and onPause only unregisters what was registered. A failed registration leaves it false, and
     * the next onResume tries again.
     */
    private boolean receiverRegistered = false;
    private IntentFilter smsIntentFilter;
    private AppSMSBroadcastReceiver smsReceiver;
    /**
     * Milliseconds left on the resend countdown. It is updated on every tick and reset to 0 in
     * onFinish.
     */
    public long remainingMillis = 0;
    View rootView;
    TextView verifyButton, timerText, resendButton, changeMobileButton, codeSentText;
    LinearLayout resendLayout;
    OtpTextView otpInput;
    String mobileNumber;
    String session;
    LoginActivity loginActivity;
    CountDownTimer countDownTimer;

    public FragmentLoginVerify() {
    }

    /**
     * The number and session are also kept in the arguments, so a fragment the system recreates
     * through the no-argument constructor reads them back in onCreate.
     */
    public FragmentLoginVerify(String mobileNumber, String sessionId) {
        this.mobileNumber = mobileNumber;
        this.session = sessionId;
        Bundle args = new Bundle();
        args.putString("mobileNumber", mobileNumber);
        args.putString("session", sessionId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mobileNumber = getArguments().getString("mobileNumber");
            session = getArguments().getString("session");
        }

        // Uses the platform move transition, so views shared with the number screen animate into
        // place.
        setSharedElementEnterTransition(TransitionInflater.from(
                getContext())
                .inflateTransition(android.R.transition.move));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login_verify, null);
        initViews();

        FirebaseAnalytic.sendEvent("OpenFragmentLoginVerify", getActivity());

        // The retriever starts and the receiver object is built here. Registration waits for
        // onResume, which runs after onCreateView, so smsReceiver and smsIntentFilter are set by
        // then.
        startSmsRetriever();
        initSmsReceiver();


        bindLoginActivity();
        startCountDown();
        setListeners();

        showCodeSentText(mobileNumber);
        return rootView;
    }

    private void startCountDown() {
        resendLayout.setVisibility(View.GONE);
        timerText.setVisibility(View.VISIBLE);

        // Counts down 120000 ms in 1000 ms ticks. The resend layout stays hidden until onFinish.
        countDownTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Example: 75000 ms left gives tsLong 75, second 15 and minute 1, so the label
                // starts "15 : 01". With 5000 ms left, second 5 is padded to "05" and minute is 0,
                // giving "05 : 00". The minute always gets one fixed leading zero, which fits a
                // count that never exceeds 2 minutes.
                long tsLong = millisUntilFinished / 1000;
                int second = (int) (tsLong % 60);
                String secondF = second + "";
                int minute = (int) (tsLong / 60 % 60);
                if (second < 10)
                    secondF = "0" + secondF;
                String time = secondF + " : 0" + minute + "  تا درخواست مجدد کد  ";
                remainingMillis = millisUntilFinished;
                timerText.setText(time);
            }

            // Swaps the timer text for the resend option once time runs out.
            public void onFinish() {
                remainingMillis = 0;
                resendLayout.setVisibility(View.VISIBLE);
                timerText.setVisibility(View.GONE);
            }
        }.start();

    }

    private void setListeners() {
        verifyButton.setOnClickListener(v -> {

            // Codes shorter than 4 characters are rejected with an alert before any request is
            // made.
            if (otpInput.getOTP().length() < 4) {
                AlertBottomSheet.showAlertSheet((AppCompatActivity) getActivity(), "\u062e\u0637\u0627",
                        "\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u06a9\u0645\u062a\u0631 \u0627\u0632 4 \u0631\u0642\u0645 \u0628\u0627\u0634\u062f.");
                return;
            }

            // The repository is filled in first so that its showDialog and cancelable flags, and
            // the repository itself, can be passed to initWithVerify. Both the number and the code
            // go through normalizeDigits.
            VerifyRepository repository = new VerifyRepository();
            repository.setup(getActivity(), FragmentLoginVerify.this, Utils.normalizeDigits(mobileNumber)
                    , Utils.normalizeDigits(otpInput.getOTP()), session, true, true);
            new TimeStampRepository().initWithVerify(getActivity(), repository.showDialog, repository.cancelable, repository);


        });

        otpInput.setOtpListener(new OTPListener() {
            @Override
            public void onInteractionListener() {

            }

            @Override
            public void onOTPComplete(String otp) {

                VerifyRepository repository = new VerifyRepository();
                repository.setup(getActivity(), FragmentLoginVerify.this, Utils.normalizeDigits(mobileNumber)
                        , Utils.normalizeDigits(otpInput.getOTP()), session, true, true);
                new TimeStampRepository().initWithVerify(getActivity(), repository.showDialog, repository.cancelable, repository);

            }
        });

        resendButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("BtnLoginVerifyRepeat", getActivity());
            SendMobileCodeRepository repository = new SendMobileCodeRepository();
            // Resends using the stored number as received, without normalizeDigits, and follows
            // the same prepare-then-timestamp order as the verify request.
            repository.startVerify(getActivity(), (LoginActivity) getActivity(), mobileNumber,
                    true, true, true, true);
            new TimeStampRepository().initWithSendMobileCode(getActivity(), repository.showLoading, repository.showError, repository);

        });

        changeMobileButton.setOnClickListener(v -> {
            FirebaseAnalytic.sendEvent("BtnChangeMobile\u0624", getActivity());
            // Stops the timer before the fragment is replaced so its callbacks stop updating this
            // screen's views. onDestroyView also cancels it.
            countDownTimer.cancel();
            // Returns to the number screen with the current number prefilled through
            // newInstanceWithMobile.
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_left_2)
                    .replace(R.id.b7, FragmentLoginSms.newInstanceWithMobile(mobileNumber))
                    .commit();
        });


    }

    private void showCodeSentText(String mobileNumber) {
        codeSentText.setText("کد فعال سازی به شماره " + mobileNumber + " ارسال شد");
    }


    private void bindLoginActivity() {
        loginActivity = (LoginActivity) getActivity();
        // Step 2 marks the verify screen on the host; the number screen sets 1.
        loginActivity.step = 2;
    }


    /**
     * Counts completed profile sections from 0 to 3. The sections are: the names; then national
     * code, province, city, gender, birth date and meet method; then job and activity title.
     * Example: first and last name set, national code empty, and job id 5 with a title gives 2.
     */
    private void saveCompleteStep(ResultLoginModel loginModel) {

        UserInfoModel userInfoModel = loginModel.getUserInfo();

        int completedStep = 0;

        if (!TextUtils.isEmpty(userInfoModel.getFirstName())
                && !TextUtils.isEmpty(userInfoModel.getLastName())) {
            completedStep++;
        }

        if (!TextUtils.isEmpty(userInfoModel.getNationalCode())
                && userInfoModel.getProvinceIdRef() > 0
                && userInfoModel.getCityIdRef() > 0
                && userInfoModel.getGender() > 0
                && !TextUtils.isEmpty(userInfoModel.getBirthDate())
                && userInfoModel.getMeetMethodId() > 0) {
            completedStep++;
        }

        if (userInfoModel.getJobId() > 0
                && !TextUtils.isEmpty(userInfoModel.getTypeActivityTitle())) {
            completedStep++;
        }

        SharedPreferencesUtil.saveInteger(getActivity(), "completeStep", completedStep);


    }

    /**
     * Performs every preference write first, then navigates, then saves completeStep.
     * loginModel.getUserInfo() and getReferralCodeMessage() are dereferenced directly, so both
     * must be non-null.
     */
    public void saveLoginResult(ResultLoginModel loginModel) {

        PasswordController.fingerprintPassed = true;
        SharedPreferencesUtil.saveString(requireActivity(), "timestampExpire", loginModel.getTimestampExpire());
        SharedPreferencesUtil.saveString(getActivity(), "expiresIn", loginModel.getExpiresIn());
        SharedPreferencesUtil.saveString(getActivity(), "accessToken", loginModel.getAccessToken());
        SharedPreferencesUtil.saveString(getActivity(), "refreshToken", loginModel.getRefreshToken());
        SharedPreferencesUtil.saveString(getActivity(), "firstName", loginModel.getUserInfo().getFirstName());
        SharedPreferencesUtil.saveString(getActivity(), "lastName", loginModel.getUserInfo().getLastName());
        SharedPreferencesUtil.saveInteger(getActivity(), "cityId", loginModel.getUserInfo().getCityIdRef());
        SharedPreferencesUtil.saveInteger(getActivity(), "userId", loginModel.getUserInfo().getUserId());
        SharedPreferencesUtil.saveInteger(getActivity(), "provinceId", loginModel.getUserInfo().getProvinceIdRef());
        SharedPreferencesUtil.saveString(getActivity(), "mobile", loginModel.getUserInfo().getMobile());
        SharedPreferencesUtil.saveInteger(getActivity(), "gender", loginModel.getUserInfo().getGender());
        SharedPreferencesUtil.saveString(getActivity(), "nationalCode", loginModel.getUserInfo().getNationalCode());
        SharedPreferencesUtil.saveString(getActivity(), "email", loginModel.getUserInfo().getEmail());
        SharedPreferencesUtil.saveString(getActivity(), "myReferralCode", loginModel.getUserInfo().getReferralCode());
        SharedPreferencesUtil.saveString(getActivity(), "RegisteredReferralCode", loginModel.getRegisteredReferralCode());
        SharedPreferencesUtil.saveString(getActivity(), "ReferralInvitationText", loginModel.getReferralInvitationText());
        SharedPreferencesUtil.saveString(getActivity(), "needConfirmation", loginModel.getNeedConfirmation());
        SharedPreferencesUtil.saveString(getActivity(), "birthDate", loginModel.getUserInfo().getBirthDate());
        // Lists and nested objects are stored as Gson JSON strings, so readers must parse them
        // back with matching model types.
        SharedPreferencesUtil.saveString(getActivity(), "ListSadMenu", new Gson().toJson(loginModel.getListSadMenu()));
        SharedPreferencesUtil.saveString(getActivity(), "ListDownMenu", new Gson().toJson(loginModel.getListDownMenu()));


        SharedPreferencesUtil.saveString(getActivity(), "meetMethod", new Gson().toJson(loginModel.getUserInfo().getMeetMethod()));
        SharedPreferencesUtil.saveString(getActivity(), "jobList", new Gson().toJson(loginModel.getUserInfo().getJobList()));
        SharedPreferencesUtil.saveInteger(getActivity(), "meetMethodId", loginModel.getUserInfo().getMeetMethodId());
        SharedPreferencesUtil.saveInteger(getActivity(), "jobId", loginModel.getUserInfo().getJobId());
        SharedPreferencesUtil.saveString(getActivity(), "typeActivityTitle", loginModel.getUserInfo().getTypeActivityTitle());


        // The stored flag is the inverse of the model value: isHasData true writes "false", and
        // "false" is the value that triggers the server sync further down.
        if (loginModel.isHasData()) {
            SharedPreferencesUtil.saveString(getActivity(), "HasDataServer", "false");
        } else {
            SharedPreferencesUtil.saveString(getActivity(), "HasDataServer", "true");
        }


        if (loginModel.isHasInvestData()) {
            SharedPreferencesUtil.saveString(getActivity(), "HasInvestDataServer", "false");
        } else {
            SharedPreferencesUtil.saveString(getActivity(), "HasInvestDataServer", "true");
        }

        // Stored as the text "true" or "false", like the other flags, rather than as a boolean.
        if (loginModel.isActiveReminder()) {
            SharedPreferencesUtil.saveString(getActivity(), "IsActiveReminder", "true");
        } else {
            SharedPreferencesUtil.saveString(getActivity(), "IsActiveReminder", "false");
        }


        // The status picks a success or an error alert. An empty message shows nothing in either
        // case.
        if (loginModel.isReferralCodeStatus()) {
            if (!loginModel.getReferralCodeMessage().equals("")) {
                Alert.showSuccess(getActivity(), loginModel.getReferralCodeMessage());
            }
        } else {
            if (!loginModel.getReferralCodeMessage().equals("")) {
                Alert.showError(getActivity(), loginModel.getReferralCodeMessage());
            }
        }

        String cities = new Gson().toJson(loginModel.getProvinces());
        SharedPreferencesUtil.saveString(getActivity(), "cities", cities);


        // A null or empty first name opens the profile screen in the same container. Otherwise,
        // the HasDataServer flag written above chooses between syncing and the main screen.
        if (loginModel.getUserInfo().getFirstName() == null || loginModel.getUserInfo().getFirstName().equals("")) {
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_left_2)
                    .replace(R.id.b7, FragmentProfile.newInstance())
                    .commit();
        } else {
            // A value of "false" (the model reported data) starts a SyncAll and opens the sync
            // activity. A null or "true" value goes straight to MainActivity.
            if (SharedPreferencesUtil.readStringSetting(getActivity(), "HasDataServer") == null) {
                startActivity(new Intent(getActivity(), MainActivity.class));
            } else if (SharedPreferencesUtil.readStringSetting(getActivity(), "HasDataServer").equals("false")) {

                SyncAll syncAll = new SyncAll(getActivity());
                syncAll.startSync();
                startActivity(new Intent(getActivity(), SyncServerDataToAppActivity.class));
            } else {
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
        }


        // Runs after the navigation is committed or started, and only writes one more preference.
        saveCompleteStep(loginModel);
    }


    private void initViews() {

        otpInput = rootView.findViewById(R.id.otpTextView);
        verifyButton = rootView.findViewById(R.id.btn_recover_pass_fragment);
        timerText = rootView.findViewById(R.id.txt_timer);
        changeMobileButton = rootView.findViewById(R.id.txt_change_number);
        resendButton = rootView.findViewById(R.id.txt_request_again);
        resendLayout = rootView.findViewById(R.id.layout_request_again);
        codeSentText = rootView.findViewById(R.id.txt_mobile_number);

    }

    public static FragmentLoginVerify newInstance(String mobileNumber, String session) {
        return new FragmentLoginVerify(mobileNumber, session);
    }

    //#SMS_Part
    private void startSmsRetriever() {
        SmsRetriever.getClient(getActivity()).startSmsRetriever();

    }
    //#SMS_Part

    private void initSmsReceiver() {
        // Filters for the retriever's broadcast action. Registration is left to onResume.
        smsIntentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);

        smsReceiver = new AppSMSBroadcastReceiver();
        // Each received message is reduced to a 4-character code. A message that yields none sets
        // an empty code.
        smsReceiver.setOnSmsReceiveListener(smsMessage -> {
            String otp = extractOtp(smsMessage);
            otpInput.setOTP(otp);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!receiverRegistered) {
            try {
                // From Android 13 on, the exported flag is passed to the activity's own
                // registerReceiver; older versions go through ContextCompat. Both paths require
                // SmsRetriever.SEND_PERMISSION from the sender. The receiver is exported because
                // the broadcast comes from Google Play services, outside the app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requireActivity().registerReceiver(smsReceiver,
                            smsIntentFilter,
                            SmsRetriever.SEND_PERMISSION,
                            null,
                            Context.RECEIVER_EXPORTED);
                } else {
                    ContextCompat.registerReceiver(requireActivity(), smsReceiver, smsIntentFilter,
                            SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
                }
                receiverRegistered = true;

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    @Override
    public void onDestroyView() {
        // Otherwise the timer outlives the view, and its callbacks would keep updating views that
        // are gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregisters on every pause, so the receiver is only active while the screen is resumed.
        // The flag is cleared even when there is no activity to unregister from.
        if (receiverRegistered && smsReceiver != null) {
            try {
                if (getActivity() != null) {
                    getActivity().unregisterReceiver(smsReceiver);

                }
                receiverRegistered = false;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Removes a fixed prefix and keeps the first 4 characters. Example: the prefix followed by
     * "4821 ..." returns "4821". A remainder of "48" makes substring throw; the exception is
     * swallowed, the length of 2 fails the check, and "" is returned.
     */
    private String extractOtp(String message) {
        try {
            message = message.replace("سامانه ساد24 کد تایید شما : ", "");
            message = message.substring(0, 4);
        } catch (Exception ignored) {
        }

        if (message.length() == 4) {
            return message;
        }
        return "";
    }

}
