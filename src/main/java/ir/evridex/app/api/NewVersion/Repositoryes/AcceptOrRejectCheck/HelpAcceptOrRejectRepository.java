/*
 * Fetches the help content for the accept-or-reject cheque service. The reply sends the user
 * either to an identity confirmation sheet or to the inquiry form. setup stores the inputs and
 * sends the request at once. On a response, the server's needConfirmation flag picks the branch,
 * and the text and main model kept from setup go to whichever branch runs.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.AcceptOrRejectCheck;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.Models.HelpAccseptOrRejectCheck.ResponseHelpAcceptOrReject;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.BottomSheet.PersonAuthenticationBottomSheet;
import ir.evridex.app.views.inquiry.acceptOrRejectCheck.InquiryAcceptOrRejectCheckActivity;
import ir.evridex.app.views.main.init.OnClickMainController;

import retrofit2.Call;

public class HelpAcceptOrRejectRepository extends Repository<ResponseHelpAcceptOrReject> {

    Context context;

    boolean showDialog;
    boolean cancelable;
    /**
     * Not sent to the server; it is only forwarded as the Text extra to the inquiry screen.
     */
    String text;

    /**
     * Kept only to pass to the authentication sheet when confirmation is required.
     */
    ModelMain mainModel;

    @Override
    public void sendRequest() {
        Call<ResponseHelpAcceptOrReject> call = RetroClass.getApiWithContext(context).getAcceptOrRejectHelp();
        request(this, context, call, showDialog, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
    }

    public void setup(Context context,
                      boolean showDialog,
                      boolean cancelable,
                      String text,
                      ModelMain mainModel
    ) {


        this.context = context;
        this.showDialog = showDialog;
        this.cancelable = cancelable;
        this.text = text;
        this.mainModel = mainModel;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponseHelpAcceptOrReject response, Context context) {
        super.processApiCallResponse(response, context);
        if (response.getResult().isNeedConfirmation()) {
            // The cast requires context to be an AppCompatActivity whenever confirmation is
            // needed; the help screen is not opened in this branch.
            PersonAuthenticationBottomSheet.showForMainModel((AppCompatActivity)context, response.getResult().getUserInfo(), mainModel);
        } else {
            Intent intent = new Intent(context, InquiryAcceptOrRejectCheckActivity.class);
            // Help and HelpPrice come from the response, while Text is the caller's own value from
            // setup.
            intent.putExtra("Help", response.getResult().getHelp());
            intent.putExtra("Text", text);
            intent.putExtra("HelpPrice", response.getResult().getHelpPrice());
            OnClickMainController.launchClearTop(context, intent);

        }
    }
}
