/*
 * Requests one page of validation history and routes the result to the history activity. A body
 * goes to handleResponse; a failure hides the activity's progress after the base error handling.
 * getValidationHistory stores the page, the activity and the flags before sending, because both
 * hooks and sendRequest read those fields.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.activity.ValidationHistoryActivity;
import ir.evridex.app.api.NewVersion.Models.HistoryValidation.ResponsHistoryValidation;
import ir.evridex.app.api.NewVersion.RetroClass;

import retrofit2.Call;

/**
 * Loads one page of the validation history into the history screen.
 */
public class ValidationHistoryRepository extends Repository<ResponsHistoryValidation> {
    Context context;
    int page;
    ValidationHistoryActivity activity;
    boolean showProgress, cancelable;

    @Override
    public void sendRequest() {
        // page is sent as given; this class does not check its range.
        Call<ResponsHistoryValidation> call = RetroClass.getApiService(context).HistoryValidation(page);
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void processApiCallResponse(ResponsHistoryValidation body, Context context) {
        super.processApiCallResponse(body, context);
        // The activity is the one from the latest getValidationHistory call on this instance.
        activity.handleResponse(body);
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
        // Runs after super.onError, so the progress is hidden whatever the base did with the
        // error.
        activity.hideProgress();
    }

    public void getValidationHistory(Context context, int page, ValidationHistoryActivity activity, boolean showProgress, boolean cancelable) {
        this.context = context;
        this.page = page;
        this.activity = activity;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        sendRequest();
    }
}
