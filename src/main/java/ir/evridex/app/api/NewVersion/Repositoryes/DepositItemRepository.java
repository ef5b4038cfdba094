package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.Models.VamBankDeposit.ResponsDepositItem;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.DetailsVamOrDepositBottomSheet;

import retrofit2.Call;

/**
 * Loads one deposit by id and shows it in a bottom sheet.
 */
public class DepositItemRepository  extends Repository<ResponsDepositItem> {

    Context context10;
    boolean showProgress6, cancelable;
    int depositId;

    @Override
    public void sendRequest() {
        Call<ResponsDepositItem> call = RetroClass.getApiService(context10).getDepositItem(depositId);
        request(this, context10, call, showProgress6, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
    }

    public void loadDepositItem(Context context10,
                                boolean showProgress6,
                                boolean cancelable,
                                int depositId) {
        this.context10 = context10;
        this.showProgress6 = showProgress6;
        this.cancelable = cancelable;
        this.depositId = depositId;

        sendRequest();
    }


    @Override
    protected void processApiCallResponse(ResponsDepositItem responsDepositItem, Context context10) {
        super.processApiCallResponse(responsDepositItem, context10);

        // The context is cast to AppCompatActivity, so loadDepositItem must receive such an
        // activity or this throws ClassCastException.
        DetailsVamOrDepositBottomSheet.showDeposit((AppCompatActivity) context10 ,  responsDepositItem.getResult());
    }
}
