/*
 * Sends an inquiry id with an OTP code and, depending on the response, moves the user to the next
 * bottom sheet. loadInquiryOtp stores the request values along with many display and payment
 * values that are only forwarded to the next sheet. When the result's isAuth is true, a result
 * that needs an OTP opens a new VerifyInquiryBottomSheet with the server's repeat time and data;
 * otherwise the PaymentBottomSheet opens. In both cases any verify sheet the caller supplied is
 * dismissed first. When isAuth is false, nothing further happens here.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.Models.GetInqueryInfoes.ModelGetInquiryInfoes;
import ir.evridex.app.api.NewVersion.Models.InquiryOtp.ResponsOtpInquiry;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.PaymentBottomSheet;
import ir.evridex.app.utility.BottomSheet.VerifyInquiryBottomSheet;
import ir.evridex.app.views.internetCharge.Tabs.Internet.Model.PassDataModelInternet;

import retrofit2.Call;

public class InquiryOtpRepository extends Repository<ResponsOtpInquiry> {

    Context context;
    boolean showProgress, cancelable;
    int inquiryId;
    /**
     * Optional: it is null when no verify sheet is open, which is why both success branches check
     * it before dismissing.
     */
    VerifyInquiryBottomSheet verifySheet = null;
    int tabIndex;
    PassDataModelInternet internetData;
    String title, subtitle, billType, phoneNumber, mobileNumber, otpCode, extraInfo;
    ModelGetInquiryInfoes inquiryInfo;

    @Override
    public void sendRequest() {
        Call<ResponsOtpInquiry> call = RetroClass.getApiService(context).InquiryOtp(inquiryId, otpCode);
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
    }

    public void loadInquiryOtp(
            Context context,
            boolean showProgress,
            boolean cancelable,
            ModelGetInquiryInfoes inquiryInfo,
            int inquiryId,
            String otpCode,
            String title,
            String subtitle,
            String billType,
            String phoneNumber,
            String mobileNumber,
            String extraInfo,
            VerifyInquiryBottomSheet verifySheet,
            int tabIndex,
            PassDataModelInternet internetData
    ) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.inquiryInfo = inquiryInfo;
        this.inquiryId = inquiryId;
        this.otpCode = otpCode;
        this.title = title;
        this.subtitle = subtitle;
        this.billType = billType;
        this.phoneNumber = phoneNumber;
        this.mobileNumber = mobileNumber;
        this.extraInfo = extraInfo;
        this.verifySheet = verifySheet;
        this.tabIndex = tabIndex;
        this.internetData = internetData;

        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponsOtpInquiry responsebase, Context context) {
        super.processApiCallResponse(responsebase, context);

        if (responsebase.getResult().isAuth()) {
            if (responsebase.getResult().isNeedOtp()) {

                // The caller's sheet is closed before the replacement opens, so two verify sheets
                // aren't left on screen together.
                if (null != verifySheet)
                    verifySheet.dismiss();

                // The server data is forwarded as its toString form, together with the result's
                // repeat time and closeDialogOnError flag; the context must be an
                // AppCompatActivity for the cast to succeed.
                VerifyInquiryBottomSheet.showSheet(
                        (AppCompatActivity) context,
                        responsebase.getResult().getRepeatTime(),
                        inquiryInfo,
                        otpCode,
                        inquiryId,
                        responsebase.getResult().getServerData().toString(),
                        subtitle,
                        billType,
                        phoneNumber,
                        mobileNumber,
                        extraInfo,
                        responsebase.getResult().isCloseDialogOnError(),
                        tabIndex,
                        internetData
                );
            } else {

                if (null != verifySheet)
                    verifySheet.dismiss();

                // The payment step gets the same server data string and the otpCode already sent,
                // plus the pass-through display values, so it carries everything collected earlier
                // in the flow.
                PaymentBottomSheet.showPaymentSheet(
                        (AppCompatActivity) context,
                        inquiryInfo,
                        inquiryId,
                        responsebase.getResult().getServerData().toString(),
                        subtitle,
                        billType,
                        phoneNumber,
                        mobileNumber,
                        extraInfo,
                        otpCode,
                        tabIndex,
                        internetData
                );
            }
        }
    }
}
