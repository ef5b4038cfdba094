package ir.evridex.app.views.messageBox.repositories;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.CallBackInterface;
import ir.evridex.app.utility.JsonHelper;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.messageBox.models.notifiesConfig.NotifiesConfigModel;

import retrofit2.Call;

/**
 * Sends the stored notification clicks and loads the message categories with their unread counts
 * (v9/notify/get-count). The answer is kept as JSON in "notifiesConfig", which the home badge and
 * the message box read, before it goes to the callback.
 */
public class GetNotifiesConfigRepository extends Repository<NotifiesConfigModel> {
    Context context;
    boolean showProgress;
    boolean cancelable;
    String notifiesClick;
    CallBackInterface<NotifiesConfigModel> callback;

    @Override
    public void sendRequest() {
        Call<NotifiesConfigModel> call = RetroClass.getApiService(context).getNotifiesConfig(notifiesClick);
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
        callback.onFailure(e);
    }

    public void load(Context context, boolean showProgress, boolean cancelable, String notifiesClick, CallBackInterface<NotifiesConfigModel> callback) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.notifiesClick = notifiesClick;
        this.callback = callback;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(NotifiesConfigModel data, Context context) {
        super.processApiCallResponse(data, context);
        SharedPreferencesUtil.saveString(this.context, "notifiesConfig", JsonHelper.toJson(data));
        callback.onSuccess(data);
    }
}
