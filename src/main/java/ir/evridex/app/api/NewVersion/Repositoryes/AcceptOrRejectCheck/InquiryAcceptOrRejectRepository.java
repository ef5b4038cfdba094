/*
 * Submits a cheque accept-or-reject inquiry for the person in a UserCheckModel. The reply decides
 * whether the wallet must be charged first, whether only a plain result is shown, or whether the
 * accept/reject screen opens. setup uses the calling activity as both context and UI owner, then
 * sends at once. The request joins the signed-in user's mobile and national code from shared
 * preferences with the checked person's details. On success the total price is checked against the
 * wallet balance first, and both result paths clear the form fields and reset the activity's
 * userCheck.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.AcceptOrRejectCheck;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.Models.InquiryResultAcceptOrRejectCheck.InquiryResultCheckModel;
import ir.evridex.app.api.NewVersion.Models.InquiryResultAcceptOrRejectCheck.ResponseInquiryResultCheck;
import ir.evridex.app.api.NewVersion.Models.UserCheck.UserCheckModel;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ChargeWalletBottomSheet;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ModelRepositoryCharge;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.inquiry.acceptOrRejectCheck.InquiryAcceptOrRejectCheckActivity;
import ir.evridex.app.views.inquiry.inquiryResultAccseptOrReject.InquiryCheckResultAcceptOrRejectActivity;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;

import retrofit2.Call;

public class InquiryAcceptOrRejectRepository extends Repository<ResponseInquiryResultCheck> {
    Context context;

    boolean showDialog;
    boolean cancelable;
    /**
     * Supplies national code, id type and names for the request, so it must be non-null when
     * sendRequest runs.
     */
    UserCheckModel userCheck;
    String inquiryType;
    InquiryAcceptOrRejectCheckActivity activity;
    /**
     * Forwarded as saleProcessObjectType to the accept/reject screen only.
     */
    int saleProcessType;

    @Override
    public void sendRequest() {
        // The first two arguments identify the signed-in user from stored preferences, not the
        // person being checked.
        Call<ResponseInquiryResultCheck> call = RetroClass.getApiWithContext(context).InquiryAcceptOrReject(SharedPreferencesUtil.getString(context, "mobile"),
                SharedPreferencesUtil.getString(context, "nationalCode"),
                userCheck.getNationalCode(), userCheck.getIdType(), inquiryType, userCheck.getFirstName(), userCheck.getLastName());
        request(this, context, call, showDialog, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
    }

    public void setup(InquiryAcceptOrRejectCheckActivity activity,
                      boolean showDialog,
                      boolean cancelable,
                      UserCheckModel userCheck,
                      String inquiryType,
                      int saleProcessType) {


        this.context = activity;
        this.activity = activity;
        this.showDialog = showDialog;
        this.cancelable = cancelable;
        this.userCheck = userCheck;
        this.inquiryType = inquiryType;
        this.saleProcessType = saleProcessType;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponseInquiryResultCheck response, Context context) {
        super.processApiCallResponse(response, context);

        // vBalance is a string parsed to int. For example, totalPrice 50000 against vBalance
        // "30000" takes the charge branch, while equal values fall through to the result branches.
        if (response.getInquiryResultCheckModel().getTotalPrice() > Integer.parseInt(response.getInquiryResultCheckModel().getvBalance())) {

            ModelRepositoryCharge model = new ModelRepositoryCharge();
            // The charge sheet receives this repository through the model, so it holds a reference
            // to the pending inquiry.
            model.setAcceptRejectRepository(this);
            // Both amounts are shown with a Toman suffix: the total is comma-formatted and the
            // balance goes through formatDecimal.
            ChargeWalletBottomSheet.showWithRepositories((AppCompatActivity) context, NumberCama.formatWithCommas(
                    response.getInquiryResultCheckModel().getTotalPrice()) + " تومان", NumberCama.formatDecimal(response.getInquiryResultCheckModel().getvBalance()) + " تومان", response.getInquiryResultCheckModel().getVaccountInfo(), model);


        } else {

            // When the check cannot be accepted, only the inquiry's own result is shown, labelled
            // as a Wallet transaction.
            if (!response.getInquiryResultCheckModel().isCanAccept()) {
                activity.binding.sayadIdEditText.setText("");
                activity.binding.nationalCodeEditText.setText("");
                activity.userCheck = new UserCheckModel();
                Intent intent = new Intent(context, InquiryResultActivity.class);
                intent.putExtra("ModelResponse", "Wallet");
                intent.putExtra("TransactionId", response.getInquiryResultCheckModel().getInquiryTransactionId());
                // ServiceId is added only when present, so the receiving screen must cope with its
                // absence.
                if (response.getInquiryResultCheckModel().getInquiryServiceId() != null) {
                    intent.putExtra("ServiceId", Integer.parseInt(response.getInquiryResultCheckModel().getInquiryServiceId()));
                }
                context.startActivity(intent);

            } else {
                // Clearing the fields and replacing userCheck leaves the form empty if the user
                // comes back to it.
                activity.binding.sayadIdEditText.setText("");
                activity.binding.nationalCodeEditText.setText("");
                activity.userCheck = new UserCheckModel();
                Intent intent = new Intent(context, InquiryCheckResultAcceptOrRejectActivity.class);
                // The response is passed in serialized form under the "model" key for the next
                // screen to rebuild.
                intent.putExtra("model", InquiryResultCheckModel.serialize(response));
                intent.putExtra("saleProcessObjectType", saleProcessType);
                context.startActivity(intent);
                ActivityAmination.animateOpen(context);
            }
        }
    }
}
