/*
 * Charges the user's wallet through a chosen bank. Once the server returns a transaction id, it
 * either reruns a pending repository or shows a result screen; with no transaction id, the
 * returned payment URL is opened in Chrome. loadWithChargeSheet stores the JSON body and the
 * charge sheet. sendRequest reads the selected bank name from that sheet, so a bank must be
 * selected before loading.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;
import android.content.Intent;

import ir.evridex.app.api.NewVersion.Models.WalletCharge.ResponsWalletChargeModel;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ChargeWalletBottomSheet;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ModelRepositoryCharge;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import retrofit2.Call;

public class PaymentWalletRepository extends Repository<ResponsWalletChargeModel> {

    ChargeWalletBottomSheet chargeSheet;
    Context context;
    boolean showProgress;
    boolean cancelable;
    /**
     * Default body, replaced by loadWithChargeSheet on every load.
     */
    String jsonBody = "{\"amount\":\"200\"}";
    /**
     * loadWithChargeSheet does not assign amount, so requests send this field's value, which is
     * 1000 as initialized.
     */
    int amount = 1000;

    @Override
    public void sendRequest() {
        Call<ResponsWalletChargeModel> call;
        call = RetroClass.getApiService(context).WalletCharge(amount, jsonBody, chargeSheet.selectedBank.getBankName());
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }


    public void loadWithChargeSheet(Context context, boolean showProgress, boolean cancelableBoolean, String jsonBody, ChargeWalletBottomSheet chargeSheet) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelableBoolean;
        this.jsonBody = jsonBody;
        this.chargeSheet = chargeSheet;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponsWalletChargeModel responsWalletChargeModel, Context context) {
        super.processApiCallResponse(responsWalletChargeModel, context);
        // The sheet is dismissed before any branch, including the payment URL path.
        chargeSheet.dismiss();
        if (Utils.isNotEmpty(responsWalletChargeModel.getResult().getTransactionId())) {

            // paid from the wallet: rerun the pending repository, if any
            ModelRepositoryCharge repositories = chargeSheet.repositories;
            // With no pending repositories attached to the sheet, the result screen opens in
            // History mode for the new transaction.
            if (repositories == null) {
                Intent intent = new Intent(context, InquiryResultActivity.class);
                intent.putExtra("ModelResponse", "History");
                intent.putExtra("TransactionId", responsWalletChargeModel.getResult().getTransactionId());
                intent.putExtra("ServiceId", responsWalletChargeModel.getResult().getServiceId());
                context.startActivity(intent);
            } else if (repositories.getCbiInquiryInfoRepository() != null) {
                Alert.showMessage(context, "پرداخت با موفقیت انجام شد.");
                chargeSheet.repositories.getCbiInquiryInfoRepository().sendRequest();
            } else if (chargeSheet.repositories.getInquiryServiceInfoRepository() != null) {
                Alert.showMessage(context, "پرداخت با موفقیت انجام شد.");
                chargeSheet.repositories.getInquiryServiceInfoRepository().sendRequest();
            } else if (chargeSheet.repositories.getAcceptRejectRepository() != null) {
                Alert.showMessage(context, "پرداخت با موفقیت انجام شد.");
                chargeSheet.repositories.getAcceptRejectRepository().sendRequest();
            } else if (chargeSheet.repositories.getTransferCheckRepository() != null) {
                Alert.showMessage(context, "پرداخت با موفقیت انجام شد.");
                chargeSheet.repositories.getTransferCheckRepository().sendRequest();
            } else if (chargeSheet.repositories.getNoNeedAcceptRejectRepository() != null) {
                Alert.showMessage(context, "پرداخت با موفقیت انجام شد.");
                chargeSheet.repositories.getNoNeedAcceptRejectRepository().sendRequest();
            } else if (chargeSheet.repositories.getNoNeedTransferCheckRepository() != null) {
                Alert.showMessage(context, "پرداخت با موفقیت انجام شد.");
                chargeSheet.repositories.getNoNeedTransferCheckRepository().sendRequest();
            }

        } else {
            // No pending repository is rerun on this path; the payment continues on the returned
            // page.
            OpenExternalUrl.openUrl(context, responsWalletChargeModel.getResult().getPayUrl(), "Chrome");
        }
    }
}
