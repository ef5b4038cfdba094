package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;
import android.os.Build;

import com.google.gson.JsonElement;

import ir.evridex.app.api.NewVersion.Models.ResponseObject;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.database.room.MyAnalytics.MyAnalyticsController;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.Map;

import retrofit2.Call;

/**
 * Fetches the remote config with the queued analytics events. load only stores the flags; the
 * request goes out from TimeStampRepository once it has set encoded from the server timestamp.
 */
public class ConfigRepository extends Repository<ResponseObject> {
    Context context;
    public boolean showLoading;
    public boolean cancelable;
    public String encoded;

    @Override
    public void sendRequest() {
        Call<ResponseObject> call = RetroClass.getApiService(context).getConfig(encoded,
                MyAnalyticsController.getSerializedEvents(context), 79, Build.VERSION.SDK_INT);
        request(this, context, call, showLoading, cancelable);
    }

    /**
     * Each entry of the result is stored under its own key; the events sent are then cleared.
     */
    @Override
    protected void processApiCallResponse(ResponseObject result, Context context) {
        super.processApiCallResponse(result, context);
        for (Map.Entry<String, JsonElement> entry : result.getResult().entrySet()) {
            JsonElement value = entry.getValue();
            SharedPreferencesUtil.saveString(context, entry.getKey(),
                    value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        MyAnalyticsController.clearEvents(context);
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }

    public void load(Context context, boolean showLoading, boolean cancelable) {
        this.context = context;
        this.showLoading = showLoading;
        this.cancelable = cancelable;
    }
}
