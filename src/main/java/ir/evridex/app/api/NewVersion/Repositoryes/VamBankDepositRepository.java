/*
 * Fetches the bank, loan and deposit lists selected by three flags, stores them in preferences,
 * then opens the screen that matches the menu model. init stores the flags, the model and the
 * progress options and sends at once. The reply's result is turned back into JSON with Gson.
 * saveListsFromJson then writes each requested list with its version, plus the open-URL value.
 * Only after that is the target activity launched with the model's help and text.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;

import ir.evridex.app.activity.BanksVamsDeposits.BankAndVamActivity;
import ir.evridex.app.api.NewVersion.Models.ResponseObject;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.listBanks.ListBankActivity;
import ir.evridex.app.views.listDeposit.ListDepositActivity;
import ir.evridex.app.views.listVams.ListVamsActivity;
import ir.evridex.app.views.main.init.OnClickMainController;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class VamBankDepositRepository extends Repository<ResponseObject> {
    boolean cancelable;
    Context context;
    int depositFlag;
    int loanFlag;
    int bankFlag;
    ModelMain model;

    boolean showProgress;


    @Override
    public void sendRequest() {
        // The flags are sent in the order bank, loan, deposit, unlike init's parameter order
        // deposit, loan, bank.
        Call<ResponseObject> bankAndVamDeposit = RetroClass.getApiService(context).getVamBankDeposit(bankFlag, loanFlag, depositFlag);
        request(this,context, bankAndVamDeposit, showProgress, cancelable);
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }

    public void init(Context context, boolean showProgress, boolean cancelable, int depositFlag, int loanFlag, int bankFlag, ModelMain model) {
        this.context=context;
        this.showProgress  = showProgress;
        this.cancelable =cancelable;
        this.depositFlag  = depositFlag;
        this.loanFlag  = loanFlag;
        this.bankFlag  = bankFlag;
        this.model  = model;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponseObject responseObject, Context context) {
        super.processApiCallResponse(responseObject, context);
        responseObject.getResult();
        // Re-serializing the result lets saveListsFromJson read it with org.json whatever object
        // type Gson produced.
        String result=new Gson().toJson(responseObject.getResult());

        saveListsFromJson(loanFlag,bankFlag,depositFlag,result);

        Intent intent;
        // Key 17 opens ListVamsActivity, 18 ListBankActivity and 19 ListDepositActivity. Any other
        // key opens BankAndVamActivity, which alone also gets the serialized tabs and the title.
        if(model.getKey()==17)
            intent = new Intent(context, ListVamsActivity.class);
        else if(model.getKey()==18)
            intent = new Intent(context, ListBankActivity.class);
        else if(model.getKey()==19)
            intent = new Intent(context, ListDepositActivity.class);
        else{
            intent = new Intent(context, BankAndVamActivity.class);
            intent.putExtra("Tabs", OnClickMainController.serializeTabs(model));
            intent.putExtra("title", model.getText());
        }
        intent.putExtra("Help", model.getHelp());
        intent.putExtra("Text", model.getText());
        OnClickMainController.launchClearTop(context,intent);

    }

    public void saveListsFromJson( int loanFlag, int bankFlag, int depositFlag, String result) {
        // Only a flag equal to 1 writes its list. Each list parses the JSON on its own, so a
        // missing key skips just that list after printing the stack trace. Example: bank 1, loan
        // 0, deposit 1 saves ListBanks with BankVersion and ListDeposits with DepositVersion.
        if (bankFlag == 1) {
            try {
                JSONObject jsonObj = new JSONObject(result);
                String Bank = jsonObj.getString("Bank");
                int bankVersion = jsonObj.getInt("BankVersion");
                SharedPreferencesUtil.saveString(context, "ListBanks", Bank);
                SharedPreferencesUtil.saveInteger(context, "BankVersion", bankVersion);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        if (depositFlag == 1) {
            try {
                JSONObject jsonObj = new JSONObject(result);
                String Deposit = jsonObj.getString("Deposit");
                int depositVersion = jsonObj.getInt("DepositVersion");
                SharedPreferencesUtil.saveString(context, "ListDeposits", Deposit);
                SharedPreferencesUtil.saveInteger(context, "DepositVersion", depositVersion);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        if (loanFlag == 1) {
            try {
                JSONObject jsonObj = new JSONObject(result);
                String Loan = jsonObj.getString("Loan");
                // The loan version is stored under VamVersion and the list under ListVams.
                int vamVersion = jsonObj.getInt("LoanVersion");
                SharedPreferencesUtil.saveString(context, "ListVams", Loan);
                SharedPreferencesUtil.saveInteger(context, "VamVersion", vamVersion);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Runs whatever the flags are. A missing modelOpenUrl shows a short toast and leaves the
        // stored value as it was.
        try {
            JSONObject jsonObj = new JSONObject(result);
            String Loan = jsonObj.getString("modelOpenUrl");
            SharedPreferencesUtil.saveString(context, "modelOpenUrlBankVamDeposit", Loan);
        } catch (JSONException e) {
            Toast.makeText(context, "ModelOpenUrl", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

}

}
