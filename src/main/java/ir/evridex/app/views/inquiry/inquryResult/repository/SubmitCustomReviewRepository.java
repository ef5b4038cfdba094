/*
 * Sends one custom review for an inquiry to the server and hands the response to a callback
 * supplied by the caller. submitReview stores its arguments in fields and then calls sendRequest,
 * which reads those fields to build the Retrofit call and passes it to the base Repository's
 * request. The response later comes back through processApiCallResponse.
 */
package ir.evridex.app.views.inquiry.inquryResult.repository;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;

import retrofit2.Call;

public class SubmitCustomReviewRepository extends Repository<ApiResponseBaseModel> {

    Context context;
    Callback responseCallback;
    float rating;
    boolean showLoading;
    int inquiryId;
    String comment, description;

    /**
     * By this callback we get response after loading and process response
     **/
    public interface Callback {
        void onResponse(ApiResponseBaseModel apiResponseBaseModel);
    }

    @Override
    public void sendRequest() {
        Call<ApiResponseBaseModel> call = RetroClass.getApiService(context).submitCustomReview(rating, comment, description, inquiryId);
        super.request(this, context, call, showLoading, true);
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }

    /**
     * The invoiceId argument is stored as inquiryId and sent as the last parameter of
     * submitCustomReview.
     */
    public void submitReview(Context context, boolean showLoading, float rating, String comment, String description, int invoiceId, Callback responseCallback) {
        this.context = context;
        this.showLoading = showLoading;
        this.comment = comment;
        this.rating = rating;
        this.description = description;
        this.inquiryId = invoiceId;
        this.responseCallback = responseCallback;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ApiResponseBaseModel response, Context context) {
        // A null callback is skipped, and the callback runs before the base class processes the
        // response.
        if (responseCallback != null) {
            responseCallback.onResponse(response);
        }
        super.processApiCallResponse(response, context);
    }

}
