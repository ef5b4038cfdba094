/*
 * Loads the wallet account info, saves it in the static Constant.accountInfo and shows the charge
 * sheet for the wallet screen. The WalletActivity passed to load is the context for building and
 * running the request, and it also hosts the sheet.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.vAccountInfo.ResponseVAccountInfo;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ChargeWalletBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.views.wallet.WalletActivity;

import retrofit2.Call;

/**
 * Fetches the wallet account info (prices and banks to charge with), keeps it in
 * Constant.accountInfo and opens the charge sheet.
 */
public class GetVaccountInfoRepository extends Repository<ResponseVAccountInfo> {
    WalletActivity activity;
    boolean showProgress, cancelable;

    @Override
    public void sendRequest() {
        Call<ResponseVAccountInfo> call = RetroClass.getApiService(activity).GetVAccountInfo();
        request(this, activity, call, showProgress, cancelable);
    }

    @Override
    protected void processApiCallResponse(ResponseVAccountInfo body, Context context) {
        super.processApiCallResponse(body, context);
        // Constant.accountInfo is shared app-wide state, so this response replaces whatever an
        // earlier load left there before the sheet reads it.
        Constant.accountInfo = body.getResult();
        ChargeWalletBottomSheet.showForWallet(activity, null, activity, Constant.accountInfo);
    }

    public void load(WalletActivity activity, boolean showProgress, boolean cancelable) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        sendRequest();
    }
}
