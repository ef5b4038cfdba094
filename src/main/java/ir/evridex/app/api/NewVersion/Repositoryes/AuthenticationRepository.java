/*
 * Sends the entered name, national code and birth date for identity confirmation and acts on the
 * answer. authenticate copies all its arguments into fields and then calls sendRequest, which
 * builds the call from them. The response handler later reads the sheet, the listener and the flag
 * from those same fields, so one instance serves one confirmation at a time. The handler writes
 * the confirmed values to shared preferences, closes the sheet and then resumes the pending
 * action.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.app.Activity;
import android.content.Context;

import ir.evridex.app.adapter.QuickAccess.QuickAccessClick;
import ir.evridex.app.api.NewVersion.Models.Authentication.AuthenticationModel;
import ir.evridex.app.api.NewVersion.Models.Authentication.ResponseAuthentication;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.PersonAuthenticationBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.main.init.OnClickMainController;

import retrofit2.Call;

/**
 * Confirms the user's identity. On success the confirmed details and the new token are stored,
 * the sheet closes and the service that asked for it goes on: the quick-access click, or the
 * menu item when authFlag is set.
 */
public class AuthenticationRepository extends Repository<ResponseAuthentication> {
    Context context;
    boolean showProgress, cancelable;
    String firstName, lastName, nationalCode, birthDay;
    PersonAuthenticationBottomSheet sheet;
    QuickAccessClick clickListener;
    boolean authFlag;

    @Override
    public void sendRequest() {
        Call<ResponseAuthentication> call = RetroClass.getApiService(context).Authentication(firstName, lastName, nationalCode, birthDay);
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void processApiCallResponse(ResponseAuthentication body, Context context) {
        super.processApiCallResponse(body, context);
        AuthenticationModel result = body.getResult();
        SharedPreferencesUtil.saveString(context, "firstName", result.getFirstName());
        SharedPreferencesUtil.saveString(context, "lastName", result.getLastName());
        SharedPreferencesUtil.saveString(context, "nationalCode", result.getNationalCode());
        SharedPreferencesUtil.saveString(context, "birthDate", result.getBirthDate());
        SharedPreferencesUtil.saveString(context, "needConfirmation", result.getNeedConfirmation());
        // The token is replaced only when the answer carries a non-empty one; otherwise the stored
        // "accessToken" stays as it was.
        if (result.getAccessToken() != null && !result.getAccessToken().isEmpty())
            SharedPreferencesUtil.saveString(context, "accessToken", result.getAccessToken());
        // Dismissal comes first, but the menu branch below still reads the sheet's mainModel
        // afterwards.
        sheet.dismiss();
        // A quick-access listener wins over authFlag: when both are given, only dispatch runs.
        // When neither applies, nothing more happens after the sheet closes.
        if (clickListener != null) {
            clickListener.dispatch();
        } else if (authFlag && sheet.mainModel != null) {
            OnClickMainController.dispatchMenuClick(sheet.mainModel.getKey(), context, null, sheet.mainModel, 1);
        }
    }

    /**
     * The activity is used as the request context. With a null clickListener and authFlag false,
     * the confirmation only stores the data and closes the sheet.
     */
    public void authenticate(Activity activity, boolean showProgress, boolean cancelable, String firstName, String lastName,
                             String nationalCode, String birthDay, PersonAuthenticationBottomSheet sheet,
                             QuickAccessClick clickListener, boolean authFlag) {
        this.context = activity;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.firstName = firstName;
        this.lastName = lastName;
        this.nationalCode = nationalCode;
        this.birthDay = birthDay;
        this.sheet = sheet;
        this.clickListener = clickListener;
        this.authFlag = authFlag;
        sendRequest();
    }
}
