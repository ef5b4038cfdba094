/*
 * Sends the test request with testId and leaves both success and error handling to the base
 * Repository.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.ResponsString;
import ir.evridex.app.api.NewVersion.RetroClass;

import retrofit2.Call;

public class TestRepository extends Repository<ResponsString> {

    boolean showProgress;
    int testId;

    boolean cancelable;
    Context context;

    @Override
    public void sendRequest() {
        Call<ResponsString> response = RetroClass.getApiService(context).Test(testId);
        request(this,context, response, showProgress, cancelable);
    }

    /**
     * Both overrides only call through to the base class, so the reply's content is not read here.
     */
    @Override
    protected void processApiCallResponse(ResponsString result, Context context) {
        super.processApiCallResponse(result, context);
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }
}
