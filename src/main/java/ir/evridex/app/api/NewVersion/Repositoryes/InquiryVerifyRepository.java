/*
 * Submits the user's verification code together with the inquiry id, title and server token. On an
 * authorized result it closes the verify sheet and opens the payment sheet. loadInquiryVerify
 * stores the request values and the pass-through values for the payment step, then calls
 * sendRequest. A result that isn't authorized leaves the verify sheet open.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.Models.GetInqueryInfoes.ModelGetInquiryInfoes;
import ir.evridex.app.api.NewVersion.Models.InquiryVerifyI.ResponsVerifyInquiry;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.PaymentBottomSheet;
import ir.evridex.app.utility.BottomSheet.VerifyInquiryBottomSheet;
import ir.evridex.app.views.internetCharge.Tabs.Internet.Model.PassDataModelInternet;

import retrofit2.Call;

public class InquiryVerifyRepository extends Repository<ResponsVerifyInquiry> {

    Context context;
    /**
     * closeOnError decides whether a failed request also dismisses the verify sheet.
     */
    boolean showProgress, cancelable, closeOnError;
    String verifyCode, title, subtitle, phoneNumber, billType, mobileNumber, extraInfo, serverToken;
    int inquiryId, tabIndex;
    ModelGetInquiryInfoes inquiryInfo;
    VerifyInquiryBottomSheet verifySheet;
    PassDataModelInternet internetData;

    @Override
    public void sendRequest() {
        Call<ResponsVerifyInquiry> call = RetroClass.getApiService(context).InquiryVerifyOtp(inquiryId, title, verifyCode, serverToken);
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void onError(Throwable error) {

        // Dismissed before super.onError, so the sheet is gone before the base error handling
        // runs; verifySheet must be non-null whenever closeOnError is true.
        if (closeOnError) {
            verifySheet.dismiss();
        }

        super.onError(error);

    }

    public void loadInquiryVerify(
            Context context,
            boolean showProgress,
            boolean cancelable,
            String verifyCode,
            int inquiryId,
            String title,
            String subtitle,
            String phoneNumber,
            String billType,
            String mobileNumber,
            String extraInfo,
            ModelGetInquiryInfoes inquiryInfo,
            VerifyInquiryBottomSheet verifySheet,
            String serverToken,
            boolean closeOnError,
            int tabIndex,
            PassDataModelInternet internetData) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.verifyCode = verifyCode;
        this.inquiryId = inquiryId;
        this.title = title;
        this.subtitle = subtitle;
        this.phoneNumber = phoneNumber;
        this.billType = billType;
        this.mobileNumber = mobileNumber;
        this.extraInfo = extraInfo;
        this.inquiryInfo = inquiryInfo;
        this.verifySheet = verifySheet;
        this.serverToken = serverToken;
        this.closeOnError = closeOnError;
        this.tabIndex = tabIndex;
        this.internetData = internetData;

        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponsVerifyInquiry responsebase, Context context) {
        super.processApiCallResponse(responsebase, context);

        if (responsebase.getResult().isAuth()) {

            // There is no null check here, unlike in the OTP repository, so a verify sheet must be
            // supplied whenever the result can be authorized.
            verifySheet.dismiss();

            // verifyCode fills the slot that the OTP repository's payment call fills with its OTP
            // code; the context must be an AppCompatActivity for the cast to succeed.
            PaymentBottomSheet.showPaymentSheet(
                    (AppCompatActivity) context,
                    inquiryInfo,
                    inquiryId,
                    responsebase.getResult().getServerData().toString(),
                    subtitle,
                    phoneNumber,
                    billType,
                    mobileNumber,
                    extraInfo,
                    verifyCode,
                    tabIndex,
                    internetData
            );
        }
    }
}
