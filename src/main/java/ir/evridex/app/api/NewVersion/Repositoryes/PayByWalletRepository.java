/*
 * Pays for a service from the user's wallet, then closes the payment UI and either offers a file
 * download or opens the inquiry result screen. The two load methods fill the fields for the plain
 * and CBI payment sheets and call sendRequest, which sends them with pay type id 1. In the
 * response handler the dialogs are dismissed first. A non-empty download URL then selects the
 * download sheet; otherwise the sync flag is raised and InquiryResultActivity starts with the
 * transaction and service ids.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.Models.PayByWallet.ResponsPayByWallet;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.BeforeDownloadBottomSheet;
import ir.evridex.app.utility.BottomSheet.PaymentBottomSheet;
import ir.evridex.app.utility.BottomSheet.PaymentCbiBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;
import ir.evridex.app.views.internetCharge.Tabs.Internet.Model.PassDataModelInternet;

import retrofit2.Call;

public class PayByWalletRepository extends Repository<ResponsPayByWallet> {

    int sourceId;
    PaymentBottomSheet bottomSheet;
    PaymentCbiBottomSheet cbiBottomSheet;
    Context context;
    boolean showProgress;
    boolean cancelable;
    String mobile;
    /**
     * Starts as an empty string, so the plain path, which never assigns it, sends an empty payment
     * id.
     */
    String paymentId = "";
    String billId;
    int amount;
    /**
     * Only loadWithBottomSheet sets this; on the CBI path it stays null.
     */
    PassDataModelInternet passData;

    @Override
    public void sendRequest() {
        int payTypeId = 1;
        Call<ResponsPayByWallet> call;
        call = RetroClass.getApiService(context).PayByWallet(payTypeId, amount, billId, mobile, paymentId, sourceId);
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }


    public void loadWithBottomSheet(Context context, PaymentBottomSheet paymentBottomSheet, boolean showProgress, boolean cancelable, int amount, String mobile, String billId, int sourceId, PassDataModelInternet passDataModelInternet) {
        this.context = context;
        this.bottomSheet = paymentBottomSheet;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.amount = amount;
        this.mobile = mobile;
        this.billId = billId;
        this.sourceId = sourceId;
        this.passData = passDataModelInternet;
        sendRequest();
    }

    public void loadWithCbiBottomSheet(Context context, PaymentCbiBottomSheet paymentCbiBottomSheet, boolean showProgress, boolean cancelable, int amount, String mobile, String billId, String paymentId, int sourceId) {
        this.context = context;
        this.cbiBottomSheet = paymentCbiBottomSheet;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.amount = amount;
        this.mobile = mobile;
        this.paymentId = paymentId;
        this.billId = billId;
        this.sourceId = sourceId;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponsPayByWallet responsPayByWallet, Context context) {
        super.processApiCallResponse(responsPayByWallet, context);

        dismissDialogs();

        if (Utils.isNotEmpty(responsPayByWallet.getResult().getDownloadUrl())) {
            // The cast requires the context to be an AppCompatActivity. On this path
            // Constant.isSyncPending is not set and no result screen is started.
            BeforeDownloadBottomSheet.showSheet((AppCompatActivity) context, null, "", responsPayByWallet.getResult().getDownloadUrl(), responsPayByWallet.getResult().getNameFile(), responsPayByWallet.getResult().getExtFile());
        } else {
            Constant.isSyncPending = true;
            Intent intent = new Intent(context, InquiryResultActivity.class);
            intent.putExtra("ModelResponse", "Wallet");
            intent.putExtra("TransactionId", responsPayByWallet.getResult().getTransactionId());
            // The service id arrives as a string and is parsed here; a non-numeric value throws
            // NumberFormatException before the activity starts.
            intent.putExtra("ServiceId", Integer.parseInt(responsPayByWallet.getResult().getServiceId()));
            context.startActivity(intent);
        }
    }


    /**
     * Each reset step is wrapped separately, so an unset sheet or a null passData throws only
     * inside its own step and the rest continue. Here the package selection sheet is dismissed
     * before the SIM type sheet.
     */
    private void dismissDialogs() {
        try {
            bottomSheet.dismiss();
        } catch (Exception e) {

        }
        try {
            cbiBottomSheet.dismiss();
        } catch (Exception e) {

        }
        try {
            passData.setOperator("");
        } catch (Exception ignore) {
        }
        // close internet dialogs
        try {
            passData.getTabInternet().clearSelection();
        } catch (Exception ignore) {
        }
        try {
            passData.getTabInternet().resetState();
        } catch (Exception ignore) {
        }


        try {
            passData.getPackageSelectionBottomSheet().dismiss();
        } catch (Exception ignore) {
        }
        try {
            passData.getSimTypeBottomSheet().dismiss();
        } catch (Exception ignore) {
        }

        // close charge dialogs
        try {
            passData.getTabCharge().clearOperator();
        } catch (Exception ignore) {
        }

        try {
            passData.getTabCharge().refreshState();
        } catch (Exception ignore) {
        }

    }
}
