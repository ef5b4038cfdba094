/*
 * Sends the app password deletion request through the loading variant of the base request helper.
 * On a processed response, it turns off fingerprint use on the bottom sheet that started the
 * request. start must run first, since it supplies the context, password, flags and sheet that
 * sendRequest and the response handler read.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.Password;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.ResponsString;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.SetPasswordAppDeleteBottomSheet;

import retrofit2.Call;

public class DeletePasswordRepository extends Repository<ResponsString> {

    Context context;
    boolean showProgress,showError;
    String password;
    SetPasswordAppDeleteBottomSheet  bottomSheet;

    @Override
    public void sendRequest() {

        Call<ResponsString> call = RetroClass.getApiService(context).DeletePasswordApp(password);

        requestWithLoading(this, context, call, showProgress, showError);
    }
    @Override
    protected void onError(Throwable t) {
        super.onError(t);
    }
    /**
     * Stores every argument before sending, so the sheet held here is the one notified on success.
     */
    public void start(Context context, boolean showProgress, boolean showError, String password,SetPasswordAppDeleteBottomSheet  bottomSheet){
        this.context = context;
        this.showProgress = showProgress;
        this.showError = showError;
        this.password = password;
        this.bottomSheet = bottomSheet;

        sendRequest();
    }
    @Override
    protected void processApiCallResponse(ResponsString res, Context context) {
        super.processApiCallResponse(res, context);
        // Runs after the base handling of the response. The sheet disables fingerprint using the
        // context given to this callback.
        bottomSheet.disableFingerPrint(context);


}}
