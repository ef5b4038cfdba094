/*
 * Fetches the Sayad bank list, caches it with its version in shared preferences, then opens
 * SaiadListBankActivity with the caller's title. start stores the context, title and flags and
 * sends the request through the base request helper. The screen opens only when the response
 * carries a usable "SayadBank" entry.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.SayadListAddCheck;

import android.content.Context;
import android.content.Intent;

import ir.evridex.app.activity.SaiadListBankActivity;
import ir.evridex.app.api.NewVersion.Models.ResponseObject;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.SharedPreferencesUtil;

import retrofit2.Call;

public class SayadListForAddCheckRepository extends Repository<ResponseObject> {
    Context context;
    boolean showProgress,showError;
    /**
     * Used only as the "title" extra of the list activity.
     */
    String title;
    @Override
    public void sendRequest() {
        Call<ResponseObject> call = RetroClass.getApiService(context).getSayadBankList();
        request(this, context, call, showProgress, showError);
    }
    @Override
    protected void onError(Throwable t) {
        super.onError(t);
    }
    public void start(Context context, String title, boolean showProgress, boolean showError){

        this.context = context;
        this.title = title;
        this.showProgress = showProgress;
        this.showError = showError;
        sendRequest();
    }
    @Override
    protected void processApiCallResponse(ResponseObject responseObject,Context context) {
        super.processApiCallResponse(responseObject, context);
        // Three checks run in order: the key exists, get did not return null, and the value is not
        // a JSON null. Only when all pass is anything saved or opened, so a failed check leaves
        // the cache untouched and starts no screen.
        if (responseObject.getResult().has("SayadBank") && responseObject.getResult().get("SayadBank") != null
                && !responseObject.getResult().get("SayadBank").isJsonNull()) {
            SharedPreferencesUtil.saveString(context, "Bank", "" + responseObject.getResult().get("SayadBank"));
            // A missing version is stored as the text "null" by the string concatenation.
            SharedPreferencesUtil.saveString(context, "ListSaiadBankVersion", "" + responseObject.getResult().get("SayadBankVersion"));
            Intent intent = new Intent(context, SaiadListBankActivity.class);
            intent.putExtra("title", title);
            // The callback's context starts the activity, and ActivityAmination.forward runs right
            // after with the same context.
            context.startActivity(intent);
            ActivityAmination.forward(context);
        }
    }
}
