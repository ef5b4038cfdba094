/*
 * Fetches the user's check list and opens a person-selection sheet for one of two inquiry screens.
 * loadForAcceptOrReject and loadForTransfer differ only in which activity field they fill before
 * sending the request. On success, the filled field decides which SelectPersonBottomSheet variant
 * is shown.
 */
package ir.evridex.app.api.NewVersion.Repositoryes.UserCheck;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.Models.UserCheck.ResponseUserCheck;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.SelectPersonBottomSheet;
import ir.evridex.app.views.inquiry.acceptOrRejectCheck.InquiryAcceptOrRejectCheckActivity;
import ir.evridex.app.views.inquiry.transferCheck.InquiryTransferCheckActivity;

import retrofit2.Call;

public class ListUserCheckRepository extends Repository<ResponseUserCheck> {


    Context context;
    boolean showProgress;
    boolean cancelable;

    /**
     * Both fields start null, and each load method sets only its own, so the non-null field
     * records which screen asked.
     */
    InquiryAcceptOrRejectCheckActivity acceptOrRejectActivity = null;
    InquiryTransferCheckActivity transferActivity = null;

    @Override
    public void sendRequest() {
        Call<ResponseUserCheck> call = RetroClass.getApiService(context).ListUserCheck();
        this.request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }


    public void loadForAcceptOrReject(Context context, boolean showProgress, boolean cancelable, InquiryAcceptOrRejectCheckActivity activity) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        acceptOrRejectActivity = activity;
        sendRequest();
    }

    public void loadForTransfer(Context context, boolean showProgress, boolean cancelable, InquiryTransferCheckActivity activity) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        transferActivity = activity;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponseUserCheck responseUserCheck, Context context) {
        super.processApiCallResponse(responseUserCheck, context);
        // Each check is independent, so a response opens one sheet for each non-null activity
        // field. The context is cast to AppCompatActivity, so callers must pass an activity
        // context or the cast throws ClassCastException.
        if (acceptOrRejectActivity != null) {
            SelectPersonBottomSheet.showForAcceptOrReject((AppCompatActivity) context, responseUserCheck.getResult(), acceptOrRejectActivity);
        }
        if (transferActivity != null) {
            SelectPersonBottomSheet.showForTransfer((AppCompatActivity) context, responseUserCheck.getResult(), transferActivity);
        }
    }
}
