/*
 * Posts a push token to the server through the token-bearing API service. load stores the context,
 * flags and token, then sends; this class overrides no answer or error hook.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.ResponsString;
import ir.evridex.app.api.NewVersion.RetroClass;

import retrofit2.Call;

/**
 * Sends the push token to the server; nothing is shown.
 */
public class SendFireBaseTokenRepository extends Repository<ResponsString> {
    Context context;
    boolean showProgress, cancelable;
    String token;

    @Override
    public void sendRequest() {
        // The token is sent exactly as load received it, so load must have run before sendRequest.
        Call<ResponsString> call = RetroClass.getApiService(context).SendTokenFireBase(token);
        request(this, context, call, showProgress, cancelable);
    }

    public void load(Context context, boolean showProgress, boolean cancelable, String token) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.token = token;
        sendRequest();
    }
}
