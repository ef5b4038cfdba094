/*
 * Loads the user's recent charge phone numbers and charge transactions for the charge tab, and
 * drives the tab's loading, error and result states. loadWithTab must run first, because
 * sendRequest calls showLoading on the stored tab.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.LastCharge.ResponseLastCharge;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.ModelLastPhoneNumber;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.internetCharge.Tabs.Charge.TabCharge;

import retrofit2.Call;

public class LastPhoneAndTransactionChargeRepository extends Repository<ResponseLastCharge> {


    Context context;
    boolean showProgress;
    boolean cancelable;
    TabCharge tabCharge;

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
        // On failure the spinner is hidden and a retry view is shown, so the tab does not stay in
        // its loading state.
        tabCharge.hideLoading();
        tabCharge.showErrorWithRetry();
    }

    public void loadWithTab(Context context, boolean showProgress, boolean cancelable, TabCharge tabCharge) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.tabCharge = tabCharge;
        sendRequest();
    }

    @Override
    public void sendRequest() {
        tabCharge.showLoading();
        Call<ResponseLastCharge> call;
        call = RetroClass.getApiService(context).GetLastPhoneAndTransactionCharge();
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void processApiCallResponse(ResponseLastCharge responseLastCharge, Context context) {
        super.processApiCallResponse(responseLastCharge, context);
        // The phone numbers are cached in shared preferences as a serialized string under
        // lastChargeMobile, and this is saved before the tab is updated with the transactions.
        SharedPreferencesUtil.saveString(context, "lastChargeMobile", ModelLastPhoneNumber.serializeArray(responseLastCharge.getResult().getLastUsedPhoneNumbersCharge()));

        tabCharge.hideLoading();
        tabCharge.showLastCharges(responseLastCharge.getResult().getLastChargeTransactions());
    }
}
