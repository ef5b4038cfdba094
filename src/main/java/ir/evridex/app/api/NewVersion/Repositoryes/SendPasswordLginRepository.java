/*
 * Logs in with a username, password and mobile number, then shows the code verification fragment
 * with that number and password. start only stores inputs, so the caller calls sendRequest
 * afterwards.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.R;
import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.activity.login.fragments.FragmentLoginVerify;
import ir.evridex.app.activity.login.fragments.FragmentPasswordBeforVerify;
import ir.evridex.app.api.NewVersion.Models.Login.SendSms.ResponseSendMobileCode;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.myApp;

import retrofit2.Call;

public class SendPasswordLginRepository extends Repository<ResponseSendMobileCode> {

    String mobileNumber;
    public String password;
    public String username;
    public boolean showLoading;
    public boolean showError;
    LoginActivity loginActivity;
    Context context;
    FragmentPasswordBeforVerify passwordFragment;

    @Override
    public void sendRequest() {
        Call<ResponseSendMobileCode> request = RetroClass.getBaseApiService().postPasswordLogin(username, password, mobileNumber, myApp.appSignature);

        request(this, context, request, showLoading, showError);
    }

    @Override
    protected void onError(Throwable throwable) {
        // passwordFragment must be set by start before any error arrives. It is reset for each
        // failure that reaches onError. A 403 and the offline early return never reach it.
        this.passwordFragment.showErrorAndReset();
        super.onError(throwable);
    }

    public void start(Context context, LoginActivity activity, String mobileNumber, String password, boolean showLoading, boolean showError, FragmentPasswordBeforVerify passwordFragment) {
        this.context = context;
        this.loginActivity = activity;
        this.mobileNumber = mobileNumber;
        this.password = password;
        this.showLoading = showLoading;
        this.showError = showError;
        this.passwordFragment = passwordFragment;
    }

    @Override
    protected void processApiCallResponse(ResponseSendMobileCode body, Context context) {
        super.processApiCallResponse(body, context);

        // A successful response always moves on, whatever the response body contains.
        loginActivity.getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.e, R.anim.f).replace(R.id.b7, FragmentLoginVerify.newInstance(mobileNumber, password)).commit();
    }

}
