/*
 * Requests a login SMS code and then routes the user to the next step. start, which includes a
 * password, and startVerify, which includes a resend flag, only store inputs. The caller sets
 * username and calls sendRequest. On success, a null loginActivity opens the recovery screen.
 * Otherwise directVerify or the server's hasPassword flag picks which fragment replaces R.id.b7.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;
import android.content.Intent;

import ir.evridex.app.R;
import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.activity.login.fragments.FragmentLoginVerify;
import ir.evridex.app.activity.login.fragments.FragmentPasswordBeforVerify;
import ir.evridex.app.api.NewVersion.Models.Login.SendSms.ResponseSendMobileCode;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.views.passwoard.verifyForgetPassword.ForgetPasswordActivity;

import retrofit2.Call;

public class SendMobileCodeRepository extends Repository<ResponseSendMobileCode> {

    String mobileNumber;
    String password;
    public String username;
    boolean directVerify;
    LoginActivity loginActivity;
    boolean isResend;
    public boolean showLoading;
    public boolean showError;
    Context context;

    @Override
    public void sendRequest() {
        Call<ResponseSendMobileCode> request = RetroClass.getBaseApiService().postSendMobileCode(username, mobileNumber, password, isResend, myApp.appSignature);

        request(this, context, request, showLoading, showError);
    }

    @Override
    protected void onError(Throwable throwable) {
        super.onError(throwable);
    }


    /**
     * start never sets isResend, and startVerify never sets password. On a reused instance, the
     * earlier value of the other field is sent again.
     */
    public void start(Context context, LoginActivity activity, String mobileNumber, String password, boolean directVerify, boolean showLoading, boolean showError) {
        this.context = context;
        this.loginActivity = activity;
        this.mobileNumber = mobileNumber;
        this.password = password;
        this.directVerify = directVerify;
        this.showLoading = showLoading;
        this.showError = showError;
    }

    public void startVerify(Context context, LoginActivity activity, String mobileNumber, boolean directVerify, boolean isResend, boolean showLoading, boolean showError) {
        this.context = context;
        this.loginActivity = activity;
        this.mobileNumber = mobileNumber;
        this.directVerify = directVerify;
        this.isResend = isResend;
        this.showLoading = showLoading;
        this.showError = showError;
    }

    @Override
    protected void processApiCallResponse(ResponseSendMobileCode body, Context context) {
        super.processApiCallResponse(body, context);


        // This branch returns, so the checks below do not run.
        if (loginActivity == null) {
            //Forget password
            Intent myIntent = new Intent(context, ForgetPasswordActivity.class);
            myIntent.putExtra("Mobile", mobileNumber);
            context.startActivity(myIntent);
            return;
        }

        // directVerify skips the hasPassword check and the custom animations.
        if (directVerify) {
            loginActivity.getSupportFragmentManager().beginTransaction().replace(R.id.b7, FragmentLoginVerify.newInstance(mobileNumber, null)).commit();
            return;
        }

        // With no password on the account, the user goes to code verification. With a password,
        // the password step is shown first.
        if (!body.getResult().isHasPassword()) {
            loginActivity.getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.e, R.anim.f).replace(R.id.b7, FragmentLoginVerify.newInstance(mobileNumber, null)).commit();
        } else {
            loginActivity.getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.e, R.anim.f).replace(R.id.b7, FragmentPasswordBeforVerify.newInstance(mobileNumber)).commit();
        }

    }
}
