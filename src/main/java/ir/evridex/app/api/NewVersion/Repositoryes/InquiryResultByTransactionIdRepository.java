/*
 * Looks up an inquiry result by transaction id, using either a cached endpoint or the normal one
 * depending on useCache, and shows it in InquiryResultActivity, which serves as both the context
 * and the receiver. After a cached result is shown, loadFromIntent(false) is called if the network
 * is available, otherwise showLoading. If a cached call fails, loadFromIntent(false) is also
 * called; if a normal call fails, the filter error is shown.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.ResultInquiry.ResponseResultInquiryModel;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.SharedPrefManager;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;

import retrofit2.Call;

public class InquiryResultByTransactionIdRepository extends Repository<ResponseResultInquiryModel> {

    Context context;
    boolean showProgress, cancelable;
    InquiryResultActivity activity;
    String transactionId;
    int resultCode;
    boolean includeDetails,useCache = false;

    @Override
    public void sendRequest() {
        Call<ResponseResultInquiryModel> call;
        if (useCache) {
            call = RetroClass.getApiService(context).InquiryResultTransactionIdCache(transactionId, resultCode,includeDetails);
        } else {
            call = RetroClass.getApiService(context).InquiryResultTransactionId(transactionId, resultCode,includeDetails);
        }
        // Goes through executeRequest rather than request, passing useCache along with explicit
        // flags.
        executeRequest(this, context, call, showProgress, false,  useCache, true, true, false);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
        if (useCache) {
            activity.loadFromIntent(false);
        }else {
            activity.showFilterError();
        }
    }

    public void loadInquiryResultByTransactionId(
            InquiryResultActivity activity,
            boolean showProgress,
            boolean cancelable,
            String transactionId,
            int resultCode, boolean useCache, boolean includeDetails) {
        this.context = activity;
        this.activity = activity;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.includeDetails=includeDetails;
        this.transactionId = transactionId;
        this.resultCode = resultCode;
        this.useCache = useCache;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponseResultInquiryModel responsebase, Context context) {
        super.processApiCallResponse(responsebase, context);



        activity.showResult(responsebase.getResult(),useCache);
        try {
            // Result codes 180 through 184 mark the intro as shown. The try block keeps a failure
            // while writing the preference from interrupting the result screen.
            if (resultCode == 180 || resultCode == 181 || resultCode == 182 || resultCode == 183 || resultCode==184) {
                SharedPrefManager.putBoolean("showedIntro", true);
            }
        }catch (Exception ignored){

        }


        // Example: with useCache true and the network available, loadFromIntent(false) runs right
        // after the cached result is displayed; without a network, showLoading runs instead.
        if (useCache) {
            if (SharedPreferencesUtil.isNetworkAvailable(context)) {
                activity.loadFromIntent(false);
            } else {
                activity.showLoading();
            }
        }
    }
}
