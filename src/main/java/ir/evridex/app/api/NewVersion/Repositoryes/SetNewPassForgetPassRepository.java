/*
 * Sets a new password during recovery, then logs the user out and restarts the app from the splash
 * screen. start stores inputs but does not send, and token is a public field that the caller sets
 * before sendRequest. The activity serves both as the request context and as the target of the
 * restart.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;
import android.content.Intent;

import ir.evridex.app.activity.SplashActivity;
import ir.evridex.app.api.NewVersion.Models.ResponsString;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.database.CheckLogin;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.passwoard.forgetPassword.ChangePasswordActivity;

import retrofit2.Call;

public class SetNewPassForgetPassRepository extends Repository<ResponsString> {

    String mobileNumber;
    String newPassword;
    String confirmPassword;
    String code;
    public String token;
    public boolean showLoading;
    public boolean showError;
    ChangePasswordActivity activity;


    @Override
    public void sendRequest() {
        // Spaces are removed only from the new password, not from its confirmation. For example,
        // "ab c" is sent as "abc" while the confirmation keeps "ab c".
        Call<ResponsString> request = RetroClass.getBaseApiService().postSetNewPasswordForgetPass(token, mobileNumber, newPassword.replace(" ", ""), confirmPassword, code);
        request(this, activity, request, showLoading, showError);
    }

    @Override
    protected void onError(Throwable throwable) {
        super.onError(throwable);
    }

    public void start(ChangePasswordActivity activity, String code, String confirmPassword, String newPassword, String mobileNumber, boolean showLoading, boolean showError) {
        this.activity = activity;
        this.mobileNumber = mobileNumber;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.code = code;

        this.showLoading = showLoading;
        this.showError = showError;
    }

    /**
     * The steps are: show the success message, reset PasswordCounter to 0, log out, finish the
     * activity's task stack, then start SplashActivity with a transition.
     */
    public void logoutAndRestart(Context context) {
        Alert.showMessage(context, "عملیات با موفقیت انجام شد.");
        SharedPreferencesUtil.saveInteger(context, "PasswordCounter", 0);
        CheckLogin.logout(context);

        activity.finishAffinity();
        context.startActivity(new Intent(context, SplashActivity.class));

        ActivityAmination.applyTransition(context);
    }


    @Override
    protected void processApiCallResponse(ResponsString body, Context context) {
        super.processApiCallResponse(body, context);

        // activity is passed instead of the context parameter. Both are the value given to
        // executeRequest.
        logoutAndRestart(activity);


    }
}
