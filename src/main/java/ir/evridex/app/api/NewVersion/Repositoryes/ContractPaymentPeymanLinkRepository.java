/*
 * Requests a Payman contract link and opens the URL in the response through OpenExternalUrl.
 * Unlike ContractPaymentLinkRepository, it sends no type; request stores the context and flags and
 * calls sendRequest.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.PayByBazzarPay.ResponsContractPayment;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import retrofit2.Call;

/**
 * Asks for a Payman contract link and opens it in the browser.
 */
public class ContractPaymentPeymanLinkRepository extends Repository<ResponsContractPayment> {
    Context context;
    boolean showProgress, cancelable;

    @Override
    public void sendRequest() {
        Call<ResponsContractPayment> call = RetroClass.getApiService(context).GetLinkContractPaymentPeyman();
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void processApiCallResponse(ResponsContractPayment body, Context context) {
        super.processApiCallResponse(body, context);
        OpenExternalUrl.openUrl(context, body.getResult().getUrl(), "Chrome");
    }

    /**
     * Overloads the base class's request with three parameters; the five-argument call in
     * sendRequest still goes to the base method.
     */
    public void request(Context context, boolean showProgress, boolean cancelable) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        sendRequest();
    }
}
