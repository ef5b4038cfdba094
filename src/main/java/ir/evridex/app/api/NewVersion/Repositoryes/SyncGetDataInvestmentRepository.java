/*
 * Downloads the user's investment data. On success it writes the data into the local database
 * through SyncAll, records that server data reached the app and when the sync happened, then lets
 * the sync activity finish. On failure the activity shows its sync error after the base handling.
 * fetch must set the activity before sending, because both hooks call into it.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.activity.SyncServerDataToAppActivity;
import ir.evridex.app.api.NewVersion.Models.SyncData.ResponsSyncSendData;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.database.room.Sync.SyncAll;
import ir.evridex.app.utility.SharedPreferencesUtil;

import retrofit2.Call;

/**
 * Fetches the user's investments from the server into the local database, as SyncGetDataRepository
 * does for the reminders.
 */
public class SyncGetDataInvestmentRepository extends Repository<ResponsSyncSendData> {
    Context context;
    boolean showLoading, showError;
    SyncServerDataToAppActivity activity;

    @Override
    public void sendRequest() {
        Call<ResponsSyncSendData> call = RetroClass.getApiService(context).SyncGetUserInvestmentData();
        // showLoading and showError fill the two flag positions that the other repositories use
        // for progress and cancel.
        request(this, context, call, showLoading, showError);
    }

    @Override
    protected void onError(Throwable throwable) {
        super.onError(throwable);
        activity.showSyncError();
    }

    @Override
    protected void processApiCallResponse(ResponsSyncSendData body, Context context) {
        super.processApiCallResponse(body, context);
        new SyncAll(context).applyInvestments(body);
        // syncFinished is set before finishIfReady runs, so that check sees this download as done.
        activity.syncFinished = true;
        SharedPreferencesUtil.saveString(context, "SetDataServerToApp", "true");
        SyncAll.saveLastSyncTime(context);
        activity.finishIfReady();
    }

    public void fetch(SyncServerDataToAppActivity activity, Context context, boolean showLoading, boolean showError) {
        this.activity = activity;
        this.context = context;
        this.showLoading = showLoading;
        this.showError = showError;
        sendRequest();
    }
}
