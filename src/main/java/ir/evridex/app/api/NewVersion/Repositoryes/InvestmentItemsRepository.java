/*
 * Fetches the investment item list from the server, replaces the locally stored copy in the Room
 * database, and then either opens the investment screen or shows a live price detail sheet.
 * Callers use one of the two load methods. Each stores the context, progress flags and the model
 * that decides the follow-up, then calls sendRequest, which takes no arguments and reads those
 * fields. When the parsed response arrives, processApiCallResponse clears the old items, writes
 * one row per subtype, records a one-day expiry timestamp and branches on whether mainModel is
 * set.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import ir.evridex.app.api.NewVersion.Models.Investment.category.ModelInvestmentPriceAndCategory;
import ir.evridex.app.api.NewVersion.Models.Investment.category.ResponseServerInvestmentItemsModel;
import ir.evridex.app.api.NewVersion.Models.Investment.category.ResultServerInvestmentItemsModel;
import ir.evridex.app.api.NewVersion.Models.Investment.combinedInvestmentAndLivePrice.CombinedInvestmentAndLivePriceModel;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelLivePrice;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.BottomSheet.InvestmentAndLivePrice.LivePriceDetailsBottomSheet;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.investment.baseInvestment.InvestmentActivity;
import ir.evridex.app.views.main.init.OnClickMainController;

import java.util.ArrayList;

import retrofit2.Call;

public class InvestmentItemsRepository extends Repository<ResponseServerInvestmentItemsModel> {


    Context context;
    boolean showProgress;
    boolean cancelable;
    /**
     * Set only by loadWithMain; when it is non-null after a response, the investment screen is
     * opened instead of the live price sheet.
     */
    ModelMain mainModel;
    /**
     * Set by loadWithLivePrice and read only in the branch taken when mainModel is null.
     */
    ModelLivePrice livePrice;

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }

    public void loadWithLivePrice(Context context, boolean showProgress, boolean cancelable, ModelLivePrice livePrice) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.livePrice = livePrice;
        sendRequest();
    }

    public void loadWithMain(Context context, boolean showProgress, boolean cancelable, ModelMain mainModel) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.mainModel = mainModel;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponseServerInvestmentItemsModel responseServerInvestmentItemsModel, Context context) {
        super.processApiCallResponse(responseServerInvestmentItemsModel, context);
        // The shared database handle is assigned before any DAO call below, including those inside
        // saveInvestmentItems, which read Constant.roomDatabase rather than a local variable.
        Constant.roomDatabase = RoomDB.getDatabase(context);
        // Deleting first makes the table hold only the items of this response; without it, rows
        // from earlier fetches would remain beside the new ones.
        Constant.roomDatabase.getMainDao().deleteAllInvestmentItems();
        saveInvestmentItems(responseServerInvestmentItemsModel.getResult());
        saveTimestamp(context);
        if (mainModel != null) {
            Intent intent = new Intent(context, InvestmentActivity.class);
            intent.putExtra("Help", mainModel.getHelp());
            intent.putExtra("Text", mainModel.getText());
            OnClickMainController.launchClearTop(context, intent);
        } else {
            // If the DAO already has a combined investment record for this live price id, that
            // stored record is shown; otherwise one is built from the live price fields alone. In
            // both branches the cast requires the context to be an AppCompatActivity.
            if (Constant.roomDatabase.getMainDao().existsCombinedInvestment(livePrice.getIdServer())) {
                CombinedInvestmentAndLivePriceModel combinedInvestmentLive = Constant.roomDatabase.getMainDao().getCombinedInvestmentAndLivePrice(livePrice.getIdServer());
                LivePriceDetailsBottomSheet.showLivePriceDetails((AppCompatActivity) context, combinedInvestmentLive);
            } else {
                CombinedInvestmentAndLivePriceModel combinedInvestmentLive = new CombinedInvestmentAndLivePriceModel(
                        livePrice.getIdServer(),
                        livePrice.getIcon1(),
                        livePrice.getIcon2(),
                        livePrice.getSymbol(),
                        livePrice.getNameUS(),
                        livePrice.getNameIR(),
                        livePrice.getPriceUS(),
                        livePrice.getPriceIR(),
                        livePrice.getChangeUS(),
                        livePrice.getChangeIR(),
                        livePrice.getOrderBy1(),
                        livePrice.getViewType()
                );
                LivePriceDetailsBottomSheet.showLivePriceDetails((AppCompatActivity) context, combinedInvestmentLive);
            }
        }

    }

    public void saveTimestamp(Context context) {
        // seconds since epoch, valid for one day
        long timeStampNow = System.currentTimeMillis() / 1000L;
        // One day in seconds is 1 * 24 * 60 * 60 = 86400, so a save at second 1000 stores 87400 as
        // the expiry.
        long timeStampInvestmentCategory = timeStampNow + (1 * 24 * 60 * 60);
        SharedPreferencesUtil.saveLong(context, "TimeStampInvestment", timeStampInvestmentCategory);

    }

    /**
     * Flattens the two-level response into one row per subtype, repeating the parent type and type
     * name on each row; for example, two types with three and one subtypes give four rows. A type
     * with no subtypes adds nothing. A type string that is not an integer makes Integer.parseInt
     * throw NumberFormatException, and the rows inserted before it stay in place.
     */
    private void saveInvestmentItems(ArrayList<ResultServerInvestmentItemsModel> modelInvestmentPriceAndCategory) {
        for (int i = 0; i < modelInvestmentPriceAndCategory.size(); i++) {
            for (int j = 0; j < modelInvestmentPriceAndCategory.get(i).getSubTypes().size(); j++) {
                Constant.roomDatabase.getMainDao().insertInvestmentItem
                        (new ModelInvestmentPriceAndCategory(Integer.parseInt(modelInvestmentPriceAndCategory.get(i).getType()),
                                modelInvestmentPriceAndCategory.get(i).getTypeName(),
                                modelInvestmentPriceAndCategory.get(i).getSubTypes().get(j).getId(),
                                modelInvestmentPriceAndCategory.get(i).getSubTypes().get(j).getName(),
                                modelInvestmentPriceAndCategory.get(i).getSubTypes().get(j).getPrice(),
                                modelInvestmentPriceAndCategory.get(i).getSubTypes().get(j).getImg()));
            }
        }
    }

    @Override
    public void sendRequest() {
        Call<ResponseServerInvestmentItemsModel> call;
        call = RetroClass.getApiService(context).getInvestmentItems();
        // Hands the call to the inherited request helper along with the stored progress and cancel
        // flags.
        request(this, context, call, showProgress, cancelable);

    }
}
