/*
 * Sends the old and new app passwords to the server using the loading variant of the request
 * helper. On a processed response, it asks the editing bottom sheet to save the new password.
 * start fills every field and then triggers the call, so it is the entry point.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.Password;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.ResponsString;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.SetPasswordAppEditBottomSheet;

import retrofit2.Call;

public class EditPasswordRepository extends Repository<ResponsString> {

    Context context;
    boolean showProgress,showError;
    String oldPassword,newPassword;
    SetPasswordAppEditBottomSheet bottomSheet;

    @Override
    public void sendRequest() {

        Call<ResponsString> call = RetroClass.getApiService(context).EditPasswordApp(oldPassword,newPassword);

        requestWithLoading(this, context, call, showProgress, showError);
    }
    @Override
    protected void onError(Throwable t) {
        super.onError(t);
    }
    /**
     * Both passwords are handed to the API in this order: old, then new.
     */
    public void start(Context context, boolean showProgress, boolean showError,
                      String oldPassword,String newPassword,SetPasswordAppEditBottomSheet  bottomSheet){
        this.context = context;
        this.showProgress = showProgress;
        this.showError = showError;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.bottomSheet = bottomSheet;

        sendRequest();
    }
    @Override
    protected void processApiCallResponse(ResponsString res, Context context) {
        super.processApiCallResponse(res, context);

        // The sheet saves the password only after the base class has handled the response, so the
        // save follows the server call.
        bottomSheet.saveNewPassword();

}}
