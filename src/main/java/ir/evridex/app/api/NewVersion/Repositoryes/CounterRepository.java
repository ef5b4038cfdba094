package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.activity.CounterActivity;
import ir.evridex.app.api.NewVersion.Models.Counter.ResponsCounter;
import ir.evridex.app.api.NewVersion.RetroClass;

import retrofit2.Call;

/**
 * Fetches counters and passes them straight to the given CounterActivity.
 */
public class CounterRepository extends Repository<ResponsCounter> {

    Context context9;
    boolean showProgress5, cancelable;
    CounterActivity activity;

    @Override
    public void sendRequest() {
        Call<ResponsCounter> call = RetroClass.getApiService(context9).getCounter();
        request(this, context9, call, showProgress5, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
    }

    /**
     * The activity is stored separately from the context. It must be non-null, because the success
     * path calls it without a check.
     */
    public void loadCounter(CounterActivity activity, Context context9, boolean showProgress5, boolean cancelable) {
        this.context9 = context9;
        this.showProgress5 = showProgress5;
        this.cancelable = cancelable;
        this.activity = activity;

        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponsCounter responsebase, Context context9) {
        super.processApiCallResponse(responsebase, context9);

        activity.showCounters(responsebase.getResult());
    }
}
