/*
 * Asks the server to create a link for a given mvpId and opens the returned URL in the browser
 * named by the caller. loadLink stores the id and browser name before calling sendRequest, which
 * sends only the id. The name is kept until the response arrives, where it is passed with the URL
 * to OpenExternalUrl.openUrl.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.ResponsString;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import retrofit2.Call;

public class MvpCreateLinkRepository extends Repository<ResponsString> {

    Context context;
    boolean showProgress;
    boolean cancelable;
    private int mvpId;
    /**
     * Never sent to the server; it is used only when opening the result URL.
     */
    private String browserName;

    @Override
    public void sendRequest() {

        Call<ResponsString> call;
        call = RetroClass.getApiService(context).GetMvpCreateLink(mvpId);
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }


    public void loadLink(Context context, boolean showProgress, boolean cancelable, int mvpId, String browserName) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.browserName = browserName;
        this.mvpId = mvpId;
        sendRequest();

    }

    @Override
    protected void processApiCallResponse(ResponsString responsString, Context context) {
        super.processApiCallResponse(responsString, context);
        OpenExternalUrl.openUrl(context, responsString.getResult(), browserName);
    }
}
