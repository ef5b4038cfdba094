/*
 * Requests an inquiry result matched by invoice and payment details and passes it to
 * InquiryResultActivity.showResult; on error, the activity shows its filter error. sendRequest
 * reads every request value, along with the activity and context, from package-private fields, so
 * those fields must be set before it runs.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.ResultInquiry.ResponseResultInquiryModel;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;

import retrofit2.Call;

public class InquiryResultByInVoiceRepository extends Repository<ResponseResultInquiryModel> {

    Context context;
    boolean showProgress, cancelable;
    InquiryResultActivity activity;
    String invoiceNumber, billId, paymentId, billType, serialNumber, payerName, payerPhone, branchCode, terminalCode;
    /**
     * Primitive int, so an amount that was never set is sent as 0.
     */
    int amount;

    @Override
    public void sendRequest() {
        Call<ResponseResultInquiryModel> call = RetroClass.getApiService(context).InquiryResultByInvoice(
                invoiceNumber,
                billId,
                paymentId,
                billType,
                serialNumber,
                payerName,
                payerPhone,
                branchCode,
                terminalCode,
                amount);
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
        activity.showFilterError();
    }

    @Override
    protected void processApiCallResponse(ResponseResultInquiryModel responsebase, Context context) {
        super.processApiCallResponse(responsebase, context);
        // Passes false as the second argument, the same value the transaction-id repository passes
        // when useCache is off.
        activity.showResult(responsebase.getResult(),false);
    }
}
