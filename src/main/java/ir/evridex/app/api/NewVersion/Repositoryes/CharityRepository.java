package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import ir.evridex.app.activity.CharityListActivity;
import ir.evridex.app.api.NewVersion.Models.Charity.ResponsCharity;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.main.init.OnClickMainController;

import retrofit2.Call;

/**
 * Loads the charity list, caches it and opens CharityListActivity.
 */
public class CharityRepository extends Repository<ResponsCharity> {

    Context context8;
    boolean showProgress4, cancelable;
    ModelMain menuItem;

    @Override
    public void sendRequest() {
        Call<ResponsCharity> call = RetroClass.getApiService(context8).getCharity();
        request(this, context8, call, showProgress4, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
    }

    public void loadCharity(
            Context context8,
            ModelMain menuItem,
            boolean showProgress4,
            boolean cancelable) {
        this.context8 = context8;
        this.menuItem = menuItem;
        this.showProgress4 = showProgress4;
        this.cancelable = cancelable;

        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponsCharity responsCharity, Context context8) {
        super.processApiCallResponse(responsCharity, context8);

        responsCharity.getResult();
        Gson gson = new Gson();
        // The whole response, not only its result, is stored as JSON under "charity" for the list
        // screen to read.
        String charities = gson.toJson(responsCharity);
        SharedPreferencesUtil.saveString(context8, "charity", charities);

        Intent charityIntent = new Intent(context8, CharityListActivity.class);
        // menuItem comes from loadCharity and must be non-null. Its text becomes the screen title.
        charityIntent.putExtra("title", menuItem.getText());
        OnClickMainController.launchClearTop(context8, charityIntent);

    }
}
