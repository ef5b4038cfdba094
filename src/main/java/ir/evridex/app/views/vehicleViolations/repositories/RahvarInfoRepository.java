/*
 * Requests info for one type string through the api service and routes the reply to a
 * CallBackInterface: onSuccess runs after base processing and onFailure runs after base error
 * handling.
 */
package ir.evridex.app.views.vehicleViolations.repositories;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.CallBackInterface;
import ir.evridex.app.views.vehicleViolations.models.rahvarInfo.RahvarInfoModel;

import retrofit2.Call;

public class RahvarInfoRepository extends Repository<RahvarInfoModel> {
	Context context;
	boolean showProgress;
	boolean cancelable;
	/**
	 * Passed unchanged as the only argument of rahvarInfo.
	 */
	String type;
	CallBackInterface callback;

	@Override
	public void sendRequest() {
		Call<RahvarInfoModel> call = RetroClass.getApiService(context).rahvarInfo(type);
		request(this, context, call, showProgress, cancelable);
	}

	@Override
	protected void onError(Throwable e) {
		super.onError(e);
		// The caller is told only after the base class has handled the error.
		callback.onFailure(e);
	}

	/**
	 * Fields are set before sendRequest, which builds the request from them.
	 */
	public void execute(Context context, boolean showProgress, boolean cancelable, String type, CallBackInterface callback) {
		this.context = context;
		this.showProgress = showProgress;
		this.cancelable = cancelable;
		this.type = type;
		this.callback = callback;
		sendRequest();
	}

	@Override
	protected void processApiCallResponse(RahvarInfoModel data, Context context) {
		super.processApiCallResponse(data, context);
		// The model reaches the caller as Gson built it, after the base processing step.
		callback.onSuccess(data);
	}

}
