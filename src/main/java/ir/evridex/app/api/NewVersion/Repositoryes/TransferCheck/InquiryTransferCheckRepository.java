/*
 * Sends a transfer-cheque inquiry for the person described by userCheck, using the current user's
 * stored mobile and national code. It then picks the next step from the returned totals. If the
 * total price is above the wallet balance, a charge-wallet bottom sheet opens with this repository
 * attached through ModelRepositoryCharge. Otherwise the sync flag is set, the activity's userCheck
 * is replaced with an empty model, and the screen chosen by isCanTransfer opens. start takes the
 * calling activity, which serves both as the context and as the owner of userCheck.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.TransferCheck;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.Models.InquiryResultTransferCheck.InquiryResultTransferCheckModel;
import ir.evridex.app.api.NewVersion.Models.InquiryResultTransferCheck.ResponseInquiryResultTransferCheck;
import ir.evridex.app.api.NewVersion.Models.UserCheck.UserCheckModel;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ChargeWalletBottomSheet;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ModelRepositoryCharge;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.inquiry.inquiryResultTransferCheck.InquiryResultTransferCheckActivity;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;
import ir.evridex.app.views.inquiry.transferCheck.InquiryTransferCheckActivity;

import retrofit2.Call;

public class InquiryTransferCheckRepository extends Repository<ResponseInquiryResultTransferCheck> {

    Context context;
    boolean showProgress, showError;
    /**
     * Supplies the national code, id type and first and last name for the request. sendRequest
     * reads it each time it runs, so start must set it first.
     */
    UserCheckModel userCheck;
    String saleType;
    /**
     * saleProcessObjectType is not sent to the server; it is only forwarded to the transfer result
     * screen.
     */
    int serviceId, saleProcessObjectType;
    InquiryTransferCheckActivity activity;

    @Override
    public void sendRequest() {
        // The user's own mobile and national code are read from shared preferences under "mobile"
        // and "nationalCode". The argument order is fixed by the API method.
        Call<ResponseInquiryResultTransferCheck> call = RetroClass.getApiService(context).InquiryTransferCheck(SharedPreferencesUtil.readStringSetting(context, "mobile"), SharedPreferencesUtil.readStringSetting(context, "nationalCode"), userCheck.getNationalCode(), userCheck.getIdType(), saleType, userCheck.getFirstName(),
                userCheck.getLastName(), serviceId);
        request(this, context, call, showProgress, showError);
    }

    @Override
    protected void onError(Throwable t) {
        super.onError(t);
    }

    public void start(InquiryTransferCheckActivity activity, boolean showProgress, boolean showError,
                      int serviceId, UserCheckModel userCheck, String saleType, int saleProcessObjectType) {
        // The activity is stored twice: as a Context for the request, and as its own type so the
        // response handler can reset its userCheck field.
        this.context = activity;
        this.activity = activity;
        this.showProgress = showProgress;
        this.showError = showError;
        this.serviceId = serviceId;
        this.userCheck = userCheck;
        this.saleType = saleType;
        this.saleProcessObjectType = saleProcessObjectType;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponseInquiryResultTransferCheck responseInquiryResultTransferCheck, Context context) {
        super.processApiCallResponse(responseInquiryResultTransferCheck, context);
        // getvBalance is a string parsed with Integer.parseInt, so a non-numeric or
        // out-of-int-range balance throws NumberFormatException. For example, a total of 50000
        // against a balance of "30000" opens the charge sheet, while a balance of "50000" does
        // not, because equal amounts pass.
        if (responseInquiryResultTransferCheck.getInquiryResultCheckModel().getTotalPrice() >
                Integer.parseInt(responseInquiryResultTransferCheck.getInquiryResultCheckModel().getvBalance())) {
            ModelRepositoryCharge charge = new ModelRepositoryCharge();
            // This repository is attached to the charge model that is handed to the sheet.
            charge.setTransferCheckRepository(this);
            // Both amounts are shown with the currency word appended. The integer total goes
            // through formatWithCommas and the string balance through formatDecimal. The cast
            // requires an AppCompatActivity context.
            ChargeWalletBottomSheet.showWithRepositories((AppCompatActivity) context
                    , NumberCama.formatWithCommas(responseInquiryResultTransferCheck.getInquiryResultCheckModel().getTotalPrice()) + " " + "تومان",
                    NumberCama.formatDecimal(responseInquiryResultTransferCheck.getInquiryResultCheckModel().getvBalance()) + " " + "تومان",
                    responseInquiryResultTransferCheck.getInquiryResultCheckModel().getVaccountInfo(),
                    charge);
        } else {
            if (responseInquiryResultTransferCheck.getInquiryResultCheckModel().isCanTransfer()) {
                // Both non-charge branches set the same flag and give the activity a new empty
                // UserCheckModel before navigating, so it no longer holds the submitted person.
                Constant.isSyncPending = true;
                activity.userCheck = new UserCheckModel();
                Intent intent = new Intent(context, InquiryResultTransferCheckActivity.class);
                // The whole response is serialized into the "model" extra, together with the sale
                // process type and the service id given to start.
                intent.putExtra("model", InquiryResultTransferCheckModel.serialize(responseInquiryResultTransferCheck));
                intent.putExtra("saleProcessObjectType", saleProcessObjectType);
                intent.putExtra("serviceId", serviceId);
                context.startActivity(intent);
                ActivityAmination.forward(context);
            } else {
                Constant.isSyncPending = true;
                activity.userCheck = new UserCheckModel();
                Intent intent = new Intent(context, InquiryResultActivity.class);
                // This flow passes "Wallet" as "ModelResponse". The service id extra is added only
                // when the server returned one.
                intent.putExtra("ModelResponse", "Wallet");
                intent.putExtra("TransactionId", responseInquiryResultTransferCheck.getInquiryResultCheckModel().getInquiryTransactionId());
                if (responseInquiryResultTransferCheck.getInquiryResultCheckModel().getInquiryServiceId() != null) {
                    // A non-numeric service id throws NumberFormatException here.
                    intent.putExtra("ServiceId", Integer.parseInt(responseInquiryResultTransferCheck.getInquiryResultCheckModel().getInquiryServiceId()));

                }
                // Unlike the transfer branch, no forward animation runs after this start.
                context.startActivity(intent);
            }
        }
    }
}
