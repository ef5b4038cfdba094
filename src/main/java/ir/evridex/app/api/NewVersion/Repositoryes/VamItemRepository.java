/*
 * Fetches one loan item by vamId and shows its details in a bottom sheet; init stores the options
 * and sends at once.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.Models.VamBankDeposit.ResponsVamItem;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.DetailsVamOrDepositBottomSheet;

import retrofit2.Call;

public class VamItemRepository extends Repository<ResponsVamItem> {

    Context context;
    int vamId;
    boolean showProgress;

    boolean cancelable;

    @Override
    public void sendRequest() {
        Call<ResponsVamItem> call = RetroClass.getApiService(context).getVamItem(vamId);
        request(this,context, call, showProgress, cancelable);
    }

    @Override
    protected void processApiCallResponse(ResponsVamItem vam, Context context) {
        super.processApiCallResponse(vam, context);
        // The context given to init must be an AppCompatActivity, because it is cast here to host
        // the bottom sheet. Any other context throws ClassCastException when a reply arrives.
        DetailsVamOrDepositBottomSheet.showVam((AppCompatActivity) context, vam.getResult());
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }


    public void init(Context context, boolean showProgress, boolean cancelable, int vamId) {
        this.context=context;
        this.showProgress  = showProgress;
        this.cancelable =cancelable;
        this.vamId  = vamId;
        sendRequest();
    }
}
