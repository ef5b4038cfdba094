/*
 * Sends the accept-or-reject decision for a cheque inquiry. When a response arrives, it closes the
 * confirmation UI and opens the generic result screen. setup stores every input in fields and then
 * calls sendRequest itself, so every field is set before the call and no separate send is needed.
 * sendRequest reads the accept id, customer user id and id type from the stored inquiry result.
 * processApiCallResponse uses the bottom sheet and result activity captured in setup.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.AcceptOrRejectCheck;

import android.content.Context;
import android.content.Intent;

import ir.evridex.app.api.NewVersion.Models.InquiryResultAcceptOrRejectCheck.ResponseInquiryResultCheck;
import ir.evridex.app.api.NewVersion.Models.PayByWallet.ResponsPayByWallet;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.AcceptOrRejectCheckBottomSheet;
import ir.evridex.app.views.inquiry.inquiryResultAccseptOrReject.InquiryCheckResultAcceptOrRejectActivity;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;

import retrofit2.Call;

public class AcceptOrRejectRepository extends Repository<ResponsPayByWallet> {
    Context context;

    boolean showDialog;
    boolean cancelable;
    ResponseInquiryResultCheck inquiryResult;
    String authCode, serviceCode;
    AcceptOrRejectCheckBottomSheet bottomSheet;
    /**
     * Both UI references are held only so the success handler can dismiss the sheet and finish the
     * result activity.
     */
    InquiryCheckResultAcceptOrRejectActivity resultActivity;

    /**
     * Passed through unchanged as the final argument of acceptOrReject.
     */
    int action;

    @Override
    public void sendRequest() {

        // inquiryResult must be non-null with a populated check model, because three of the
        // request arguments are read from it.
        Call<ResponsPayByWallet> call = RetroClass.getApiWithContext(context).acceptOrReject(authCode, serviceCode, inquiryResult.getInquiryResultCheckModel().getSayadChequeAcceptId(),
                inquiryResult.getInquiryResultCheckModel().getCustomerUserId(), inquiryResult.getInquiryResultCheckModel().getIdType(), action);
        request(this, context, call, showDialog, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
    }

    public void setup(
            Context context,
            boolean showDialog,
            boolean cancelable,
            ResponseInquiryResultCheck inquiryResult,
            String authCode,
            String serviceCode,
            AcceptOrRejectCheckBottomSheet bottomSheet,
            InquiryCheckResultAcceptOrRejectActivity resultActivity,
            int action) {


        this.context = context;
        this.showDialog = showDialog;
        this.cancelable = cancelable;
        this.authCode = authCode;
        this.serviceCode = serviceCode;
        this.inquiryResult = inquiryResult;
        this.bottomSheet = bottomSheet;
        this.resultActivity = resultActivity;
        this.action = action;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponsPayByWallet response, Context context) {

        super.processApiCallResponse(response, context);


        // The sheet is dismissed and the activity finished before the launch, so the result screen
        // opens with the decision UI gone. FLAG_ACTIVITY_NEW_TASK lets startActivity work even if
        // context is not an Activity.
        bottomSheet.dismiss();
        resultActivity.finish();
        Intent i = new Intent(context, InquiryResultActivity.class);
        i.putExtra("ModelResponse", "Wallet");
        i.putExtra("TransactionId", response.getResult().getTransactionId());
        // ServiceId arrives as a string and is parsed here, so the extra is stored as an int and
        // must be read with getIntExtra.
        i.putExtra("ServiceId", Integer.parseInt(response.getResult().getServiceId()));
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);

    }
}
