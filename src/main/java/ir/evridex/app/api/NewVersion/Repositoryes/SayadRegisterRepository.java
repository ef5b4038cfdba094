/*
 * Registers a cheque from serialized data. start normalizes the data before sending. A successful
 * response either opens the OTP sheet, when the server asks for one, or goes straight to the
 * fragment.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.Models.RegistrationCheck.ResponseRegistrationResult;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.model.CheckRegistration.SayadChequeRegistration;
import ir.evridex.app.utility.BottomSheet.OtpVerifyRegistrationBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.views.CheckRegistration.CheckRegistrationActivity;
import ir.evridex.app.views.CheckRegistration.data.CheckMediaSelect;
import ir.evridex.app.views.CheckRegistration.data.CheckModelType;
import ir.evridex.app.views.CheckRegistration.fragments.FragmentCheckRegistration4;

import retrofit2.Call;

public class SayadRegisterRepository extends Repository<ResponseRegistrationResult> {

    Context context;
    boolean showLoading;
    boolean showError;
    FragmentCheckRegistration4 fragment;

    /**
     * After start, this holds the normalized, re-serialized cheque, not the raw input.
     */
    String chequeData;

    @Override
    public void sendRequest() {
        Call<ResponseRegistrationResult> requestRegister = RetroClass.getApiService(context).SayadRegistration(chequeData);

        request(this, context, requestRegister, showLoading, showError);
    }

    @Override
    protected void onError(Throwable throwable) {
        super.onError(throwable);
    }

    /**
     * context is assigned first because prepareCheque reads settings through it.
     */
    public void start(Context context, boolean showLoading, boolean showError, FragmentCheckRegistration4 fragment, String cheuqeData) {
        this.context = context;
        this.showLoading = showLoading;
        this.showError = showError;
        this.fragment = fragment;

        // Persian digits are converted before prepareCheque parses the data. That way the comma,
        // slash and prefix removals work on ASCII text. If parsing fails or a field is null, the
        // exception is thrown here, before any request is made.
        this.chequeData = cheuqeData;
        this.chequeData = Validation.convertPersianDigits(chequeData);
        this.chequeData = prepareCheque(this.chequeData);
        sendRequest();

    }

    @Override
    protected void processApiCallResponse(ResponseRegistrationResult body, Context context) {
        super.processApiCallResponse(body, context);
        // When an OTP is needed, the normalized cheque data is passed as the sheet's third
        // argument, together with the server's retry time and server data.
        if (body.getResult().NeedOtp) {

            OtpVerifyRegistrationBottomSheet.showOtpSheet((AppCompatActivity) context, body.getResult().getTimeRepeat(), chequeData, body.getResult().getServerData(), fragment);

        } else {
            fragment.onRegistrationResult(body);
        }

    }

    /**
     * Deserializes the cheque, then rewrites fields into the form the request uses. Media and type
     * labels are mapped to type values, slashes are removed from the due date, and the bank is set
     * from the last three digits of the saved bankIdRegistration setting. The reason is looked up
     * from its label. Then it serializes again. For example, an amount of "1,500,000" becomes
     * "1500000".
     */
    private String prepareCheque(String data) {
        SayadChequeRegistration cheque = SayadChequeRegistration.deSerialize(data);

        cheque.setChequeMedias(CheckMediaSelect.getTypeFromLabel(cheque.getChequeMedias()));
        cheque.setChequeTypes(CheckModelType.getTypeFromLabel(cheque.getChequeTypes()));

        cheque.setDueDate(cheque.getDueDate().replace("/", ""));
        // replace removes every "IR" in the account string, not only a leading one.
        cheque.setSourceAccount(cheque.getSourceAccount().replace("IR", ""));
        cheque.setBank(CheckRegistrationActivity.lastThreeDigits(SharedPreferencesUtil.readStringSetting(context, "bankIdRegistration")));

        cheque.setReason(CheckRegistrationActivity.getReasonValue(cheque.getReason(), context));

        cheque.setAmount(cheque.getAmount().replace(",", ""));

        String request = SayadChequeRegistration.serialize(cheque);

        return request;
    }


}
