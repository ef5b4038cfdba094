/*
 * Loads the saved contacts for a bill id and reports them through CallBackBillContactList.
 * loadBillContactList stores its arguments in fields, then sendRequest builds the call from
 * billId. On success the response's result list goes to onBillContactsLoaded; on error an empty
 * ArrayList goes there instead, so the callback is invoked on both outcomes.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.Interface.CallBackBillContactList;
import ir.evridex.app.api.NewVersion.Models.InquiryBill.Contact.ResponseBillContactList;
import ir.evridex.app.api.NewVersion.RetroClass;

import java.util.ArrayList;

import retrofit2.Call;

public class BillContactListRepository extends Repository<ResponseBillContactList> {

    Context context;
    boolean showProgress, cancelable;
    int billId;
    CallBackBillContactList callback;

    @Override
    public void sendRequest() {
        Call<ResponseBillContactList> call = RetroClass.getApiService(context).BillContactList(billId);
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
        // Runs after the base error handling. Because the callback gets an empty list rather than
        // null, callers can't tell a failed request from a bill with no contacts by the list
        // alone.
        callback.onBillContactsLoaded(new ArrayList<>());

    }

    public void loadBillContactList(
            Context context,
            boolean showProgress,
            boolean cancelable,
            int billId,
            CallBackBillContactList callback) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.billId = billId;
        this.callback = callback;

        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponseBillContactList responsebase, Context context) {
        super.processApiCallResponse(responsebase, context);

        callback.onBillContactsLoaded(responsebase.getResult());
    }
}
