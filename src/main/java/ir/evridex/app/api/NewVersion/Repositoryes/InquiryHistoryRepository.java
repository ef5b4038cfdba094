/*
 * Loads one page of the user's inquiry history into InquiryResultHistoryActivity, whose fields and
 * methods hold the list state. loadInquiryHistory stores the page number and size, then
 * sendRequest asks the API for that page. On success the activity receives the total count, has
 * the new items appended to its items list and refreshes its pagination. The activity's own
 * loading indicator is hidden on both success and error.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;
import android.view.View;

import ir.evridex.app.activity.InquiryResultHistoryActivity;
import ir.evridex.app.api.NewVersion.Models.News.ReqestHistoryInquiryListModelApi;
import ir.evridex.app.api.NewVersion.RetroClass;

import retrofit2.Call;

public class InquiryHistoryRepository extends Repository<ReqestHistoryInquiryListModelApi> {

    Context context;
    int pageSize, pageNumber;
    InquiryResultHistoryActivity activity;
    boolean showProgress, cancelable;

    @Override
    public void sendRequest() {
        // When the shared progress dialog is off, the activity's own indicator is shown instead; a
        // null activity skips this step.
        if (activity != null && !showProgress) {
            activity.setProgressVisibility(View.VISIBLE);
        }
        Call<ReqestHistoryInquiryListModelApi> call = RetroClass.getApiService(context).InquiryHistory(pageNumber, pageSize);
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
        activity.setProgressVisibility(View.GONE);
    }

    public void loadInquiryHistory(
            Context context,
            InquiryResultHistoryActivity activity,
            int pageSize,
            int pageNumber,
            boolean showProgress,
            boolean cancelable
    ) {
        this.context = context;
        this.activity = activity;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.showProgress = showProgress;
        this.cancelable = cancelable;

        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ReqestHistoryInquiryListModelApi responsebase, Context context) {
        super.processApiCallResponse(responsebase, context);

        activity.setProgressVisibility(View.GONE);
        activity.totalLoaded = responsebase.getResult().getPagination().getTotalCount();
        activity.checkAllLoaded(responsebase);
        // Items are appended and never replaced, so each page adds to what earlier pages loaded;
        // to start over, the caller must clear the list.
        activity.items.addAll(responsebase.getResult().getData());
        activity.hideListIfEmpty(responsebase.getResult().getPagination().getTotalCount());
        activity.setupPagination(context);

        // A total of zero switches the screen to its empty state, after pagination has already
        // been set up.
        if (responsebase.getResult().getPagination().getTotalCount() == 0) {
            activity.showEmptyList();
            return;
        }
    }
}
