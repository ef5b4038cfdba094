package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;
import android.content.Intent;

import ir.evridex.app.activity.BanksVamsDeposits.Banks.BankDetailsActivity;
import ir.evridex.app.api.NewVersion.Models.VamBankDeposit.ResponsBankItem;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.model.BankAndVamAndDeposit.BankTabModel;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.SharedPreferencesUtil;

import retrofit2.Call;

/**
 * Fetches one bank's details by id and, on success, opens BankDetailsActivity.
 */
public class BankItemRepository extends Repository<ResponsBankItem> {

    Context context6;
    boolean showProgress2, cancelable;
    int bankId;

    @Override
    public void sendRequest() {
        Call<ResponsBankItem> call = RetroClass.getApiService(context6).getBankItem(bankId);
        request(this, context6, call, showProgress2, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
    }

    /**
     * sendRequest reads its inputs from fields, so they are stored before the call is made.
     */
    public void loadBankItem(
            Context context6,
            boolean showProgress2,
            boolean cancelable,
            int bankId) {

        this.context6 = context6;
        this.showProgress2 = showProgress2;
        this.cancelable = cancelable;
        this.bankId = bankId;

        sendRequest();
    }


    @Override
    protected void processApiCallResponse(ResponsBankItem responsBankItem, Context context6) {
        super.processApiCallResponse(responsBankItem, context6);

        // The details travel through shared preferences under "resultBank", not the intent; only
        // the id goes in the extra "idBank". The value is saved before startActivity so the new
        // screen finds the fresh data.
        SharedPreferencesUtil.saveString(context6, "resultBank", BankTabModel.serialize(responsBankItem.getResult()));
        Intent intent = new Intent(context6, BankDetailsActivity.class);
        intent.putExtra("idBank", bankId);
        context6.startActivity(intent);
        ActivityAmination.applyTransition(context6);
    }
}
