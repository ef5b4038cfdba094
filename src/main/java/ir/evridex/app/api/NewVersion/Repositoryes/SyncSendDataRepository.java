/*
 * Uploads locally collected sync data, then applies the server's reply to the local store.
 * initWithActivity and initWithBottomSheet only store state and send nothing.
 * TimeStampRepository.initWithSyncSendData later fetches a timestamp, writes an encoded value into
 * syncData and calls sendRequest. On success each category in the reply is marked synced or
 * deleted, and the first-sync flag and last sync time are saved. Whichever caller was attached,
 * activity or bottom sheet, is then told the upload ended.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.activity.SyncServerDataToAppActivity;
import ir.evridex.app.api.NewVersion.Models.SyncData.ResponsSyncSendData;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.database.CheckLogin;
import ir.evridex.app.database.room.Sync.SyncAll;
import ir.evridex.app.utility.BottomSheet.ConfirmationSyncDataBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;

import retrofit2.Call;

public class SyncSendDataRepository extends Repository<ResponsSyncSendData> {

    Context context;

    /**
     * Filled in by TimeStampRepository just before it calls sendRequest here; it stays null until
     * then.
     */
    public String syncData;
    String syncKey;
    public boolean showProgress;
    public boolean cancelable;
    /**
     * When true, a successful upload ends with a logout, after the sync results and timestamps
     * have already been saved.
     */
    boolean checkLoginAfterSync=false;
    SyncServerDataToAppActivity syncActivity;
    ConfirmationSyncDataBottomSheet confirmationSheet=null;

    @Override
    public void sendRequest() {
        Call<ResponsSyncSendData> response = RetroClass.getApiService(context).SyncSendData(
                syncKey,
             SharedPreferencesUtil.readStringSetting(context, "mobile"),
                syncData
        );
        request(this,context, response, showProgress,cancelable);
    }

    @Override
    protected void processApiCallResponse(ResponsSyncSendData result, Context context) {
        super.processApiCallResponse(result, context);

        SyncAll sync = new SyncAll(context);
        sync.deleteSynced(result.getResult().getDelete());
        sync.markRemindersSynced(result.getResult().getReminder());
        sync.markSadSynced(result.getResult().getSad());
        sync.markSayadColorSynced(result.getResult().getSayadColor());
        sync.markSayadInquirySynced(result.getResult().getSayadInquiry());
        sync.markVamRemindersSynced(result.getResult().getVamReminder());
        sync.markInstallmentsSynced(result.getResult().getInstallment());
        sync.markInvestmentsSynced(result.getResult().getInvestment());
        sync.markInterestLivePricesSynced(result.getResult().getInterestLivePrices());

        SharedPreferencesUtil.saveString(context, "FirstSync","true");
        SyncAll.saveLastSyncTime(context);

        // Setting syncFinished before finishIfReady lets that call see this upload as done. The
        // activity is touched only while its syncStarted flag is false.
        if (syncActivity != null && !syncActivity.syncStarted)
        {
            syncActivity.syncFinished = true;
            syncActivity.finishIfReady();

        }


        if (checkLoginAfterSync) {
            CheckLogin.logout(context);
        }
        if(confirmationSheet!=null)
            confirmationSheet.showFinishedState();
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);


        // Errors reach the activity under the same syncStarted check as success. A bottom-sheet
        // caller gets only the base class handling.
        if (syncActivity != null && !syncActivity.syncStarted)
            syncActivity.showSyncError();
    }

    /**
     * Used for the activity-driven sync. confirmationSheet stays null here, so only the activity
     * and logout branches of the callbacks can run.
     */
    public void initWithActivity(String syncKey, Context context, boolean showProgress, boolean cancelable, SyncServerDataToAppActivity syncServerDataToAppActivity, boolean checkLoginAfterSync) {
        this.context=context;
        this.syncKey=syncKey;
        this.showProgress=showProgress;
        this.cancelable =cancelable;
        this.syncActivity=syncServerDataToAppActivity;
        this.checkLoginAfterSync=checkLoginAfterSync;

    }
    public void initWithBottomSheet(String syncKey, Context context, boolean showProgress, boolean cancelable, ConfirmationSyncDataBottomSheet confirmationSheet) {
        this.context=context;
        this.syncKey=syncKey;
        this.showProgress=showProgress;
        this.cancelable =cancelable;
        this.confirmationSheet=confirmationSheet;
    }
}
