/*
 * Requests new access and refresh tokens on behalf of a waiting repository, then resumes or fails
 * that repository. init stores the waiting repository as callback and sends the token request. The
 * call carries grantType, scope, the stored mobile setting and the stored userId setting turned
 * into a string. On success the four token values are written to preferences and the callback is
 * retried unless it has already run twice. On failure the callback receives the error.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.Token.ResponseToken;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.HttpException;

public class TokenRepository extends Repository<ResponseToken> {

    public boolean showProgress;
    public String grantType;
    String scope;
    public boolean cancelable;
    public Repository callback;

    @Override
    public void sendRequest() {
        Call<ResponseToken> response = RetroClass.getBaseApiService().postToken(
                grantType,
                scope,
                SharedPreferencesUtil.readStringSetting(context, "mobile"),
                ""+SharedPreferencesUtil.readIntegerSetting(context, "userId"),
                79

        );
        request(this,context, response, showProgress,cancelable);
    }

    @Override
    protected void processApiCallResponse(ResponseToken result, Context context) {
        super.processApiCallResponse(result, context);

        saveTokens(result,context);
        // Example: a callback whose request count is 0 or 1 is retried; at count 2 or more it gets
        // a generic Throwable with the token flag false.
        if (callback.getRequestCount() < 2) {
            callback.retry();
        } else {
            callback.handleError(new Throwable(), false);
        }
    }

    private void saveTokens(ResponseToken result,Context context) {
        SharedPreferencesUtil.saveString(Objects.requireNonNull(context),"timestampExpire", result.getResult().getTimestampExpire());
        SharedPreferencesUtil.saveString(context,"expiresIn", result.getResult().getExpiresIn());
        SharedPreferencesUtil.saveString(context,"accessToken", result.getResult().getAccessToken());
        SharedPreferencesUtil.saveString(context,"refreshToken", result.getResult().getRefreshToken());
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
        boolean isTokenError=false;
        try {
            // Only an HttpException with status 420 counts as a token error. Any other Throwable
            // fails the cast, the exception is swallowed and the flag stays false.
            isTokenError= ((HttpException) e).code() == 420;
        }catch (Exception c){
        }
        callback.handleError(e,isTokenError);


    }

    public void init(Context context, Repository callBack, String grantType, String scope, boolean showProgress, boolean cancelable) {
        this.callback=callBack;
        this.context=context;
        this.scope =scope;
        this.grantType =grantType;
        this.showProgress =showProgress;
        this.cancelable = cancelable;
        sendRequest();
    }
}
