/*
 * Deletes one user check by its id and refreshes the SelectPersonBottomSheet that asked for the
 * deletion. load stores the context, the flags, the check id and the sheet, then sends the
 * request. The response handler uses the same stored id and sheet, so one instance serves one
 * deletion at a time.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.UserCheck;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.UserCheck.ResponseUserCheck;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.SelectPersonBottomSheet;

import retrofit2.Call;

public class DeleteUserCheckRepository extends Repository<ResponseUserCheck> {


    SelectPersonBottomSheet bottomSheet;
    String checkId;
    Context context;
    boolean showProgress;
    boolean cancelable;

    @Override
    public void sendRequest() {
        Call<ResponseUserCheck> call = RetroClass.getApiService(context).DeleteUserCheck(checkId);
        this.request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }


    public void load(Context context, boolean showProgress, boolean cancelable, String checkid, SelectPersonBottomSheet bottomSheet) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.bottomSheet = bottomSheet;
        this.checkId = checkid;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponseUserCheck responseUserCheck, Context context) {
        super.processApiCallResponse(responseUserCheck, context);
        // The deleted id is cleared from the sheet's selection before the list is rebuilt from the
        // server's result, so the rebuilt list does not keep a selection for a removed entry.
        bottomSheet.clearSelectedPerson(checkId);
        bottomSheet.populateList(responseUserCheck.getResult());
    }
}
