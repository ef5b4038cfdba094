/*
 * Loads the wallet balance and pushes it into WalletActivity. setup stores the flags and activity,
 * then sends at once. Success writes the returned string to the balance text; failure calls
 * showBalance after the base error handling, so the activity updates its balance view on both
 * paths.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.ResponsString;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.views.wallet.WalletActivity;

import retrofit2.Call;

public class WalletBalanceRepository extends Repository<ResponsString> {

    /**
     * Can differ from activity, since setup takes the two separately; the request uses this one.
     */
    Context context;
    boolean showDialog;
    boolean cancelable;
    WalletActivity activity;

    @Override
    public void sendRequest() {
        Call<ResponsString> call = RetroClass.getApiWithContext(context).WalletBalance( );
        request(this, context, call, showDialog, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
        activity.showBalance();
    }

    public void setup(
            WalletActivity activity,
            Context context,
            boolean showDialog,
            boolean cancelable) {


        this.context = context;
        this.showDialog = showDialog;
        this.cancelable = cancelable;
        this.activity = activity;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponsString response, Context context) {
        super.processApiCallResponse(response, context);

        activity.setBalanceText(response.getResult());

    }
}
