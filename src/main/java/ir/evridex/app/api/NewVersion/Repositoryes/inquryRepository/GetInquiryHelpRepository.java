/*
 * Requests help content for an inquiry by its id. sendRequest reads the package-private fields
 * inquiryId, context, showProgress and cancelable, which this class never assigns, so code in the
 * same package must set them first.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.inquryRepository;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.InquiryHelp.ResponsHelpInquiry;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;

import retrofit2.Call;

public class GetInquiryHelpRepository extends Repository<ResponsHelpInquiry> {

    int inquiryId;

    Context context;
    boolean showProgress;
    boolean cancelable;

    @Override
    public void sendRequest() {
        Call<ResponsHelpInquiry> call = RetroClass.getApiService(context).getInquiryHelp(inquiryId);
        this.request(this, context, call, showProgress, cancelable);

    }


    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    protected void processApiCallResponse(ResponsHelpInquiry responsHelpInquiry, Context context) {
        // Only the base class handling runs, so the response triggers no action specific to this
        // class.
        super.processApiCallResponse(responsHelpInquiry, context);
    }

}
