/*
 * Registers a new app password on the server and, after the response, tells the setting sheet it
 * is done. It then resumes the action that asked for a password. passModel carries that pending
 * action: a quick access item is replayed through QuickAccessAdapter; otherwise a main menu item
 * is dispatched through OnClickMainController. start stores all inputs and sends the request.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.Password;

import android.content.Context;

import ir.evridex.app.adapter.QuickAccess.QuickAccessAdapter;
import ir.evridex.app.api.NewVersion.Models.ResponsString;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.setPassword.ModelPassForSetPassword;
import ir.evridex.app.utility.BottomSheet.setPassword.SetPasswordAppBottomSheet;
import ir.evridex.app.views.main.init.OnClickMainController;

import retrofit2.Call;

public class NewPasswordRepository extends Repository<ResponsString> {

    Context context;
    boolean showProgress,showError;
    String password;
    SetPasswordAppBottomSheet bottomSheet;
    /**
     * Holds the pending navigation. Its getters decide which path processApiCallResponse takes,
     * and both models may be null.
     */
    ModelPassForSetPassword passModel;

    @Override
    public void sendRequest() {

        Call<ResponsString> call = RetroClass.getApiService(context).NewPasswordApp(password);

        requestWithLoading(this, context, call, showProgress, showError);
    }
    @Override
    protected void onError(Throwable t) {
        super.onError(t);
    }
    public void start(Context context, boolean showProgress, boolean showError, String password,
                      SetPasswordAppBottomSheet  bottomSheet,ModelPassForSetPassword passModel){
        this.context = context;
        this.showProgress = showProgress;
        this.showError = showError;
        this.password = password;
        this.bottomSheet = bottomSheet;
        this.passModel = passModel;

        sendRequest();
    }
    @Override
    protected void processApiCallResponse(ResponsString res, Context context) {
        super.processApiCallResponse(res, context);

        // The sheet is notified before any pending action is replayed.
        bottomSheet.onPasswordSaved();
        // Quick access takes precedence: when both models are set, only the quick access path
        // runs, with the main model and the password passed along. When neither is set, nothing is
        // replayed.
        if (passModel.getQuickAccessModel()!=null)
        {
            QuickAccessAdapter.handleClick(context,
                    passModel.getMainModel(),
                    passModel.getQuickAccessModel(),
                    passModel.getPassword());
        }
        else if (passModel.getMainModel()!=null)
        {
            OnClickMainController.dispatchMenuClick(passModel.getType(),context,passModel.getView(),passModel.getMainModel(),1);
        }

}}
