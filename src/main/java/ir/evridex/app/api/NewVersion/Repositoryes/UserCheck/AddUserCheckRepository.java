/*
 * Sends a request to add a user check, built from a UserCheckModel's id type, first name, last
 * name and national code. It then passes the server's result to the AddUserCheckBottomSheet that
 * started the request and closes that sheet. Callers go through load, which stores every input in
 * fields before calling sendRequest. sendRequest reads only those fields, so calling it before
 * load would find them unset.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.UserCheck;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.UserCheck.ResponseUserCheck;
import ir.evridex.app.api.NewVersion.Models.UserCheck.UserCheckModel;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.AddUserCheckBottomSheet;

import retrofit2.Call;

public class AddUserCheckRepository extends Repository<ResponseUserCheck> {

    AddUserCheckBottomSheet bottomSheet;
    UserCheckModel userCheckModel;
    Context context;
    boolean showProgress;
    boolean cancelable;
    @Override
    public void sendRequest() {
        Call<ResponseUserCheck> call = RetroClass.getApiService(context).AddUserCheck(userCheckModel.getIdType(), userCheckModel.getFirstName()
                ,userCheckModel.getLastName(),userCheckModel.getNationalCode());
        this.request(this, context, call, showProgress, cancelable);
    }
    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }


    public void load(Context context, boolean showProgress, boolean cancelable, UserCheckModel userCheckModel, AddUserCheckBottomSheet bottomSheet){
        this.context = context;
        this.showProgress= showProgress;
        this.cancelable = cancelable;
        this.userCheckModel = userCheckModel;
        this.bottomSheet = bottomSheet;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponseUserCheck responseUserCheck, Context context) {
        super.processApiCallResponse(responseUserCheck, context);
        // The sheet gets the server's result first and is dismissed only after that, once the base
        // class has handled the response.
        bottomSheet.passSelectedPersons(responseUserCheck.getResult());
        bottomSheet.dismiss();
    }
}
