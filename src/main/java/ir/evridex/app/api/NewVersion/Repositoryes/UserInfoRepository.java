/*
 * Fetches the user's profile without progress or cancel flags and hands the body to the caller's
 * CallBack.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.UpdateProfile.ResponsUpdateProfile;
import ir.evridex.app.api.NewVersion.RetroClass;

import retrofit2.Call;

/**
 * Fetches the user's profile and hands it to the caller.
 */
public class UserInfoRepository extends Repository<ResponsUpdateProfile> {
    Context context;
    CallBack callBack;

    /**
     * Called only from processApiCallResponse. This class leaves errors to the base, so no
     * callback is made for a failed request.
     */
    public interface CallBack {
        void onProfile(ResponsUpdateProfile userInfo);
    }

    @Override
    public void sendRequest() {
        Call<ResponsUpdateProfile> call = RetroClass.getApiService(context).getUserInfo();
        request(this, context, call, false, false);
    }

    @Override
    protected void processApiCallResponse(ResponsUpdateProfile body, Context context) {
        super.processApiCallResponse(body, context);
        callBack.onProfile(body);
    }

    /**
     * callBack must be stored before sending, because the answer goes straight to it.
     */
    public void getProfile(Context context, CallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        sendRequest();
    }
}
