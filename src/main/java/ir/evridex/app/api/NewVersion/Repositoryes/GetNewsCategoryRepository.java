/*
 * Fetches the news categories, stores them as serialized text under "newsCategory" and then opens
 * NewsActivity. request keeps the context, the flags and the menu model in fields. sendRequest
 * uses the first three, and the response handler reads the model for the screen's extras.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;
import android.content.Intent;

import ir.evridex.app.api.NewVersion.Models.NewsModel.Category.ResponseNewsCategoryModel;
import ir.evridex.app.api.NewVersion.Models.NewsModel.Category.ResultNewsCategoryModel;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.model.ModelMain;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.main.init.OnClickMainController;
import ir.evridex.app.views.news.NewsActivity;

import retrofit2.Call;

/**
 * Fetches the news categories, stores them under "newsCategory" (the tabs of the news screen)
 * and opens that screen.
 */
public class GetNewsCategoryRepository extends Repository<ResponseNewsCategoryModel> {
    Context context;
    boolean showProgress, cancelable;
    ModelMain model;

    @Override
    public void sendRequest() {
        Call<ResponseNewsCategoryModel> call = RetroClass.getApiService(context).getNewsCategory();
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void processApiCallResponse(ResponseNewsCategoryModel body, Context context) {
        super.processApiCallResponse(body, context);
        // The categories are saved before the screen starts, so the news screen can read its tabs
        // as soon as it opens.
        SharedPreferencesUtil.saveString(context, "newsCategory", ResultNewsCategoryModel.serialize(body.getResult()));
        Intent intent = new Intent(context, NewsActivity.class);
        // The "Help" and "Text" extras come from the menu model passed to request, so that model
        // must not be null when the response arrives.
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
