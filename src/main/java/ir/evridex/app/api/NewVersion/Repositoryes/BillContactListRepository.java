package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.Interface.CallBackBillContactList;
import ir.evridex.app.api.NewVersion.Models.InquiryBill.Contact.ResponseBillContactList;
import ir.evridex.app.api.NewVersion.RetroClass;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Loads the contacts for a bill and hands them to the callback.
 */
public class BillContactListRepository extends Repository<ResponseBillContactList> {

    Context context7;
    boolean showProgress3, cancelable;
    int billId;
    CallBackBillContactList callback;

    @Override
    public void sendRequest() {
        Call<ResponseBillContactList> call = RetroClass.getApiService(context7).BillContactList(billId);
        request(this, context7, call, showProgress3, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
        // Failure still reaches the callback, with an empty list, so the caller hears back on both
        // paths. callback must be non-null.
        callback.onBillContactsLoaded(new ArrayList<>());

    }

    /**
     * Stores the arguments before sendRequest, which reads them from the fields.
     */
    public void loadBillContactList(
            Context context7,
            boolean showProgress3,
            boolean cancelable,
            int billId,
            CallBackBillContactList callback) {
        this.context7 = context7;
        this.showProgress3 = showProgress3;
        this.cancelable = cancelable;
        this.billId = billId;
        this.callback = callback;

        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponseBillContactList responsebase, Context context7) {
        super.processApiCallResponse(responsebase, context7);

        callback.onBillContactsLoaded(responsebase.getResult());
    }
}
