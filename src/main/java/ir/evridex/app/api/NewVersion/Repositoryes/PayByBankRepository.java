/*
 * Starts a bank payment by sending the amount, bill id, mobile, payment id and source id to the
 * server, then closes the payment dialogs and opens the returned payment URL in Chrome. Two load
 * methods serve the two payment sheets; each stores its own set of fields and calls sendRequest.
 * After the response, Constant.isSyncPending is set to true before the URL is opened.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.PayByBank.ResponsPayByBank;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.PaymentBottomSheet;
import ir.evridex.app.utility.BottomSheet.PaymentCbiBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.views.internetCharge.Tabs.Internet.Model.PassDataModelInternet;
import ir.evridex.app.webViewExternalLink.OpenExternalUrl;

import retrofit2.Call;

public class PayByBankRepository extends Repository<ResponsPayByBank> {

    PaymentBottomSheet bottomSheet;
    PaymentCbiBottomSheet cbiBottomSheet;
    Context context;
    boolean showProgress;
    boolean cancelable;
    String mobile;
    String billId;
    /**
     * Assigned only by loadWithCbiBottomSheet; after loadWithBottomSheet it keeps its earlier
     * value, which is null on a fresh instance.
     */
    String paymentId;
    int amount;
    int sourceId;
    /**
     * Set only by loadWithBottomSheet; it links the internet and charge tabs and sheets that
     * dismissDialogs resets.
     */
    PassDataModelInternet passData;

    @Override
    public void sendRequest() {
        // The pay type id is fixed at 2 for every request from this class, while
        // PayByWalletRepository sends 1.
        int payTypeId = 2;
        Call<ResponsPayByBank> call;
        call = RetroClass.getApiService(context).PayByBank(payTypeId, amount, billId, mobile, paymentId, sourceId);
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
        this.billId = billId;
        this.paymentId = paymentId;
        this.sourceId = sourceId;
        sendRequest();

    }

    @Override
    protected void processApiCallResponse(ResponsPayByBank responsPayByBank, Context context) {
        super.processApiCallResponse(responsPayByBank, context);

        // Dialogs and tab state are reset before the sync flag is raised and the browser is
        // opened.
        dismissDialogs();
        Constant.isSyncPending = true;
        OpenExternalUrl.openUrl(context, responsPayByBank.getResult().getPayUrl(), "Chrome");
    }

    /**
     * Each step sits in its own try block. A field the chosen load method never set, such as
     * cbiBottomSheet on the plain path or passData on the CBI path, makes only its own step throw,
     * and the remaining steps still run.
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
            passData.getSimTypeBottomSheet().dismiss();
        } catch (Exception ignore) {
        }
        try {
            passData.getPackageSelectionBottomSheet().dismiss();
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
