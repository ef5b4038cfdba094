/*
 * Fetches the price and rules of a Sayad cheque registration through the token-bearing API service
 * and passes the answer to the first registration fragment. Before that, the answer's reason list
 * is kept in shared preferences as JSON. requestRegisterInfo must run first, because it fills the
 * fields that sendRequest and processApiCallResponse read.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;

import ir.evridex.app.api.NewVersion.Models.InquiryResultRegistration.ResponseInquiryRegistrationInfo;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.CheckRegistration.fragments.FragmentCheckRegistration1;

import retrofit2.Call;

/**
 * Asks the price and rules of a Sayad cheque registration before the form goes on.
 */
public class SayadRegisterInfoRepository extends Repository<ResponseInquiryRegistrationInfo> {
    Context context;
    boolean showProgress, cancelable;
    FragmentCheckRegistration1 fragment;

    @Override
    public void sendRequest() {
        // context is read when the request is sent, so it must already hold the activity that
        // requestRegisterInfo stored.
        Call<ResponseInquiryRegistrationInfo> call = RetroClass.getApiService(context).SayadRegisterInfo();
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void processApiCallResponse(ResponseInquiryRegistrationInfo body, Context context) {
        // Expects body.getInfo() to be present, because its reason list is serialized with Gson on
        // the next line.
        super.processApiCallResponse(body, context);
        // The reasons that the second step offers and that getReasonValue maps to their values.
        SharedPreferencesUtil.saveString(context, "registrationReason", new Gson().toJson(body.getInfo().getReasonList()));
        // Uses the fragment field as it is when the answer arrives, so a second
        // requestRegisterInfo call on this instance before then also sends the first answer to the
        // newer fragment.
        fragment.showInquiryResult(body);
    }

    public void requestRegisterInfo(Activity activity, boolean showProgress, boolean cancelable, FragmentCheckRegistration1 fragment) {
        this.context = activity;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.fragment = fragment;
        sendRequest();
    }
}
