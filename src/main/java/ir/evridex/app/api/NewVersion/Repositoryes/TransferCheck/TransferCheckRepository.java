/*
 * Performs the cheque transfer itself, using the earlier inquiry result together with the user's
 * national code, mobile and owner code. The server answers with a wallet payment response. On a
 * processed response, it finishes the inquiry result activity and opens InquiryResultActivity with
 * the returned transaction id and service id. start stores all inputs and sends the request.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.TransferCheck;

import android.content.Context;
import android.content.Intent;

import ir.evridex.app.api.NewVersion.Models.InquiryResultTransferCheck.ResponseInquiryResultTransferCheck;
import ir.evridex.app.api.NewVersion.Models.PayByWallet.ResponsPayByWallet;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.views.inquiry.inquiryResultTransferCheck.InquiryResultTransferCheckActivity;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;

import retrofit2.Call;

public class TransferCheckRepository extends Repository<ResponsPayByWallet> {

    Context context;
    boolean showProgress, showError;
    /**
     * Supplies the Sayad cheque transfer id and the customer user id to the request, so it must be
     * set before sendRequest runs.
     */
    ResponseInquiryResultTransferCheck checkResult;
    String nationalCode, mobile, ownerCode;
    int serviceId;
    InquiryResultTransferCheckActivity activity;

    /**
     * Sent to the server alongside serviceId, unlike in the inquiry repositories, where it is only
     * forwarded between screens.
     */
    int saleProcessObjectType;

    @Override
    public void sendRequest() {
        // The argument order follows the API method: national code, mobile, transfer id, customer
        // user id, owner code, sale process type, service id.
        Call<ResponsPayByWallet> call = RetroClass.getApiService(context).TransferCheck(nationalCode, mobile, checkResult.getInquiryResultCheckModel().getSayadChequeTransferId(),
                checkResult.getInquiryResultCheckModel().getCustomerUserId(), ownerCode, saleProcessObjectType, serviceId);
        request(this, context, call, showProgress, showError);
    }

    @Override
    protected void onError(Throwable t) {
        super.onError(t);
    }

    public void start(Context context, boolean showProgress, boolean showError,
                      ResponseInquiryResultTransferCheck checkResult, String nationalCode, String mobile, String ownerCode,
                      InquiryResultTransferCheckActivity activity, int saleProcessObjectType, int serviceId) {
        this.context = context;
        this.showProgress = showProgress;
        this.showError = showError;
        this.nationalCode = nationalCode;
        this.mobile = mobile;
        this.ownerCode = ownerCode;
        this.checkResult = checkResult;
        this.activity = activity;
        this.saleProcessObjectType = saleProcessObjectType;
        this.serviceId = serviceId;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponsPayByWallet res, Context context) {
        super.processApiCallResponse(res, context);
        // The result activity is finished before the next screen starts. The launch below uses the
        // callback's context.
        activity.finish();
        Intent intent = new Intent(context, InquiryResultActivity.class);
        intent.putExtra("ModelResponse", "Wallet");
        intent.putExtra("TransactionId", res.getResult().getTransactionId());
        // Unlike the inquiry flows, the service id is parsed without a null check, so a missing or
        // non-numeric id throws NumberFormatException here.
        intent.putExtra("ServiceId", Integer.parseInt(res.getResult().getServiceId()));
        // CLEAR_TOP with NEW_TASK brings the result screen forward and removes any activities
        // above an existing instance of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
