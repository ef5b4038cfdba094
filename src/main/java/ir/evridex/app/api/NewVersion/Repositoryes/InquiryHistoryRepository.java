package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;
import android.view.View;

import ir.evridex.app.activity.InquiryResultHistoryActivity;
import ir.evridex.app.api.NewVersion.Models.News.ReqestHistoryInquiryListModelApi;
import ir.evridex.app.api.NewVersion.RetroClass;

import retrofit2.Call;

/**
 * Loads one page of inquiry history into InquiryResultHistoryActivity.
 */
public class InquiryHistoryRepository extends Repository<ReqestHistoryInquiryListModelApi> {

    Context context12;
    int pageSize, pageNumber;
    InquiryResultHistoryActivity activity;
    boolean showProgress8, cancelable;

    @Override
    public void sendRequest() {
        // When the shared progress dialog is off, the activity's own indicator is shown instead.
        // Both the success and error paths set it back to GONE.
        if (activity != null && !showProgress8) {
            activity.setProgressVisibility(View.VISIBLE);
        }
        Call<ReqestHistoryInquiryListModelApi> call = RetroClass.getApiService(context12).InquiryHistory(pageNumber, pageSize);
        request(this, context12, call, showProgress8, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
        activity.setProgressVisibility(View.GONE);
    }

    public void loadInquiryHistory(
            Context context12,
            InquiryResultHistoryActivity activity,
            int pageSize,
            int pageNumber,
            boolean showProgress8,
            boolean cancelable
    ) {
        this.context12 = context12;
        this.activity = activity;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.showProgress8 = showProgress8;
        this.cancelable = cancelable;

        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ReqestHistoryInquiryListModelApi responsebase, Context context12) {
        super.processApiCallResponse(responsebase, context12);

        activity.setProgressVisibility(View.GONE);
        // totalLoaded takes the server's total count, not the number of items received so far.
        activity.totalLoaded = responsebase.getResult().getPagination().getTotalCount();
        activity.checkAllLoaded(responsebase);
        // Items are appended, not replaced, so successive pages accumulate in the same list.
        activity.items.addAll(responsebase.getResult().getData());
        activity.hideListIfEmpty(responsebase.getResult().getPagination().getTotalCount());
        activity.setupPagination(context12);

        // A total of 0 shows the empty state, after pagination has already been set up.
        if (responsebase.getResult().getPagination().getTotalCount() == 0) {
            activity.showEmptyList();
            return;
        }
    }
}
