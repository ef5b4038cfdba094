/*
 * Downloads live prices grouped by category, replaces the stored prices and categories in the Room
 * database, and tells LivePriceActivity to pick and apply a category. loadWithActivity stores the
 * context, flags and activity that sendRequest and the response handler read. The response handler
 * clears the price table on an RxJava IO thread. Then, on the main thread, it flattens every
 * category's prices into one list, inserts them, rebuilds the category table through
 * saveCategories and updates the activity.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelCategoryLivePrice;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelCategoryLivePriceDB;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelLivePrice;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ResponsLivePrice;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.views.livePrice.LivePriceActivity;

import java.util.ArrayList;

import retrofit2.Call;

public class LivePriceRepository extends Repository<ResponsLivePrice> {

    Context context;
    boolean showProgress;
    boolean cancelable;
    LivePriceActivity activity;

    @Override
    public void sendRequest() {
        Call<ResponsLivePrice> call;
        call = RetroClass.getApiService(context).GetLivePrice();
        request(this, context, call, showProgress, cancelable);

    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }


    public void loadWithActivity(Context context, boolean showProgress, boolean cancelable, LivePriceActivity activity) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.activity = activity;
        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponsLivePrice responsLivePrice, Context context) {
        super.processApiCallResponse(responsLivePrice, context);
        // clear stored prices in the background, then store the new ones on the main thread
        Observable.fromCallable(() -> {
                    // Returning true gives fromCallable a value to emit; the boolean itself is not
                    // used downstream.
                    Constant.roomDatabase.getMainDao().deleteAllLivePrices();
                    return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // The insert runs only after the delete has finished, because it sits in the
                    // subscriber that receives the delete's result.
                    ArrayList<ModelLivePrice> modelLivePrices = new ArrayList<>();
                    for (int i = 0; i < responsLivePrice.getResult().size(); i++) {
                        modelLivePrices.addAll(responsLivePrice.getResult().get(i).getPrices());
                    }
                    Constant.roomDatabase.getMainDao().insertLivePrices(modelLivePrices);
                    ArrayList<ModelCategoryLivePriceDB> modelCategories = saveCategories(responsLivePrice.getResult());
                    activity.selectDefaultCategory(modelCategories, context);
                    // The default category is selected from the saved list before applyCategory is
                    // called with null.
                    activity.applyCategory(null, context);
                }, error -> {
                    // A failure in either the background delete or the main-thread block is passed
                    // to handleError with false.
                    handleError(error, false);
                });

    }


    /**
     * Builds the category list with a fixed first entry (id 0, update time 0, key didban),
     * followed by one entry per server category in order, so three server categories give four
     * entries. The table is emptied and refilled with that list, and the same list is returned for
     * the activity.
     */
    public ArrayList<ModelCategoryLivePriceDB> saveCategories(ArrayList<ModelCategoryLivePrice> categoryLivePrices) {
        ArrayList<ModelCategoryLivePriceDB> savedCategories = new ArrayList<>();
        savedCategories.add(new ModelCategoryLivePriceDB(0, "دیده بان", 0L, "didban"));
        for (int i = 0; i < categoryLivePrices.size(); i++) {
            savedCategories.add(new ModelCategoryLivePriceDB(categoryLivePrices.get(i).getRealTimePriceId(),
                    categoryLivePrices.get(i).getCategoryName(), categoryLivePrices.get(i).getUpdateTime(), categoryLivePrices.get(i).getCategoryId()));

        }
        Constant.roomDatabase.getMainDao().deleteAllLivePriceCategories();
        Constant.roomDatabase.getMainDao().insertLivePriceCategories(savedCategories);
        return savedCategories;
    }

}
