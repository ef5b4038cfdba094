/*
 * Fetches violation details for a national id and plate and passes the
 * VehicleViolationsDetailsModel or the error to the caller's CallBackInterface.
 */
package ir.evridex.app.views.vehicleViolations.repositories;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.CallBackInterface;
import ir.evridex.app.views.vehicleViolations.models.vehicleViolationsDetails.VehicleViolationsDetailsModel;

import retrofit2.Call;

public class VehicleViolationsDetailsRepository extends Repository<VehicleViolationsDetailsModel> {
	Context context;
	boolean showProgress;
	boolean cancelable;
	String nationalId;
	String pelak;
	CallBackInterface callback;

	@Override
	public void sendRequest() {
		Call<VehicleViolationsDetailsModel> call = RetroClass.getApiService(context).vehicleViolationDetails(nationalId, pelak);
		request(this, context, call, showProgress, cancelable);
	}

	@Override
	protected void onError(Throwable e) {
		// Here the callback is told before the base error handling runs, the reverse of the order
		// in the sibling repositories.
		callback.onFailure(e);
		super.onError(e);
	}

	/**
	 * Fields must be filled before sendRequest, which builds the request from them.
	 */
	public void execute(Context context, boolean showProgress, boolean cancelable, String nationalId, String pelak, CallBackInterface callback) {
		this.context = context;
		this.showProgress = showProgress;
		this.cancelable = cancelable;
		this.nationalId = nationalId;
		this.pelak = pelak;
		this.callback = callback;
		sendRequest();
	}

	@Override
	protected void processApiCallResponse(VehicleViolationsDetailsModel data, Context context) {
		super.processApiCallResponse(data, context);
		// Nested objects such as result.inquiryinfo.fines come through as Gson built them and may
		// be null when their keys are absent.
		callback.onSuccess(data);
	}

}
