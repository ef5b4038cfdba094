/*
 * Fetches the charity list, saves the whole response as JSON under the charity key in shared
 * preferences, then opens CharityListActivity titled with the tapped menu item's text. loadCharity
 * must receive a non-null menu item, because the success path reads menuItem.getText(). The list
 * screen is launched through OnClickMainController.launchClearTop rather than a plain
 * startActivity.
 */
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

public class CharityRepository extends Repository<ResponsCharity> {

    Context context;
    boolean showProgress, cancelable;
    /**
     * Kept only for its text, which becomes the title extra of the list screen.
     */
    ModelMain menuItem;

    @Override
    public void sendRequest() {
        Call<ResponsCharity> call = RetroClass.getApiService(context).getCharity();
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
    }

    public void loadCharity(
            Context context,
            ModelMain menuItem,
            boolean showProgress,
            boolean cancelable) {
        this.context = context;
        this.menuItem = menuItem;
        this.showProgress = showProgress;
        this.cancelable = cancelable;

        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponsCharity responsCharity, Context context) {
        super.processApiCallResponse(responsCharity, context);

        responsCharity.getResult();
        Gson gson = new Gson();
        // The full response object is serialized, not just its result, so whatever reads the
        // charity key must parse the response shape.
        String charities = gson.toJson(responsCharity);
        SharedPreferencesUtil.saveString(context, "charity", charities);

        Intent charityIntent = new Intent(context, CharityListActivity.class);
        charityIntent.putExtra("title", menuItem.getText());
        OnClickMainController.launchClearTop(context, charityIntent);

    }
}
