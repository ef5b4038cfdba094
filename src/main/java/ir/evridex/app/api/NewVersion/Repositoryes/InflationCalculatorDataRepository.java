/*
 * Downloads yearly price index rows and rebuilds the local Room table from them before opening the
 * inflation calculator. request stores the context, flags and menu model, and sendRequest builds
 * the call. The response handler clears the table and inserts one row per month value. It then
 * copies the server's "MoneyVersion" number to the local one and starts the screen with the
 * model's help and text.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;
import android.content.Intent;

import ir.evridex.app.api.NewVersion.Models.InflationCalculator.ModelInflationCalculator;
import ir.evridex.app.api.NewVersion.Models.IndlationCalculator.InflationCalculatorDataModel;
import ir.evridex.app.api.NewVersion.Models.IndlationCalculator.responseInflationCalculator;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.inflationCalculator.InflationCalculatorActivity;
import ir.evridex.app.views.main.init.OnClickMainController;

import retrofit2.Call;

/**
 * Downloads the price indexes (one row per year, one value per month), replaces the stored ones,
 * marks the local copy as current and opens the inflation calculator.
 */
public class InflationCalculatorDataRepository extends Repository<responseInflationCalculator> {
    Context context;
    boolean showProgress, cancelable;
    ModelMain model;

    @Override
    public void sendRequest() {
        Call<responseInflationCalculator> call = RetroClass.getApiService(context).getInflationCalculatorData();
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void processApiCallResponse(responseInflationCalculator body, Context context) {
        super.processApiCallResponse(body, context);
        // This also sets the shared Constant.roomDatabase, so later code that uses it gets this
        // instance.
        Constant.roomDatabase = RoomDB.getDatabase(context);
        // Clearing first keeps rows from an earlier download from mixing with the new ones.
        Constant.roomDatabase.getMainDao().clearAll();
        for (InflationCalculatorDataModel year : body.getResult()) {
            // For a year whose month array has three values a, b and c, this inserts (year, 0, a),
            // (year, 1, b) and (year, 2, c), with one insert call per value.
            for (int m = 0; m < year.getMonth().length; m++) {
                ModelInflationCalculator row = new ModelInflationCalculator();
                row.setYear(year.getYear());
                // Months are stored from 0: the calculator asks for the picked month less one.
                row.setMonth(m);
                row.setCpiValue(year.getMonth()[m]);
                Constant.roomDatabase.getMainDao().insertInflation(row);
            }
        }
        // The version is copied only after all rows are inserted, so if the loop throws, the local
        // copy is not marked current.
        SharedPreferencesUtil.saveInteger(context, "MoneyVersion", SharedPreferencesUtil.readIntegerSetting(context, "MoneyVersionServer"));
        Intent intent = new Intent(context, InflationCalculatorActivity.class);
        intent.putExtra("Help", model.getHelp());
        intent.putExtra("Text", model.getText());
        OnClickMainController.launchClearTop(context, intent);
    }

    public void request(Context context, boolean showProgress, boolean cancelable, ModelMain model) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.model = model;
        sendRequest();
    }
}
