package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.Models.RegistrationCheck.ResponseRegistrationResult;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.OtpVerifyRegistrationBottomSheet;
import ir.evridex.app.views.CheckRegistration.fragments.FragmentCheckRegistration4;

import retrofit2.Call;

/**
 * Asks for a new OTP for an existing tracking code.
 */
public class SayadRegisterOtpRepeatRepository extends Repository<ResponseRegistrationResult> {

    Context context;
    boolean showLoading;
    boolean showError;
    FragmentCheckRegistration4 fragment;
    String mobile;
    String trackingCode;


    @Override
    public void sendRequest() {
        Call<ResponseRegistrationResult> requestRegister = RetroClass.getApiService(context).SayadRegistrationRepeatOtp(trackingCode);

        request(this, context, requestRegister, showLoading, showError);
    }

    @Override
    protected void onError(Throwable throwable) {
        super.onError(throwable);
    }

    @Override
    protected void processApiCallResponse(ResponseRegistrationResult body, Context context) {
        super.processApiCallResponse(body, context);

        // The sheet opens only when the server asks for an OTP. Otherwise a successful response
        // does nothing. The context passed in here is the context field; it must be an AppCompatActivity.
        if (body.getResult().NeedOtp) {
            OtpVerifyRegistrationBottomSheet.showOtpSheet((AppCompatActivity) context, body.getResult().getTimeRepeat(), mobile, body.getResult().getServerData(), fragment);
        }

    }
}
