/*
 * Fetches one deposit by id and shows it in a bottom sheet through
 * DetailsVamOrDepositBottomSheet.showDeposit. loadDepositItem records the context, the progress
 * and cancel flags and the id, and sendRequest builds the call from those fields.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.Models.VamBankDeposit.ResponsDepositItem;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.DetailsVamOrDepositBottomSheet;

import retrofit2.Call;

public class DepositItemRepository  extends Repository<ResponsDepositItem> {

    Context context;
    boolean showProgress, cancelable;
    int depositId;

    @Override
    public void sendRequest() {
        Call<ResponsDepositItem> call = RetroClass.getApiService(context).getDepositItem(depositId);
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
    }

    public void loadDepositItem(Context context,
                                boolean showProgress,
                                boolean cancelable,
                                int depositId) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.depositId = depositId;

        sendRequest();
    }


    @Override
    protected void processApiCallResponse(ResponsDepositItem responsDepositItem, Context context) {
        super.processApiCallResponse(responsDepositItem, context);

        // The context given to this method is cast to AppCompatActivity, so any other kind of
        // Context, such as an application context, throws ClassCastException here instead of
        // showing the sheet.
        DetailsVamOrDepositBottomSheet.showDeposit((AppCompatActivity) context ,  responsDepositItem.getResult());
    }
}
