/*
 * Deletes the saved contact with the given id and passes the contact from the response to the
 * caller's CallBack. deleteContact stores the context, flags, id and callback in fields and calls
 * sendRequest, which builds the call from them. execute is only a second name for deleteContact
 * and takes the same arguments.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.InquiryBill.Contact.ModelBillContact;
import ir.evridex.app.api.NewVersion.Models.InquiryBill.Contact.ResponseBillContact;
import ir.evridex.app.api.NewVersion.RetroClass;

import retrofit2.Call;

/**
 * Deletes a saved bill contact (or plate) and hands the contact that the server returns to the caller.
 */
public class BillContactDeleteRepository extends Repository<ResponseBillContact> {
    Context context;
    boolean showProgress, cancelable;
    String id;
    CallBack callBack;

    /**
     * Called from the response handler with body.getResult(); the callback is invoked without a
     * null check, so it has to be set.
     */
    public interface CallBack {
        void success(ModelBillContact contact);
    }

    @Override
    public void sendRequest() {
        Call<ResponseBillContact> call = RetroClass.getApiService(context).BillContactDelete(id);
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void processApiCallResponse(ResponseBillContact body, Context context) {
        super.processApiCallResponse(body, context);
        callBack.success(body.getResult());
    }

    public void deleteContact(Context context, boolean showProgress, boolean cancelable, String id, CallBack callBack) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.id = id;
        this.callBack = callBack;
        sendRequest();
    }

    public void execute(Context context, boolean showProgress, boolean cancelable, String id, CallBack callBack) {
        deleteContact(context, showProgress, cancelable, id, callBack);
    }
}
