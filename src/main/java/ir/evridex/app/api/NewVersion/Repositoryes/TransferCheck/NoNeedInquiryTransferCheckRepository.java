/*
 * Looks up a transfer-cheque result by tracking code alone and routes on it the same way as the
 * inquiry flow. It shows a charge-wallet sheet when the total exceeds the wallet balance, the
 * transfer result screen when transfer is allowed, and the general result screen otherwise. Both
 * navigation branches finish the current activity, so the context given to start must be an
 * Activity. The charge branch casts it to AppCompatActivity.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.TransferCheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.Models.InquiryResultTransferCheck.InquiryResultTransferCheckModel;
import ir.evridex.app.api.NewVersion.Models.InquiryResultTransferCheck.ResponseInquiryResultTransferCheck;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ChargeWalletBottomSheet;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ModelRepositoryCharge;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.views.inquiry.inquiryResultTransferCheck.InquiryResultTransferCheckActivity;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;

import retrofit2.Call;

public class NoNeedInquiryTransferCheckRepository extends Repository<ResponseInquiryResultTransferCheck> {

    Context context;
    boolean showProgress, showError;
    /**
     * The only value the API call needs. start sets it before sendRequest reads it.
     */
    String trackingCode;

    /**
     * Not sent to the server; only forwarded to the transfer result screen as
     * "saleProcessObjectType".
     */
    int saleProcessObjectType;

    @Override
    public void sendRequest() {
        Call<ResponseInquiryResultTransferCheck> call = RetroClass.getApiService(context).NoNeedInquiryTransferCheck(trackingCode);
        request(this, context, call, showProgress, showError);
    }

    @Override
    protected void onError(Throwable t) {
        super.onError(t);
    }

    /**
     * Fields are stored before sendRequest runs, because the call reads trackingCode from them.
     */
    public void start(Context context, boolean showProgress, boolean showError, String trackingCode, int saleProcessObjectType) {
        this.context = context;
        this.trackingCode = trackingCode;
        this.showProgress = showProgress;
        this.showError = showError;
        this.saleProcessObjectType = saleProcessObjectType;

        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponseInquiryResultTransferCheck responseInquiryResultTransferCheck, Context context) {
        // The context stored by start is used instead of the callback's context parameter, here
        // and in every later step of this method.
        super.processApiCallResponse(responseInquiryResultTransferCheck, this.context);
        // The comparison uses the total price against the parsed vBalance, and the sheet shows
        // the same total price. Non-numeric vBalance throws NumberFormatException.
        if (responseInquiryResultTransferCheck.getInquiryResultCheckModel().getTotalPrice() >
                Integer.parseInt(responseInquiryResultTransferCheck.getInquiryResultCheckModel().getvBalance())) {
            ModelRepositoryCharge charge = new ModelRepositoryCharge();
            // This repository is attached through its own setter on the charge model, not the one
            // used by the inquiry flow.
            charge.setNoNeedTransferCheckRepository(this);
            ChargeWalletBottomSheet.showWithRepositories((AppCompatActivity) this.context
                    , NumberCama.formatWithCommas(responseInquiryResultTransferCheck.getInquiryResultCheckModel().getTotalPrice()) + " " + "تومان",
                    NumberCama.formatDecimal(responseInquiryResultTransferCheck.getInquiryResultCheckModel().getvBalance()) + " " + "تومان",
                    responseInquiryResultTransferCheck.getInquiryResultCheckModel().getVaccountInfo(),
                    charge);
        } else {
            if (responseInquiryResultTransferCheck.getInquiryResultCheckModel().isCanTransfer()) {
                // Unlike the inquiry flow, no user model is reset here; only the sync flag is set.
                Constant.isSyncPending = true;
                Intent intent = new Intent(this.context, InquiryResultTransferCheckActivity.class);
                intent.putExtra("model", InquiryResultTransferCheckModel.serialize(responseInquiryResultTransferCheck));
                intent.putExtra("saleProcessObjectType", saleProcessObjectType);
                // The "serviceId" extra comes from the response and is left out when the server
                // sends none.
                if (responseInquiryResultTransferCheck.getInquiryResultCheckModel().getInquiryServiceId() != null) {
                    intent.putExtra("serviceId", Integer.parseInt(responseInquiryResultTransferCheck.getInquiryResultCheckModel().getInquiryServiceId()));
                }
                this.context.startActivity(intent);
                // After the animation the current activity is finished, so the result screen takes
                // its place.
                ActivityAmination.forward(this.context);
                ((Activity) this.context).finish();

            } else {
                Constant.isSyncPending = true;
                Intent intent = new Intent(this.context, InquiryResultActivity.class);
                // This flow passes "History" as "ModelResponse", where the inquiry flow passes
                // "Wallet".
                intent.putExtra("ModelResponse", "History");
                intent.putExtra("TransactionId", responseInquiryResultTransferCheck.getInquiryResultCheckModel().getInquiryTransactionId());
                if (responseInquiryResultTransferCheck.getInquiryResultCheckModel().getInquiryServiceId() != null) {
                    // A non-numeric service id throws NumberFormatException here.
                    intent.putExtra("ServiceId", Integer.parseInt(responseInquiryResultTransferCheck.getInquiryResultCheckModel().getInquiryServiceId()));
                }
                // CLEAR_TOP removes any activities above an existing InquiryResultActivity, and
                // NEW_TASK is set alongside it. The current activity is then finished explicitly.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
                ((Activity) this.context).finish();
            }
        }
    }
}
