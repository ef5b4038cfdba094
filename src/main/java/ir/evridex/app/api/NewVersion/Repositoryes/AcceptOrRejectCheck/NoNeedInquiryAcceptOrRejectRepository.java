/*
 * Resolves a cheque accept-or-reject check from a tracking code alone, with the same three-way
 * outcome as the full inquiry. It charges the wallet when the price exceeds the balance; otherwise
 * it shows the plain result or the accept/reject screen. setup stores the code and flags and sends
 * at once. Both result branches finish the calling activity, so context must be an Activity, and
 * an AppCompatActivity when the charge sheet is shown.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.AcceptOrRejectCheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.Models.InquiryResultAcceptOrRejectCheck.InquiryResultCheckModel;
import ir.evridex.app.api.NewVersion.Models.InquiryResultAcceptOrRejectCheck.ResponseInquiryResultCheck;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ChargeWalletBottomSheet;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ModelRepositoryCharge;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.views.inquiry.inquiryResultAccseptOrReject.InquiryCheckResultAcceptOrRejectActivity;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;

import retrofit2.Call;

public class NoNeedInquiryAcceptOrRejectRepository extends Repository<ResponseInquiryResultCheck> {

    Context context;

    boolean showDialog;
    boolean cancelable;
    /**
     * The only value sent to the server for this lookup.
     */
    String trackingCode;
    int saleProcessType;

    @Override
    public void sendRequest() {
        Call<ResponseInquiryResultCheck> call = RetroClass.getApiWithContext(context).NoNeedInquiryAcceptOrReject(trackingCode);
        request(this, context, call, showDialog, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
    }

    public void setup(Context context,
                      boolean showDialog,
                      boolean cancelable,
                      String trackingCode,
                      int saleProcessType) {


        this.context = context;
        this.trackingCode = trackingCode;
        this.showDialog = showDialog;
        this.cancelable = cancelable;
        this.saleProcessType = saleProcessType;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponseInquiryResultCheck response, Context context) {
        super.processApiCallResponse(response, context);
        // With totalPrice 120000 and vBalance "150000" the check passes to the result branches.
        // vBalance must parse as an int for either branch to run.
        if (response.getInquiryResultCheckModel().getTotalPrice() > Integer.parseInt(response.getInquiryResultCheckModel().getvBalance())) {

            ModelRepositoryCharge model = new ModelRepositoryCharge();
            // Registered through its own setter, so the charge sheet holds this tracking-code
            // repository.
            model.setNoNeedAcceptRejectRepository(this);
            ChargeWalletBottomSheet.showWithRepositories((AppCompatActivity) context, NumberCama.formatWithCommas(
                    response.getInquiryResultCheckModel().getTotalPrice()) + " تومان", NumberCama.formatDecimal(response.getInquiryResultCheckModel().getvBalance()) + " تومان", response.getInquiryResultCheckModel().getVaccountInfo(), model);


        } else {

            if (!response.getInquiryResultCheckModel().isCanAccept()) {
                Intent intent = new Intent(context, InquiryResultActivity.class);
                // Labelled History rather than Wallet, the label the form-driven inquiry uses for
                // the same case.
                intent.putExtra("ModelResponse", "History");
                intent.putExtra("TransactionId", response.getInquiryResultCheckModel().getInquiryTransactionId());
                if (response.getInquiryResultCheckModel().getInquiryServiceId() != null) {
                    intent.putExtra("ServiceId", Integer.parseInt(response.getInquiryResultCheckModel().getInquiryServiceId()));
                }
                // CLEAR_TOP with NEW_TASK brings an existing result screen forward and clears
                // activities above it; the caller is then finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                ((Activity) context).finish();

            } else {
                // No flags are added here; the calling activity is finished right after the open
                // animation, so back navigation skips it.
                Intent intent = new Intent(context, InquiryCheckResultAcceptOrRejectActivity.class);
                intent.putExtra("model", InquiryResultCheckModel.serialize(response));
                intent.putExtra("saleProcessObjectType", saleProcessType);
                context.startActivity(intent);
                ActivityAmination.animateOpen(context);
                ((Activity) context).finish();
            }
        }
    }
}
