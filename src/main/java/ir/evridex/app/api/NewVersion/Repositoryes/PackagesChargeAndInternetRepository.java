/*
 * Fetches the internet and charge package lists for a package id, caches each list with its
 * version number in shared preferences, and then opens the internet and charge screen.
 * loadPackages stores the context, flags, package id and main model before sendRequest sends the
 * id. The main model is read only after the response, to build the tabs and title of the screen it
 * opens.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;
import android.content.Intent;

import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Charge.ModelChargePackets;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.Internet.ModelInternetPackage;
import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.PacketsInternetAndCharge.ResponseInternetAndChargePackage;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.internetCharge.InternetAndChargeActivity;
import ir.evridex.app.views.main.init.OnClickMainController;

import retrofit2.Call;

public class PackagesChargeAndInternetRepository extends Repository<ResponseInternetAndChargePackage> {

    Context context;
    boolean showProgress;
    boolean cancelable;
    int packageId;
    ModelMain mainModel;

    @Override
    public void sendRequest() {
        Call<ResponseInternetAndChargePackage> call;
        call = RetroClass.getApiService(context).InternetAndChargePackage(packageId);
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }

    public void loadPackages(Context context, boolean showProgress, boolean cancelable, int packageId, ModelMain mainModel) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.packageId = packageId;
        this.mainModel = mainModel;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponseInternetAndChargePackage responseInternetAndChargePackage, Context context) {
        super.processApiCallResponse(responseInternetAndChargePackage, context);

        // Each list and its version are written only when that list is present in the result. A
        // response carrying only charge packets therefore leaves the cached internet list and
        // internet version as they were.
        if (responseInternetAndChargePackage.getResult().getInternetPackages() != null) {
            SharedPreferencesUtil.saveString(context, "AllInternetPackage", ModelInternetPackage.serialize(responseInternetAndChargePackage.getResult().getInternetPackages()));
            SharedPreferencesUtil.saveInteger(context, "InternetVersion", responseInternetAndChargePackage.getResult().getInternetVersion());
        }
        if (responseInternetAndChargePackage.getResult().getChargePackets() != null) {
            SharedPreferencesUtil.saveString(context, "AllChargePacket", ModelChargePackets.serialize(responseInternetAndChargePackage.getResult().getChargePackets()));
            SharedPreferencesUtil.saveInteger(context, "ChargeVersion", responseInternetAndChargePackage.getResult().getChargeVersion());
        }


        // The screen is opened whether or not either list was present.
        openInternetAndChargeActivity();
    }

    private void openInternetAndChargeActivity() {
        Intent intent = new Intent(context, InternetAndChargeActivity.class);
        // mainModel must be non-null here, and loadPackages is the only place that sets it.
        intent.putExtra("Tabs", OnClickMainController.serializeTabs(mainModel));
        intent.putExtra("title", mainModel.getText());

        OnClickMainController.launchClearTop(context, intent);
    }
}
