/*
 * Requests counter data and hands the result to CounterActivity.showCounters. loadCounter takes
 * both an activity and a context: the context builds the API call, the activity receives the data,
 * and both are stored before sendRequest runs.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.activity.CounterActivity;
import ir.evridex.app.api.NewVersion.Models.Counter.ResponsCounter;
import ir.evridex.app.api.NewVersion.RetroClass;

import retrofit2.Call;

public class CounterRepository extends Repository<ResponsCounter> {

    Context context;
    boolean showProgress, cancelable;
    CounterActivity activity;

    @Override
    public void sendRequest() {
        Call<ResponsCounter> call = RetroClass.getApiService(context).getCounter();
        request(this, context, call, showProgress, cancelable);
    }

    @Override
    protected void onError(Throwable error) {
        super.onError(error);
    }

    public void loadCounter(CounterActivity activity, Context context, boolean showProgress, boolean cancelable) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.activity = activity;

        sendRequest();
    }

    @Override
    protected void processApiCallResponse(ResponsCounter responsebase, Context context) {
        super.processApiCallResponse(responsebase, context);

        // Uses the stored activity rather than the context argument, so the activity passed to
        // loadCounter is the one that receives the counters.
        activity.showCounters(responsebase.getResult());
    }
}
