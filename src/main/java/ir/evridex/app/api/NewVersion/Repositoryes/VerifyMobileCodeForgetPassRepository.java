/*
 * Checks the SMS code sent for a forgotten password. On success it stores the returned user id and
 * opens the change-password screen. setup only stores values and does not send. The caller must
 * also assign the public mobile field and then call sendRequest, because mobile is the first
 * request argument and setup never sets it.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;
import android.content.Intent;

import ir.evridex.app.api.NewVersion.Models.Login.VerifyForgetPass.ResponseVerifyForgetPass;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.views.passwoard.forgetPassword.ChangePasswordActivity;
import ir.evridex.app.views.passwoard.verifyForgetPassword.ForgetPasswordActivity;

import retrofit2.Call;

public class VerifyMobileCodeForgetPassRepository extends Repository<ResponseVerifyForgetPass> {

    Context context;

    String mobileCode;
    String nationalCode;
    public String mobile;
    public boolean showDialog;
    public boolean cancelable;
    ForgetPasswordActivity activity;

    @Override
    public void sendRequest() {
        // Uses the context-free API and adds the app signature alongside the mobile, code and
        // national code.
        Call<ResponseVerifyForgetPass> call = RetroClass.getApi().postVerifyMobileCodeForgetPass(
                mobile,
                mobileCode,
                nationalCode,
                myApp.appSignature);
        request(this, context, call, showDialog, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
    }

    public void setup(
            ForgetPasswordActivity activity,
            String mobileCode,
            String nationalCode,
            boolean showDialog,
            boolean cancelable) {
        this.context = activity;
        this.activity = activity;
        this.mobileCode = mobileCode;
        this.nationalCode = nationalCode;
        this.showDialog = showDialog;
        this.cancelable = cancelable;
    }

    @Override
    protected void processApiCallResponse(ResponseVerifyForgetPass response, Context context) {
        super.processApiCallResponse(response, context);

        // The user id is kept in shared preferences under UserIdChangePass, since the intent that
        // follows carries no extras.
        SharedPreferencesUtil.saveString(context, "UserIdChangePass", response.getResult().getUserId());
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);

    }
}
