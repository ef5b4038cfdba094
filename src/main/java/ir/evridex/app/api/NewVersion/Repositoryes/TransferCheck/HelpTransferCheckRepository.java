/*
 * Loads help data for the transfer-cheque service given by serviceId and routes the user on the
 * result. If the server says confirmation is needed, a person authentication bottom sheet opens
 * with the returned user info and the main menu model. Otherwise the help text, price and last
 * cheques are prepared for InquiryTransferCheckActivity. start stores the inputs and sends the
 * request through the base helper.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.TransferCheck;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.Models.HelpTransferCheck.LastChequesModel;
import ir.evridex.app.api.NewVersion.Models.HelpTransferCheck.ResponseHelpTransferCheck;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.BottomSheet.PersonAuthenticationBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.inquiry.transferCheck.InquiryTransferCheckActivity;
import ir.evridex.app.views.main.init.OnClickMainController;

import retrofit2.Call;

public class HelpTransferCheckRepository extends Repository<ResponseHelpTransferCheck> {

    Context context;
    boolean showProgress,showError;
    /**
     * Used only on the confirmation path, where it is handed to the authentication sheet.
     */
    ModelMain mainModel;
    int serviceId;
    /**
     * Passed unchanged to the inquiry screen as the "Text" extra.
     */
    String text;

    @Override
    public void sendRequest() {
        Call<ResponseHelpTransferCheck> call = RetroClass.getApiService(context).getTransferCheckHelp(serviceId);
        request(this, context, call, showProgress, showError);
    }
    @Override
    protected void onError(Throwable t) {
        super.onError(t);
    }
    public void start(Context context, boolean showProgress, boolean showError,
                      int serviceId,String text,ModelMain mainModel){
        this.context = context;
        this.showProgress = showProgress;
        this.showError = showError;
        this.serviceId = serviceId;
        this.text = text;
        this.mainModel = mainModel;
        sendRequest();
    }
    @Override
    protected void processApiCallResponse(ResponseHelpTransferCheck responseHelpTransferCheck,Context context) {
        super.processApiCallResponse(responseHelpTransferCheck, context);
        if (responseHelpTransferCheck.getResult().isNeedConfirmation())
        {

            // The cast requires the context given to this callback to be an AppCompatActivity; any
            // other context type throws ClassCastException.
            PersonAuthenticationBottomSheet.showForMainModel((AppCompatActivity) context,
                    responseHelpTransferCheck.getResult().getUserInfo(),mainModel);
        }
        else {
            Intent intent = new Intent(context, InquiryTransferCheckActivity.class);
            intent.putExtra("Help", responseHelpTransferCheck.getResult().getHelp());
            intent.putExtra("Text", text);
            intent.putExtra("serviceId", serviceId);
            intent.putExtra("HelpPrice", responseHelpTransferCheck.getResult().getHelpPrice());
            // The last cheques are serialized into shared preferences under "LastCheques" instead
            // of being put in the intent. The write happens before the activity is launched.
            SharedPreferencesUtil.saveString(context, "LastCheques", LastChequesModel.serializeArray(responseHelpTransferCheck.getResult().getLastCheques()));
            // launchClearTop starts the prepared intent; the help, text, service id and price
            // extras are already set on it.
            OnClickMainController.launchClearTop(context,intent);
        }
    }
}
