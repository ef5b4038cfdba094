/*
 * Sends an OTP code and a tracking code to verify a cheque registration, then hands every
 * successful result to the fragment. start stores the inputs and sends at once.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.RegistrationCheck.ResponseRegistrationResult;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.views.CheckRegistration.fragments.FragmentCheckRegistration4;

import retrofit2.Call;

public class SayadRegisterOtpVerifyRepository extends Repository<ResponseRegistrationResult> {


    private String token;

    Context context;
    boolean showLoading;
    boolean showError;
    FragmentCheckRegistration4 fragment;

    private String otpCode;
    private String trackingCode;

    @Override
    public void sendRequest() {
        Call<ResponseRegistrationResult> requestResgisterOtp = RetroClass.getApiService(context).SayadRegisterOtpVerify(otpCode, trackingCode);

        request(this, context, requestResgisterOtp, showLoading, showError);
    }

    @Override
    protected void onError(Throwable throwable) {
        super.onError(throwable);
    }

    public void start(Context context, boolean showLoading, boolean showError, FragmentCheckRegistration4 fragment, String code, String trackingCode, String mobile) {
        this.context = context;
        this.showLoading = showLoading;
        this.showError = showError;
        this.fragment = fragment;
        this.otpCode = code;
        this.trackingCode = trackingCode;
        // The mobile argument is kept in token. sendRequest sends only the OTP and tracking codes.
        this.token = mobile;

        sendRequest();

    }

    @Override
    protected void processApiCallResponse(ResponseRegistrationResult body, Context context) {
        super.processApiCallResponse(body, context);
        // fragment must be non-null here. It is set only by start.
        fragment.onRegistrationResult(body);
    }
}
