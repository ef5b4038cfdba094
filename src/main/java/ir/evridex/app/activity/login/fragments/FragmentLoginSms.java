/*
 * Collects a mobile number and an optional referral code on the first login screen, then starts
 * the request that sends a verification code. onCreateView finds the views, prefills the number
 * from the "mobile_number" argument that newInstanceWithMobile stores, starts the SMS retriever,
 * sets the host LoginActivity's step to 1 and wires the listeners. The send click validates the
 * number and copies it to LoginActivity.mobileNumber. It also copies the referral code to
 * Constant.referralCode, then hands a prepared SendMobileCodeRepository to TimeStampRepository.
 * The host must be a LoginActivity, since bindLoginActivity casts to it without a check.
 */
package ir.evridex.app.activity.login.fragments;

import android.content.Context;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import ir.dorravo.attribution.AttributionData;
import ir.dorravo.attribution.MetrixAttribution;
import ir.evridex.app.R;
import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.api.NewVersion.Repositoryes.SendMobileCodeRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TimeStampRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheet.AlertBottomSheet;
import ir.evridex.app.utility.BottomSheet.ConvertUrlTestBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.JsonHelper;
import ir.evridex.app.utility.Update;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.Validation;

public class FragmentLoginSms extends Fragment {

    View rootView;
    EditText mobileInput;
    TextView sendButton, convertUrlTestButton;
    LoginActivity loginActivity;
    /**
     * Set only by the attribution listener registered on each send click. It stays null until that
     * listener fires, and its current value is what gets serialized into the request.
     */
    AttributionData attributionData;
    EditText referralCodeInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the platform move transition, so views shared with the previous screen animate into
        // their new positions.
        setSharedElementEnterTransition(TransitionInflater.from(
                getContext())
                .inflateTransition(android.R.transition.move));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login_sms_2, null);
        initViews();
        // Runs after initViews so mobileInput already exists. A fragment built by newInstance has
        // no arguments, so the field is left empty.
        if (getArguments() != null && getArguments().containsKey("mobile_number")) {
            mobileInput.setText(getArguments().getString("mobile_number"));
        }

        // Opens the retriever's listening window before the code is requested, so a message that
        // arrives soon after the click can still be caught. The verify screen starts it again.
        startSmsRetriever();
        FirebaseAnalytic.sendEvent("OpenFragmentLoginByMobile", getActivity());
        bindLoginActivity();
        setListeners();
        return rootView;

    }

    private void setListeners() {

        sendButton.setOnClickListener(v -> {

            // The listener is registered again on every click and only updates the field when new
            // attribution arrives. This click may therefore still send the earlier value, or null.
            MetrixAttribution.setOnAttributionChangedListener(newAttributionData -> {
                attributionData = newAttributionData;
            });

            // Spaces are stripped before validation, so a number typed in space-separated groups
            // is checked as one run of digits.
            if (Validation.isValidMobile(mobileInput.getText().toString().replace(" ", ""))) {

                // The activity keeps the text as typed, spaces included. The request below gets
                // the stripped, digit-normalized form.
                if (getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).mobileNumber = mobileInput.getText().toString();
                }

                // The referral code goes into a static field rather than into this request, so
                // later readers of Constant.referralCode see the value from the last click.
                Constant.referralCode = Utils.normalizeDigits(referralCodeInput.getText().toString());

                // The repository is created before the timestamp check so its showLoading and
                // cancelable flags, and the repository itself, can be passed to initWithSendMobileCode.
                SendMobileCodeRepository repository = new SendMobileCodeRepository();
                repository.start(getActivity(), (LoginActivity) getActivity(),
                        Utils.normalizeDigits(mobileInput.getText().toString().replace(" ", "")), JsonHelper.toJson(attributionData), false, true, true);
                new TimeStampRepository().initWithSendMobileCode(getActivity(), repository.showLoading, repository.showError, repository);

            } else {
                // Shown when validation fails, and no request is started in that case.
                AlertBottomSheet.showAlertSheet((AppCompatActivity) requireActivity(), "\u062e\u0637\u0627",
                        "\u25cd \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f");
            }


        });

        // Returning false leaves the long press unconsumed. The bottom sheet only opens when
        // Update.updateEnabled is false.
        convertUrlTestButton.setOnLongClickListener(view -> {
            if (!Update.updateEnabled) {
                ConvertUrlTestBottomSheet.showUrlTestSheet((AppCompatActivity) requireActivity());
            }
            return false;
        });

    }

    private void bindLoginActivity() {
        // Precondition: the host must be a LoginActivity, or this cast throws ClassCastException.
        loginActivity = (LoginActivity) getActivity();
        // This screen sets step to 1 and the verify screen sets it to 2.
        loginActivity.step = 1;
    }

    public static FragmentLoginSms newInstance() {
        return new FragmentLoginSms();
    }

    /**
     * Stores the number under "mobile_number", the key onCreateView reads. Because it is kept in
     * the arguments, it survives the system recreating the fragment.
     */
    public static FragmentLoginSms newInstanceWithMobile(String mobileNumber) {
        FragmentLoginSms fragment = new FragmentLoginSms();
        Bundle bundle = new Bundle();
        bundle.putString("mobile_number", mobileNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void initViews() {

        mobileInput = rootView.findViewById(R.id.edt_password_fragment);
        sendButton = rootView.findViewById(R.id.btn_recover_pass_fragment);
        convertUrlTestButton = rootView.findViewById(R.id.txt_convert_response_fragment);
        referralCodeInput = rootView.findViewById(R.id.edt_referral_code_fragment);


        // Requests the keyboard for the mobile field. SHOW_IMPLICIT lets the system decline when
        // the user has not explicitly asked for input.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mobileInput, InputMethodManager.SHOW_IMPLICIT);

    }

    //#SMS_Part
    private void startSmsRetriever() {
        SmsRetriever.getClient(getActivity()).startSmsRetriever();
    }
    //#SMS_Part

}
