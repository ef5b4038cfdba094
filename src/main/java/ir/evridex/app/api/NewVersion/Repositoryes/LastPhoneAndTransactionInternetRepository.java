/*
 * Fetches recent internet numbers and transactions. It stores the numbers under
 * "lastInternetMobile" and, when present, the SIM types under "AllSimType", then gives the
 * transactions to the internet tab. getLastPhones keeps the tab in a field so that both the
 * response handler and onError can report back to it.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.LastInternet.ModelAllSimTypes;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.LastInternet.ResponseLastInternet;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.ModelLastPhoneNumber;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.internetCharge.Tabs.Internet.TabInternet;

import retrofit2.Call;

/**
 * Loads recent internet-package numbers and transactions into the internet tab, as
 * LastPhoneAndTransactionChargeRepository does for the charge tab; the numbers and the SIM types
 * are stored for the screens that read them.
 */
public class LastPhoneAndTransactionInternetRepository extends Repository<ResponseLastInternet> {
    Context context;
    boolean showProgress, cancelable;
    TabInternet tabInternet;

    @Override
    public void sendRequest() {
        Call<ResponseLastInternet> call = RetroClass.getApiService(context).GetLastPhoneAndTransactionInternet();
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void processApiCallResponse(ResponseLastInternet body, Context context) {
        super.processApiCallResponse(body, context);
        SharedPreferencesUtil.saveString(context, "lastInternetMobile", ModelLastPhoneNumber.serializeArray(body.getResult().getLastUsedPhoneNumbersInternet()));
        // The SIM types are written only when the response has them; otherwise the stored
        // "AllSimType" value from an earlier call stays.
        if (body.getResult().getSimTypes() != null)
            SharedPreferencesUtil.saveString(context, "AllSimType", ModelAllSimTypes.serialize(body.getResult().getSimTypes()));
        tabInternet.showLastPhones(body.getResult().getLastInternetTransactions());
    }

    /**
     * After the base handling runs, the tab shows its error state; on failure the stored numbers
     * and SIM types are left unchanged.
     */
    @Override
    protected void onError(Throwable e) {
        super.onError(e);
        tabInternet.showError();
    }

    /**
     * tabInternet must be set before the request goes out, because both callbacks use it without a
     * null check.
     */
    public void getLastPhones(Context context, boolean showProgress, boolean cancelable, TabInternet tabInternet) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.tabInternet = tabInternet;
        sendRequest();
    }
}
