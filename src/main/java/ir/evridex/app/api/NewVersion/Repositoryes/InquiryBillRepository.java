/*
 * Sends a bill inquiry and shows the result screen. loadInquiryBill stores the context, flags,
 * inquiry data, service id, pay method and optional sheet, and then calls sendRequest; inquire is
 * another name for it and takes the same arguments. The handler serializes the result under
 * "ResultBill" for BillResultActivity, dismisses the sheet if one was given and starts that
 * activity.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ir.evridex.app.api.NewVersion.Models.InquiryBill.response.ModelInquiryBillResult;
import ir.evridex.app.api.NewVersion.Models.InquiryBill.response.ResponseInquiryBill;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.ContactDetailsBillBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.bill.billResult.BillResultActivity;

import retrofit2.Call;

/**
 * Inquires a bill; the result is stored under "ResultBill", which the bill result screen reads,
 * and that screen is opened. A contact sheet that started the inquiry is closed.
 */
public class InquiryBillRepository extends Repository<ResponseInquiryBill> {
    Context context;
    boolean showProgress, cancelable;
    String data;
    int serviceId, payMethod;
    ContactDetailsBillBottomSheet sheet;

    @Override
    public void sendRequest() {
        // The endpoint takes payMethod, serviceId and data in that order, which is the reverse of
        // loadInquiryBill's parameter order.
        Call<ResponseInquiryBill> call = RetroClass.getApiService(context).InquiryBill(payMethod, serviceId, data);
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void processApiCallResponse(ResponseInquiryBill body, Context context) {
        super.processApiCallResponse(body, context);
        // The result is stored before the activity starts, so the screen finds the new value and
        // not one from an earlier inquiry.
        SharedPreferencesUtil.saveString(context, "ResultBill", ModelInquiryBillResult.serialize(body.getResult()));
        if (sheet != null)
            sheet.dismiss();
        // Started with the stored context; no new-task flag is needed because loadInquiryBill
        // takes an Activity.
        context.startActivity(new Intent(context, BillResultActivity.class));
    }

    public void loadInquiryBill(Activity activity, boolean showProgress, boolean cancelable, String data, int serviceId, int payMethod, ContactDetailsBillBottomSheet sheet) {
        this.context = activity;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.data = data;
        this.serviceId = serviceId;
        this.payMethod = payMethod;
        this.sheet = sheet;
        sendRequest();
    }

    public void inquire(Activity activity, boolean showProgress, boolean cancelable, String data, int serviceId, int payMethod, ContactDetailsBillBottomSheet sheet) {
        loadInquiryBill(activity, showProgress, cancelable, data, serviceId, payMethod, sheet);
    }
}
