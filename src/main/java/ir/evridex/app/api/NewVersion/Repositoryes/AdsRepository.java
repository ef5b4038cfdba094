/*
 * Loads the ad list and caches it as JSON in shared preferences. load sets the context and the two
 * request flags, and then sendRequest builds the call from them. The response handler writes the
 * result and replaces any earlier "Ads" value.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import com.google.gson.Gson;

import ir.evridex.app.api.NewVersion.Models.Ads.ResponseAdsModel;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.SharedPreferencesUtil;

import retrofit2.Call;

/**
 * Fetches the ad list and stores it under "Ads".
 */
public class AdsRepository extends Repository<ResponseAdsModel> {
    Context context;
    boolean showProgress, cancelable;

    @Override
    public void sendRequest() {
        Call<ResponseAdsModel> call = RetroClass.getApiService(context).getAdsList();
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void processApiCallResponse(ResponseAdsModel body, Context context) {
        super.processApiCallResponse(body, context);
        // The result is turned back into JSON with a fresh Gson, so code that reads "Ads" has to
        // parse it with the matching model type.
        SharedPreferencesUtil.saveString(context, "Ads", new Gson().toJson(body.getResult()));
    }

    public void load(Context context, boolean showProgress, boolean cancelable) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        sendRequest();
    }
}
