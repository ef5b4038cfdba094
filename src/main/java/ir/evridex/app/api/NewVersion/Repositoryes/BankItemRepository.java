/*
 * Fetches one bank's details by id. On success it stores the serialized result in shared
 * preferences under resultBank, then opens BankDetailsActivity with the id as the idBank extra.
 * Callers use loadBankItem, which records the context, progress and cancel flags and the id in
 * fields; sendRequest then reads those fields to build the call. A second loadBankItem on the same
 * instance overwrites these fields.
 */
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

public class BankItemRepository extends Repository<ResponsBankItem> {

    Context context;
    boolean showProgress, cancelable;
    int bankId;

    @Override
    public void sendRequest() {
        Call<ResponsBankItem> call = RetroClass.getApiService(context).getBankItem(bankId);
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
    }

    public void loadBankItem(
            Context context,
            boolean showProgress,
            boolean cancelable,
            int bankId) {

        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.bankId = bankId;

        sendRequest();
    }


    @Override
    protected void processApiCallResponse(ResponsBankItem responsBankItem, Context context) {
        super.processApiCallResponse(responsBankItem, context);

        // The intent carries only the id; the full result is handed over as the serialized string
        // saved under resultBank, and it is written before the activity is started.
        SharedPreferencesUtil.saveString(context, "resultBank", BankTabModel.serialize(responsBankItem.getResult()));
        Intent intent = new Intent(context, BankDetailsActivity.class);
        intent.putExtra("idBank", bankId);
        context.startActivity(intent);
        // Applied right after startActivity, so the transition goes with the launch just made.
        ActivityAmination.applyTransition(context);
    }
}
