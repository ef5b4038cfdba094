/*
 * Asks the server to text a code for password recovery, then moves the user on. start only stores
 * inputs, so the caller must also set username and then call sendRequest. On success, with no
 * activity the recovery screen is opened. An existing activity with finishOnSuccess restarts its
 * timer and SMS listening. Otherwise the screen is opened again.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;
import android.content.Intent;

import ir.evridex.app.api.NewVersion.Models.ResponseObject;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.views.passwoard.verifyForgetPassword.ForgetPasswordActivity;

import retrofit2.Call;

public class SendMobileCodeForgetPassRepository extends Repository<ResponseObject> {
    Context context;
    String mobileNumber;
    boolean finishOnSuccess;
    ForgetPasswordActivity activity;
    public boolean showLoading;
    public boolean showError;
    public String username;

    @Override
    public void sendRequest() {
        // This uses the base API service, so context is not needed to build the call.
        Call<ResponseObject> request = RetroClass.getBaseApiService().postSendMobileCodeForgetPass(username, mobileNumber, myApp.appSignature);

        request(this, context, request, showLoading, showError);
    }

    @Override
    protected void onError(Throwable throwable) {
        super.onError(throwable);
    }

    public void start(Context context, ForgetPasswordActivity activity, String mobileNumber, boolean finishOnSuccess, boolean showLoading, boolean showError) {
        this.context = context;
        this.activity = activity;
        this.mobileNumber = mobileNumber;
        this.finishOnSuccess = finishOnSuccess;

        this.showLoading = showLoading;
        this.showError = showError;
    }

    @Override
    protected void processApiCallResponse(ResponseObject body, Context context) {
        super.processApiCallResponse(body, context);

        // Both this branch and the final branch open ForgetPasswordActivity with the number under
        // the "Mobile" extra.
        if (this.activity == null) {
            Intent myIntent = new Intent(context, ForgetPasswordActivity.class);
            myIntent.putExtra("Mobile", mobileNumber);
            context.startActivity(myIntent);
            return;
        }

        // Despite its name, finishOnSuccess finishes nothing here. It restarts the resend timer
        // and SMS retrieval on the activity that is already open.
        if (finishOnSuccess) {
            this.activity.startResendTimer();
            this.activity.startSmsRetriever();
            this.activity.registerSmsReceiver();
            return;
        }


        Intent myIntent = new Intent(context, ForgetPasswordActivity.class);
        myIntent.putExtra("Mobile", mobileNumber);
        context.startActivity(myIntent);

    }
}
