/*
 * Downloads the user's data from the server, writes it locally and marks the first sync as done.
 * start stores the activity and flags and sends at once. Success applies reminders, sets flags and
 * the last sync time, then lets the activity finish. Failures tell the activity after the base
 * hook runs.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.activity.SyncServerDataToAppActivity;
import ir.evridex.app.api.NewVersion.Models.SyncData.ResponsSyncSendData;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.database.room.Sync.SyncAll;
import ir.evridex.app.utility.SharedPreferencesUtil;

import retrofit2.Call;

public class SyncGetDataRepository extends Repository<ResponsSyncSendData> {

    Context context;
    boolean showLoading;
    boolean showError;
    SyncServerDataToAppActivity activity;

    @Override
    public void sendRequest() {
        Call<ResponsSyncSendData> requestSyncSend = RetroClass.getApiService(context).SyncGetUserData();

        request(this, context, requestSyncSend, showLoading, showError);
    }

    @Override
    protected void onError(Throwable throwable) {
        super.onError(throwable);

        // activity must have been set by start, or this line throws. Such exceptions are swallowed
        // by the base class.
        activity.showSyncError();
    }

    public void start(SyncServerDataToAppActivity activity, Context context, boolean showLoading, boolean showError) {
        this.context = context;
        this.showLoading = showLoading;
        this.showError = showError;
        this.activity = activity;

        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponsSyncSendData body, Context context) {
        super.processApiCallResponse(body, context);

        // Local data and flags are written before finishIfReady, so the activity sees syncFinished
        // set and the preferences saved when it checks.
        new SyncAll(context).applyReminders(body);

        activity.syncFinished = true;
        SharedPreferencesUtil.saveString(context, "SetDataServerToApp", "true");
        SharedPreferencesUtil.saveString(context, "FirstSync", "true");

        SyncAll.saveLastSyncTime(context);

        activity.finishIfReady();
    }
}
