/*
 * Sends a lead's id, status and note to the updateLeads endpoint. startUpdate stores them and
 * sends at once, always with progress and alerts enabled.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;
import ir.evridex.app.api.NewVersion.Models.UpdateProfile.ResponsUpdateProfile;
import ir.evridex.app.api.NewVersion.RetroClass;

import retrofit2.Call;

public class SaveLeadsRepository extends Repository<ResponsUpdateProfile> {
    public interface Callback {
        void onResponse(ApiResponseBaseModel response);
    }

    Context context;
    String leadId;
    String leadStatus;
    String leadNote;

    @Override
    public void sendRequest() {
        Call<ResponsUpdateProfile> request = RetroClass.getApiService(context).updateLeads(leadId, leadStatus, leadNote);

        request(this, context, request, true, true);
    }

    @Override
    protected void onError(Throwable throwable) {
        super.onError(throwable);
    }


    /**
     * profileId is sent as the lead id.
     */
    public void startUpdate(Context context, String profileId, String status, String note) {
        this.context = context;
        leadId = profileId;
        leadStatus = status;
        leadNote = note;
        sendRequest();
    }

    /**
     * A success has no effect beyond the base handling, which hides the progress dialog.
     */
    @Override
    protected void processApiCallResponse(ResponsUpdateProfile body, Context context) {
        super.processApiCallResponse(body, context);

    }
}
