/*
 * Requests the education alarm payload and, when the result holds an "EducationAlarm" entry,
 * stores that entry and its version string in shared preferences. sendRequest passes the call to
 * the inherited request helper with the flags set by start. The processApiCallResponse override
 * does the caching after the base handling has run.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.EducationAlarm;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.ResponseObject;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.SharedPreferencesUtil;

import retrofit2.Call;

/**
 * Fetches the education alarm data and caches it in shared preferences. start assigns the context
 * and the flags that sendRequest reads.
 */
public class EducationAlarmRepository extends Repository<ResponseObject> {
    Context context;
    boolean showProgress, showError;

    @Override
    public void sendRequest() {
        Call<ResponseObject> call = RetroClass.getApiService(context).getEducationAlarm();
        request(this, context, call, showProgress, showError);
    }

    @Override
    protected void onError(Throwable t) {
        super.onError(t);

    }

    public void start(Context context, boolean showProgress, boolean showError) {
        this.context = context;
        this.showProgress = showProgress;
        this.showError = showError;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponseObject responseObject, Context context) {
        super.processApiCallResponse(responseObject, context);
        // Only the payload entry is checked. The version is saved as whatever get returns, so a
        // missing "EducationAlarmVersion" is stored as the text "null" through the string
        // concatenation.
        if (responseObject.getResult().has("EducationAlarm") && responseObject.getResult().get("EducationAlarm") != null) {
            // The "" + concatenation turns the entry into its string form, which is the text kept
            // under "json_education".
            String json_education = "" + responseObject.getResult().get("EducationAlarm");
            SharedPreferencesUtil.saveString(context, "EducationAlarmVersion", "" + responseObject.getResult().get("EducationAlarmVersion"));
            SharedPreferencesUtil.saveString(context, "json_education", json_education);
        }
    }
}
