/*
 * Requests a contract link of the given type and opens the returned URL through OpenExternalUrl.
 * The public request method stores the context, flags and type, and then sendRequest builds the
 * call and passes it to the base class's five-argument request.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.PayByBazzarPay.ResponsContractPayment;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import retrofit2.Call;

/**
 * Asks for a Bazaar Pay contract link of the given type ("wallet" or "direct_debit") and opens it in the browser.
 */
public class ContractPaymentLinkRepository extends Repository<ResponsContractPayment> {
    Context context;
    boolean showProgress, cancelable;
    String type;

    @Override
    public void sendRequest() {
        Call<ResponsContractPayment> call = RetroClass.getApiService(context).GetLinkContractPayment(type);
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void processApiCallResponse(ResponsContractPayment body, Context context) {
        super.processApiCallResponse(body, context);
        OpenExternalUrl.openUrl(context, body.getResult().getUrl(), "Chrome");
    }

    /**
     * This overload differs from the base request by its parameter list, so the call inside
     * sendRequest still reaches the base version and not this one.
     */
    public void request(Context context, boolean showProgress, boolean cancelable, String type) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.type = type;
        sendRequest();
    }
}
