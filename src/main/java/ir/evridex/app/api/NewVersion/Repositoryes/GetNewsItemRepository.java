/*
 * Requests one page of posts for a category and passes the whole response body to
 * CallbackNewsItems. getNewsItems stores its arguments in fields and calls sendRequest. page and
 * category are sent as strings, exactly as the caller gave them.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.Interface.CallbackNewsItems;
import ir.evridex.app.api.NewVersion.Models.NewsModel.Items.ResponseNewsItemsModel;
import ir.evridex.app.api.NewVersion.RetroClass;

import retrofit2.Call;

/**
 * Loads one page of the posts of a news category.
 */
public class GetNewsItemRepository extends Repository<ResponseNewsItemsModel> {
    Context context;
    boolean showProgress, cancelable;
    String page, category;
    CallbackNewsItems callback;

    @Override
    public void sendRequest() {
        Call<ResponseNewsItemsModel> call = RetroClass.getApiService(context).getNewsItems(page, category);
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void processApiCallResponse(ResponseNewsItemsModel body, Context context) {
        super.processApiCallResponse(body, context);
        // The callback gets the full body, not only its result, so the receiver can read anything
        // else the envelope carries.
        callback.onNewsItemsLoaded(body);
    }

    public void getNewsItems(Context context, boolean showProgress, boolean cancelable, String page, String category, CallbackNewsItems callback) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.page = page;
        this.category = category;
        this.callback = callback;
        sendRequest();
    }
}
