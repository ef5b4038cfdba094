/*
 * Downloads a translation string and stores it in the Translate preference. load sets the context
 * and sends with no progress view and cancelable false.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.ResponsString;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.SharedPreferencesUtil;

import retrofit2.Call;

public class TranslateRepository extends Repository<ResponsString> {

    Context context;

    @Override
    public void sendRequest() {
        Call<ResponsString> response = RetroClass.getApiService(context).Translate();
        request(this,context, response, false,false);
    }

    @Override
    protected void processApiCallResponse(ResponsString result, Context context) {
        super.processApiCallResponse(result, context);
        // A failure while reading or saving the result is swallowed, and nothing else happens.
        try {
            SharedPreferencesUtil.saveString(context, "Translate", result.getResult());
        }catch (Exception e){
        }
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }

    public void load(Context context) {
        this.context = context;
        sendRequest();
    }
}
