/*
 * Sends a username and password to the Sad endpoint and passes the response's result,
 * re-serialized to JSON, to whichever screen started the load. loadForActivity and loadForHistory
 * each store the inputs and a target, then send right away. processApiCallResponse picks the
 * target.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import com.google.gson.Gson;

import ir.evridex.app.activity.SadActivity;
import ir.evridex.app.activity.SadHistoryActivity;
import ir.evridex.app.api.NewVersion.Models.ResponseJSONObject;
import ir.evridex.app.api.NewVersion.RetroClass;

import retrofit2.Call;

public class SadRepository extends Repository<ResponseJSONObject> {

    /**
     * This shadows the base context field. executeRequest also receives the same value and stores
     * it in the base field, so both match after sending.
     */
    Context context;
    SadActivity activity;
    SadHistoryActivity historyActivity;
    boolean showLoading;
    boolean showError;
    String username;
    String password;


    @Override
    public void sendRequest() {
        Call<ResponseJSONObject> requestSad = RetroClass.getApiService(context).Sad(username, password, "app");

        request(this, context, requestSad, showLoading, showError);
    }

    @Override
    protected void onError(Throwable throwable) {
        super.onError(throwable);
    }

    /**
     * Neither load method clears the other target field. Once activity has been set on an
     * instance, it wins over historyActivity for every later response.
     */
    public void loadForActivity(Context context, SadActivity activity, boolean showLoading, boolean showError, String username, String password) {
        this.context = context;
        this.password = password;
        this.username = username;
        this.activity = activity;
        this.showLoading = showLoading;
        this.showError = showError;
        sendRequest();

    }

    public void loadForHistory(Context context, SadHistoryActivity activity, boolean showLoading, boolean showError, String username, String password) {
        this.context = context;
        this.password = password;
        this.username = username;
        this.historyActivity = activity;
        this.showLoading = showLoading;
        this.showError = showError;
        sendRequest();

    }

    @Override
    protected void processApiCallResponse(ResponseJSONObject body, Context context) {
        super.processApiCallResponse(body, context);

        // The result is converted back to a JSON string with Gson. The history screen also gets
        // the password and username that were sent.
        if (this.activity != null)
            this.activity.handleResponse(new Gson().toJson(body.getResult()));
        else if (this.historyActivity != null)
            this.historyActivity.handleSearchResponse(new Gson().toJson(body.getResult()), this.password, this.username);
    }
}
