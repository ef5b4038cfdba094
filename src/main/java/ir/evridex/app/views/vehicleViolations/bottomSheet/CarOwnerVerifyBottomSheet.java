/*
 * Collects a vehicle owner's national ID and mobile number, checks them, and starts an OTP request
 * through RahvarOtpRequestRepository. show() creates the sheet and sets serviceId and activity
 * before the framework calls onCreateView, which binds the views and wires the listeners. On
 * submit, the inputs are written to SharedPrefManager and then sent. A successful response opens
 * VerifyOTPBottomSheet with the returned repeatTime, plus a callback that repeats the request from
 * the saved values. The wording switches to the motorcycle variant when the stored violation_type
 * is "motor".
 */
package ir.evridex.app.views.vehicleViolations.bottomSheet;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.evridex.app.R;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.CallBackInterface;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPrefManager;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.views.vehicleViolations.VehicleViolationsActivity;
import ir.evridex.app.views.vehicleViolations.models.rahvarInquiry.RahvarOtpRequestModel;
import ir.evridex.app.views.vehicleViolations.repositories.RahvarOtpRequestRepository;

import java.util.Objects;

public class CarOwnerVerifyBottomSheet extends BaseBottomSheet {

    View rootView;
    TextView titleText;
    TextView closeButton;
    /**
     * Holds the sheet created by the latest show() call; each call replaces it.
     */
    public static CarOwnerVerifyBottomSheet instance;
    EditText nationalIdInput, mobileInput;
    TextView nationalIdError, mobileError;
    TextView submitButton, ruleText, hintText;
    VehicleViolationsActivity activity;

    int serviceId;

    /**
     * Stores the raw field text, spaces included, under fixed keys. The repeat request in
     * setupViews reads these keys back and strips the spaces then, without touching the EditText
     * fields.
     */
    private void saveInputs() {

        FirebaseAnalytic.sendEvent("verify_car_owner",activity);

        SharedPrefManager.putString("serviceId", String.valueOf(serviceId));
        SharedPrefManager.putString("nationalId", nationalIdInput.getText().toString());
        SharedPrefManager.putString("mobile", mobileInput.getText().toString());

    }

    private void animateInputs() {
        // Both setups are posted 20 ms after view creation rather than run directly. Each one
        // attaches error watching, a clear button and focus styling to its field.
        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(nationalIdInput, false, nationalIdError);
            AnimationViews.setupClearButton(nationalIdInput);
            AnimationViews.applyFocusStyle(nationalIdInput);
        }, 20);

        new Handler().postDelayed(() -> {
            AnimationViews.attachErrorWatcher(mobileInput, false, mobileError);
            AnimationViews.setupClearButton(mobileInput);
            AnimationViews.applyFocusStyle(mobileInput);
        }, 20);

    }

    /**
     * serviceId and activity must be set before the sheet is shown, because setupViews and the
     * request callbacks read them once onCreateView runs.
     */
    public static void show(VehicleViolationsActivity activity, int serviceId) {

        instance = new CarOwnerVerifyBottomSheet();
        instance.serviceId = serviceId;
        instance.activity = activity;
        instance.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.b3, container, false);
        try {

            // Any exception from window setup, binding or listener wiring is reported and the
            // sheet dismissed, but rootView is still returned to the framework.
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);

            bindViews();
            setupViews();


        } catch (Exception ex) {
            ErrorReporter.reportException(getActivity(), "onCreateViewException", getClass().getName(), ex);
            dismiss();
        }
        return rootView;
    }

    private void bindViews() {
        titleText = rootView.findViewById(R.id.j6);
        closeButton = rootView.findViewById(R.id.O6);
        nationalIdInput = rootView.findViewById(R.id.n6);
        mobileInput = rootView.findViewById(R.id.o6);
        nationalIdError = rootView.findViewById(R.id.L8);
        mobileError = rootView.findViewById(R.id.M8);
        submitButton = rootView.findViewById(R.id.d6);
        ruleText = rootView.findViewById(R.id.tj);
        hintText = rootView.findViewById(R.id.U7);
    }

    private void setupViews() {
        addTextWatchers();

        closeButton.setOnClickListener(v -> dismiss());
        animateInputs();

        // The default "0" and any value other than "motor" keep the wording from the layout; only
        // "motor" swaps in the motorcycle owner texts and hints.
        if (SharedPrefManager.getString("violation_type", "0").equals("motor")) {
            ruleText.setText("اطلاعات مالک موتور را وارد کنید");

            hintText.setText("استعلام شما زمانی موفق خواهد بود که کد ملی، شماره موبایل و پلاک موتور هر سه متعلق به یک نفر باشد.");
            nationalIdInput.setHint("کد ملی مالک موتور");
            mobileInput.setHint("شماره موبایل مالک موتور");
        }
        submitButton.setOnClickListener(v -> {
            // The checks run in order and stop at the first failure, so one tap shows at most one
            // error. For example, "001 234 5678" becomes "0012345678", which has length 10 and
            // passes this check; the content is not checked further here.
            if (Utils.removeSpaces(nationalIdInput.getText().toString()).length() != 10) {
                AnimationViews.fadeInViewDown(nationalIdError, 500);
                nationalIdInput.setBackgroundResource(R.drawable.u0);
                nationalIdError.setText("کد ملی را صحیح وارد نمایید");
            } else if (!Validation.isValidMobile(Utils.removeSpaces(mobileInput.getText().toString()))) {
                AnimationViews.fadeInViewDown(mobileError, 500);
                mobileInput.setBackgroundResource(R.drawable.u0);
                mobileError.setText("شماره موبایل را صحیح وارد نمایید");
            } else {

                // Inputs are saved before the request is sent, so the later repeat request finds
                // the same service id, national ID and mobile even though it reads only
                // SharedPrefManager.
                saveInputs();
                new RahvarOtpRequestRepository().execute(getContext(), true, true,
                        String.valueOf(serviceId),
                        Utils.removeSpaces(nationalIdInput.getText().toString()),
                        Utils.removeSpaces(mobileInput.getText().toString()), new CallBackInterface<RahvarOtpRequestModel>() {
                            @Override
                            public void onSuccess(RahvarOtpRequestModel result) {

                                // The lambda handed to openSheet sends the same OTP request again
                                // from the saved values, each of which defaults to "0" if missing.
                                VerifyOTPBottomSheet.openSheet(activity, result.result.repeatTime, "", serviceId, () -> {
                                    new RahvarOtpRequestRepository().execute(activity, true, true,
                                            SharedPrefManager.getString("serviceId", "0"),
                                            Utils.removeSpaces(SharedPrefManager.getString("nationalId", "0")),
                                            Utils.removeSpaces(SharedPrefManager.getString("mobile", "0")),
                                            new CallBackInterface<RahvarOtpRequestModel>() {
                                                @Override
                                                public void onSuccess(RahvarOtpRequestModel result) {
                                                    // The sheet opened after a repeated request gets an
                                                    // empty callback, so invoking it from that sheet
                                                    // sends nothing further.
                                                    VerifyOTPBottomSheet.openSheet(activity, result.result.repeatTime, "", serviceId,() ->{});
                                                }

                                                @Override
                                                public void onFailure(Throwable t) {

                                                }
                                            });
                                });
                            }

                            @Override
                            public void onFailure(Throwable t) {

                            }
                        });

            }
        });
    }

    /**
     * Any non-empty text hides that field's error and restores the normal background. Clearing a
     * field to empty changes nothing, so an existing error state stays until text is typed again.
     */
    private void addTextWatchers() {
        nationalIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() != 0) {
                    nationalIdError.setVisibility(View.GONE);
                    nationalIdInput.setBackgroundResource(R.drawable.w0);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() != 0) {
                    mobileError.setVisibility(View.GONE);
                    mobileInput.setBackgroundResource(R.drawable.w0);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }
}
