/*
 * Sends the login mobile-verification request and hands the result to the login fragment. The
 * password is saved locally when it has the expected length. setup stores values without sending.
 * deviceId is public and never set there, so callers assign it before calling sendRequest.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.activity.login.fragments.FragmentLoginVerify;
import ir.evridex.app.api.NewVersion.Models.Login.Verify.ResponsLogin;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.PasswordManager;
import ir.evridex.app.utility.Utils;

import retrofit2.Call;

public class VerifyRepository extends Repository<ResponsLogin> {

    Context context;

    String mobile;
    String nationalCode;
    public String password;
    public String deviceId;
    public boolean showDialog;
    public boolean cancelable;
    FragmentLoginVerify fragment;

    @Override
    public void sendRequest() {
        // The password is not part of this request. Search text and referral code come from shared
        // Constant fields, and the last argument is fixed.
        Call<ResponsLogin> call = RetroClass.getApi().postMobileVerify(
                nationalCode,
                mobile,
                deviceId,
                Constant.searchText,
                Constant.referralCode,
                79);
        request(this, context, call, showDialog, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
    }

    public void setup(
            Context context,
            FragmentLoginVerify fragment,
            String mobile,
            String nationalCode,
            String password,
            boolean showDialog,
            boolean cancelable) {
        this.context = context;
        this.fragment = fragment;
        this.mobile = mobile;
        this.nationalCode = nationalCode;
        this.password = password;
        this.showDialog = showDialog;
        this.cancelable = cancelable;
    }

    @Override
    protected void processApiCallResponse(ResponsLogin response, Context context) {
        super.processApiCallResponse(response, context);
        fragment.saveLoginResult(response.getResult());
        // Only a six-character password is saved, with its Persian digits converted to English
        // first. A null or five-character value is skipped and nothing else changes.
        if (password != null && password.length() == 6)
            PasswordManager.savePassword(context, Utils.persianDigitsToEnglish(password));


    }


}
