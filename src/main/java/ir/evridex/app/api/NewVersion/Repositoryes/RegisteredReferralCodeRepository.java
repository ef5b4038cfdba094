/*
 * Submits an invitation code and reports the server's answer. submitReferralCode stores the
 * context, code and sheet and calls sendRequest, which always shows progress and allows cancel.
 * The handler saves the registered code only when its status is true, shows the server's message
 * in every case and asks the sheet to update what it shows.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.app.Activity;
import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.RegisteredReferralCode.ResponsRegisteredReferralCode;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.BottomSheet.SetInvitationCodeBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;

import retrofit2.Call;

/**
 * Registers the invitation code that the user entered; an accepted code is stored and the sheet
 * shows it in place of the input.
 */
public class RegisteredReferralCodeRepository extends Repository<ResponsRegisteredReferralCode> {
    Context context;
    String referralCode;
    SetInvitationCodeBottomSheet sheet;

    @Override
    public void sendRequest() {
        Call<ResponsRegisteredReferralCode> call = RetroClass.getApiService(context).RegisteredReferralCode(referralCode, "");
        request(this, context, call, true, true);
    }

    @Override
    protected void processApiCallResponse(ResponsRegisteredReferralCode body, Context context) {
        super.processApiCallResponse(body, context);
        // A rejected code leaves any earlier "RegisteredReferralCode" value untouched; only the
        // message is shown.
        if (body.getResult().isReferralCodeStatus())
            SharedPreferencesUtil.saveString(context, "RegisteredReferralCode", body.getResult().getRegisteredReferralCode());
        Alert.showMessage(context, body.getResult().getReferralCodeMessage());
        // Called after the save step in both cases, whether or not the code was accepted.
        sheet.updateCodeVisibility();
    }

    public void submitReferralCode(Activity activity, String referralCode, SetInvitationCodeBottomSheet sheet) {
        this.context = activity;
        this.referralCode = referralCode;
        this.sheet = sheet;
        sendRequest();
    }
}
