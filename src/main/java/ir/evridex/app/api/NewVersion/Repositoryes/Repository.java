/*
 * Base class that sends one Retrofit call and routes its outcome to hooks that subclasses
 * override. A subclass stores its inputs, builds a call in sendRequest and passes it to request or
 * requestWithLoading, which funnel into executeRequest. executeRequest keeps the display options
 * in instance fields, checks connectivity, may show the progress dialog and enqueues the call. The
 * async callback later reads those same fields. Responses go through handleResponse to
 * processApiCallResponse on success or to onError, and transport failures go through handleError
 * to onError. retry re-sends through the repository given to executeRequest.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.ErrorHandler.ErrorHandler;
import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;
import ir.evridex.app.utility.BottomSheet.AlertBottomSheet;
import ir.evridex.app.utility.BottomSheet.ExpiredBottomSheet;
import ir.evridex.app.utility.BottomSheet.InternetAlertBottomSheet;
import ir.evridex.app.utility.ProgressDialog;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.concurrent.CountDownLatch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Repository<T> {


    /**
     * When set, the latch is counted down once per callback, after the response or failure has
     * been fully handled. It is not touched when executeRequest returns early because there is no
     * network.
     */
    public CountDownLatch latch = null;
    Context context;
    public boolean showAlerts;
    public boolean allowOffline;
    public boolean notifyHandler;
    private boolean alwaysShowAlert;
    private Repository parentRepository;
    public ProgressDialog progressDialog = new ProgressDialog();
    public boolean showProgress = true;

    /**
     * Only retry increments this, so it counts re-sends and not the first request.
     */
    int requestCount = 0;

    public void sendRequest() {
    }

    /**
     * Checks run in this order: null response, non-200 status, null body, message other than
     * "OPERATION_SUCCEED", then success. Only the last case reaches processApiCallResponse. For
     * example, a 500 goes to the ErrorHandler and then to onError, while a 403 goes to the
     * ErrorHandler only.
     */
    private void handleResponse(Call call, Response response) {
        try {
            if (response == null) {
                onError(new NullPointerException());
                return;
            }
            // This branch does not hide the progress dialog itself. The dialog and the
            // showProgress flag are handed to ErrorHandler.
            if (response.code() != 200) {
                ErrorHandler errorHandler = new ErrorHandler();
                errorHandler.handleError(this, response, showAlerts, showProgress, progressDialog, notifyHandler);
                // A 403 is left to the error handler alone
                if (response.code() != 403)
                    onError(new HttpException(response));
                return;
            }
            // Hide progress
            if (showProgress)
                progressDialog.hide();

            // If the response has no body
            if (response.body() == null) {
                onError(new HttpException(response));
                return;

            }
            //If msg not success
            if (!((ApiResponseBaseModel) response.body()).getMessage().equals("OPERATION_SUCCEED")) {
                onError(new HttpException(response));
                return;
            }

            // This cast is unchecked. The subclass receives whatever type the Call was declared
            // with.
            processApiCallResponse((T) response.body(), context);
        } catch (Exception e) {


            // Exceptions from the checks or from processApiCallResponse stop here. They hide
            // progress and are passed to onError, whose own exceptions are swallowed.
            if (showProgress)
                progressDialog.hide();
            e.getMessage();
            try {
                onError(e);
            } catch (Exception ex) {
            }
        }
    }

    protected void processApiCallResponse(T body, Context context) {
    }

    /**
     * Needs executeRequest to have run at least once, since parentRepository is null until then.
     * Each subclass's sendRequest reads its own stored fields again.
     */
    public void retry() {
        requestCount++;
        parentRepository.sendRequest();
    }

    /**
     * This sets allowOffline off, notifyHandler on and alwaysShowAlert off, and uses a cancelable
     * progress dialog.
     */
    protected void request(Repository repository, Context context, Call request, boolean showProgress, boolean showAlerts) {
        executeRequest(repository, context, request, showProgress, showAlerts, false, true, false, false);
    }

    /**
     * Same as request, but the progress dialog cannot be cancelled.
     */
    protected void requestWithLoading(Repository repository, Context context, Call request, boolean showProgress, boolean showAlerts) {
        executeRequest(repository, context, request, showProgress, showAlerts, false, true, false, true);
    }

    /**
     * The options are stored before the offline check, so retry and later callbacks see the latest
     * values even when no call is made.
     */
    protected void executeRequest(Repository repository, Context context, Call request, boolean showProgress, boolean showAlerts, boolean allowOffline, boolean notifyHandler, boolean alwaysShowAlert, boolean nonCancelable) {
        parentRepository = repository;
        this.context = context;
        this.showProgress = showProgress;
        this.showAlerts = showAlerts;
        this.allowOffline = allowOffline;
        this.notifyHandler = notifyHandler;
        this.alwaysShowAlert = alwaysShowAlert;


        // When offline and allowOffline is false, the call is never enqueued. No hook runs:
        // neither processApiCallResponse nor onError.
        if (!SharedPreferencesUtil.isNetworkAvailable(context)) {
            if (!allowOffline) {
                if (showAlerts)
                    InternetAlertBottomSheet.showInternetSheet((AppCompatActivity) context);
                return;
            }
        }

        Log.i("requestUrl", request.request().url().toString());

        // The isShowing check keeps a dialog that is already up, for example during a retry, from
        // being shown a second time.
        if (showProgress && !progressDialog.isShowing()) {
            if (nonCancelable)
                progressDialog.showNonCancelable(context);
            else
                progressDialog.show(context);
        }

        request.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call call, Response response) {
                handleResponse(call, response);
                if (latch != null)
                    latch.countDown();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Transport failures never use the expired sheet, because forceExpired is false
                // here.
                handleError(t, false);
                if (latch != null)
                    latch.countDown();
            }
        });
    }

    public int getRequestCount() {
        return requestCount;
    }

    public Context getContext() {
        return context;
    }

    /**
     * An alert shows only when showAlerts or alwaysShowAlert is set. forceExpired picks the
     * expired sheet. Otherwise the generic sheet needs showAlerts itself, so alwaysShowAlert on
     * its own with forceExpired false shows nothing. onError always runs afterwards, and its
     * exceptions are swallowed.
     */
    public void handleError(Throwable throwable, boolean forceExpired) {
        try {
            if (showProgress)
                progressDialog.hide();

            // Show alert
            if (showAlerts || alwaysShowAlert)
                if (forceExpired) {
                    ExpiredBottomSheet.showExpiredSheet((AppCompatActivity) context, "_repository");
                } else if (showAlerts) {
                    AlertBottomSheet.showAlertSheet((AppCompatActivity) context, "خطا در انجام عملیات", "لطفا چند لحظه بعد مجددا تلاش کنید در صورت تکرار با پشتیبانی سامانه تماس بگیرید.");
                }
            // Report throwable
            onError(throwable);
        } catch (Exception ex) {
        }
    }

    /**
     * Default hook does nothing. Subclasses override it to react to failures.
     */
    protected void onError(Throwable throwable) {
    }
}
