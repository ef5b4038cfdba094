/*
 * Sends the OTP request for a national id, mobile and service id, then hands the
 * RahvarOtpRequestModel or the error to the caller's CallBackInterface.
 */
package ir.evridex.app.views.vehicleViolations.repositories;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.CallBackInterface;
import ir.evridex.app.views.vehicleViolations.models.rahvarInquiry.RahvarOtpRequestModel;

import retrofit2.Call;

public class RahvarOtpRequestRepository extends Repository<RahvarOtpRequestModel> {
	Context context;
	boolean showProgress;
	boolean cancelable;
	String nationalId;
	String mobile;
	String serviceId;
	CallBackInterface callback;

	@Override
	public void sendRequest() {
		// Arguments go in the order nationalId, mobile, serviceId, the same order execute takes
		// them.
		Call<RahvarOtpRequestModel> call = RetroClass.getApiService(context).rahvarOtpRequest(nationalId, mobile, serviceId);
		request(this, context, call, showProgress, cancelable);
	}

	@Override
	protected void onError(Throwable e) {
		super.onError(e);
		// Base error handling runs before the caller is told.
		callback.onFailure(e);
	}

	/**
	 * All arguments are stored before sendRequest reads them.
	 */
	public void execute(Context context, boolean showProgress, boolean cancelable, String nationalId, String mobile, String serviceId, CallBackInterface callback) {
		this.context = context;
		this.showProgress = showProgress;
		this.cancelable = cancelable;
		this.nationalId = nationalId;
		this.mobile = mobile;
		this.serviceId = serviceId;
		this.callback = callback;
		sendRequest();
	}

	@Override
	protected void processApiCallResponse(RahvarOtpRequestModel data, Context context) {
		super.processApiCallResponse(data, context);
		// The caller gets the model after base processing; result.repeatTime reads 0 if the key
		// was absent.
		callback.onSuccess(data);
	}

}
