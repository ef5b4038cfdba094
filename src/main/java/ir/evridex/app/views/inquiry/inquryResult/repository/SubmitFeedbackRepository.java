package ir.evridex.app.views.inquiry.inquryResult.repository;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;

import retrofit2.Call;

public class SubmitFeedbackRepository extends Repository<ApiResponseBaseModel> {

    Context context;
    Callback responseCallback;
    String subject, message;
    int rating;

    /**
     * Reads the fields set by submitFeedback. Called before that, it sends null subject and
     * message with rating 0.
     */
    @Override
    public void sendRequest() {
        Call<ApiResponseBaseModel> call = RetroClass.getApiService(context).submitFeedback(subject, message, rating);
        super.request(this, context, call, true, true);
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }

    /**
     * Loading is always shown for this request; there is no flag for it, unlike the custom review
     * request.
     */
    public void submitFeedback(Context context,String subject, String message, int rating, Callback responseCallback) {
        this.context = context;
        this.subject = subject;
        this.message = message;
        this.rating = rating;
        this.responseCallback = responseCallback;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ApiResponseBaseModel response, Context context) {
        // There is no null check here, so a null callback passed to submitFeedback throws a
        // NullPointerException.
        responseCallback.onResponse(response);
        super.processApiCallResponse(response, context);
    }

    /**
     * By this callback we get response after loading and process response
     **/
    public interface Callback {
        void onResponse(ApiResponseBaseModel apiResponseBaseModel);
    }
}
