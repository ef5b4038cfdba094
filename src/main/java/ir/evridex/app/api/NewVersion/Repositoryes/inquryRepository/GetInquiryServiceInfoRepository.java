/*
 * Fetches price, wallet and OTP details before buying charge or internet, then sends the user to
 * one of four follow-up steps. The three load methods share the same fields and differ only in
 * their extras: internet data, or a phone-input flag with a callback. The response first checks
 * whether the wallet needs charging. If not, it checks whether an OTP is required, and then it
 * asks for a phone number, starts the OTP flow, or opens the payment sheet.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.inquryRepository;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.Models.GetInqueryInfoes.ResponsGetInquiryInfoes;
import ir.evridex.app.api.NewVersion.Repositoryes.InquiryOtpRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ChargeWalletBottomSheet;
import ir.evridex.app.utility.BottomSheet.ChargeWallet.ModelRepositoryCharge;
import ir.evridex.app.utility.BottomSheet.PaymentBottomSheet;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.inquiry.inquiryTransmissionChain.bottomSheet.ChainPhoneNumberBottomSheet;
import ir.evridex.app.views.internetCharge.Tabs.Internet.Model.PassDataModelInternet;

import retrofit2.Call;

public class GetInquiryServiceInfoRepository extends Repository<ResponsGetInquiryInfoes> {

    String title;
    String subtitle;
    String description;
    String amount;
    String mobileNumber;
    String reference;
    int mode;

    /**
     * Read only when the response requires an OTP. When true, the OTP request is replaced by a
     * phone-number prompt.
     */
    boolean needsPhoneInput = false;

    int inquiryId;
    Context context;
    boolean showProgress;
    boolean cancelable;
    /**
     * Null unless loadWithInternet set it. It is forwarded to both the OTP flow and the payment
     * sheet.
     */
    PassDataModelInternet internetData = null;
    /**
     * Must be non-null whenever needsPhoneInput is true, because the phone sheet's lambda calls it
     * directly.
     */
    PhoneCallback phoneCallback;

    @Override
    public void sendRequest() {
        // The mobile number goes with the inquiry id, so the server can price the request for that
        // line.
        Call<ResponsGetInquiryInfoes> info = RetroClass.getApiService(context).getInfoBeforeBuyChargeAndInternet(inquiryId, mobileNumber);
        this.request(this, context, info, showProgress, cancelable);
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }

    /**
     * Leaves internetData, needsPhoneInput and phoneCallback as they are, which is null, false and
     * null on a new instance.
     */
    public void loadBasic(Context context, int inquiryId, boolean showProgress, boolean cancelable, String title, String subtitle, String description, String amount, String mobileNumber, String reference, int mode) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.inquiryId = inquiryId;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.reference = reference;
        this.mode = mode;
        sendRequest();
    }


    public void loadWithInternet(Context context, int inquiryId, boolean showProgress, boolean cancelable, String title, String subtitle, String description, String amount, String mobileNumber, String reference, int mode, PassDataModelInternet internetData) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.inquiryId = inquiryId;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.reference = reference;
        this.mode = mode;
        this.internetData = internetData;
        sendRequest();
    }

    /**
     * Passing needsPhoneInput true with a null phoneCallback makes the lambda throw
     * NullPointerException once a number is entered.
     */
    public void loadWithPhoneCallback(Context context, int inquiryId, boolean showProgress, boolean cancelable,
                                      String title, String subtitle, String description,
                                      String amount, String mobileNumber, String reference, int mode,
                                      boolean needsPhoneInput, PhoneCallback phoneCallback) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.inquiryId = inquiryId;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.reference = reference;
        this.mode = mode;
        this.needsPhoneInput = needsPhoneInput;
        this.phoneCallback = phoneCallback;
        sendRequest();
    }

    /**
     * Receives the number the user types in the phone sheet.
     */
    public interface PhoneCallback{
        void onPhone(String mobile);
    }

    @Override
    protected void processApiCallResponse(ResponsGetInquiryInfoes responseUserCheck, Context context) {
        super.processApiCallResponse(responseUserCheck, context);
        // The same rule as the CBI repository applies: the charge sheet opens only when the price
        // exceeds the wallet and is below the minimum price. parseLong runs on the raw strings.
        // persianDigitsToEnglish is applied only to the display text, so Persian digits reaching
        // parseLong throw NumberFormatException.
        if (Long.parseLong(responseUserCheck.getResult().getPrice()) > Long.parseLong(responseUserCheck.getResult().getWallet())
                && Long.parseLong(responseUserCheck.getResult().getPrice()) < Long.parseLong(responseUserCheck.getResult().getMinPrice())) {
            ModelRepositoryCharge modelRepositoryCharge = new ModelRepositoryCharge();
            // The charge sheet receives this instance through the model.
            modelRepositoryCharge.setInquiryServiceInfoRepository(this);
            ChargeWalletBottomSheet.showWithRepositories((AppCompatActivity) context,
                    NumberCama.formatDecimal(Utils.persianDigitsToEnglish(responseUserCheck.getResult().getPrice())) + " تومان",
                    NumberCama.formatDecimal(Utils.persianDigitsToEnglish(responseUserCheck.getResult().getWallet())) + " تومان",
                    responseUserCheck.getResult().getVaccountInfo(),
                    modelRepositoryCharge);
        } else {

            // Reached only when the wallet check passed. The server's flag decides whether a
            // one-time password step comes before payment.
            if (responseUserCheck.getResult().isNeedOtp()) {
                // Here the entered number is not stored or re-sent. It is only handed to
                // phoneCallback.
                if (needsPhoneInput) {
                    // ask for a phone number and hand it to the caller instead of starting the OTP flow
                    ChainPhoneNumberBottomSheet.show((AppCompatActivity) context, mobile -> phoneCallback.onPhone(mobile));
                } else {
                    // A new OTP repository gets the server result together with every stored
                    // display field, and the reference argument is passed as null.
                    InquiryOtpRepository otpRepository = new InquiryOtpRepository();
                    otpRepository.loadInquiryOtp(context, true, true,
                            responseUserCheck.getResult(), inquiryId, mobileNumber, "",
                            title, subtitle, description, amount, reference, null, mode, internetData);
                }

            } else {
                // With no OTP needed, payment opens directly, with the same fields and
                // internetData that the OTP path receives.
                PaymentBottomSheet.showPaymentSheet((AppCompatActivity) context,
                        responseUserCheck.getResult(), inquiryId, "",
                        title, subtitle, description, amount,
                        reference, mobileNumber, mode, internetData);
            }

        }

    }
}
