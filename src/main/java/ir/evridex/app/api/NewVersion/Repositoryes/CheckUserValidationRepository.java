/*
 * Asks the server about a credit validation for a mobile number and national code and hands the
 * answer to the ValidationActivity. check fills the fields and calls sendRequest. The handler
 * passes the result back together with the same mobile and national code that were sent.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.activity.ValidationActivity;
import ir.evridex.app.api.NewVersion.Models.CheckUserValidation.ResponsCheckUserValidation;
import ir.evridex.app.api.NewVersion.RetroClass;

import retrofit2.Call;

/**
 * Asks the price of a credit validation for a mobile and national code and shows it.
 */
public class CheckUserValidationRepository extends Repository<ResponsCheckUserValidation> {
    Context context;
    /**
     * Kept apart from context: the activity receives the result, while context is used to build
     * and run the request.
     */
    ValidationActivity activity;
    String mobile, nationalCode;
    boolean showProgress, cancelable;

    @Override
    public void sendRequest() {
        // The endpoint takes the national code first and the mobile second, which is the reverse
        // of check's parameter order.
        Call<ResponsCheckUserValidation> call = RetroClass.getApiService(context).checkUserValidation(nationalCode, mobile);
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void processApiCallResponse(ResponsCheckUserValidation body, Context context) {
        super.processApiCallResponse(body, context);
        activity.showValidationResult(body.getResult(), mobile, nationalCode);
    }

    public void check(ValidationActivity activity, Context context, String mobile, String nationalCode, boolean showProgress, boolean cancelable) {
        this.activity = activity;
        this.context = context;
        this.mobile = mobile;
        this.nationalCode = nationalCode;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        sendRequest();
    }
}
