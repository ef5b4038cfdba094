/*
 * Sends one image info call through the base Repository and forwards its outcome to the caller's
 * CallBackInterface: onSuccess gets the model and onFailure gets the error.
 */
package ir.evridex.app.views.vehicleViolations.repositories;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.CallBackInterface;
import ir.evridex.app.views.vehicleViolations.models.imageInfo.ImageInfoModel;

import retrofit2.Call;

/**
 * Fetches image info for one fine. execute must store every argument before sendRequest, because
 * sendRequest reads them from the fields.
 */
public class ImageInfoRepository extends Repository<ImageInfoModel> {
	Context context;
	boolean showProgress;
	boolean cancelable;
	String pelak;
	int inquiryInfoId;
	String imageType;
	/**
	 * Set only by execute; onError and processApiCallResponse both call it, so it must be set
	 * before any response arrives.
	 */
	CallBackInterface callback;

	@Override
	public void sendRequest() {
		Call<ImageInfoModel> call = RetroClass.getApiService(context).getImageInfo(pelak, inquiryInfoId, imageType);
		// showProgress and cancelable are passed to the base request exactly as the caller gave
		// them.
		request(this, context, call, showProgress, cancelable);
	}

	@Override
	protected void onError(Throwable e) {
		// Base error handling runs first, then the callback hears of the failure.
		super.onError(e);
		callback.onFailure(e);
	}

	public void execute(Context context, boolean showProgress, boolean cancelable, String pelak, int inquiryInfoId, String imageType, CallBackInterface callback) {
		this.context = context;
		this.showProgress = showProgress;
		this.cancelable = cancelable;
		this.pelak = pelak;
		this.inquiryInfoId = inquiryInfoId;
		this.imageType = imageType;
		this.callback = callback;
		sendRequest();
	}

	@Override
	protected void processApiCallResponse(ImageInfoModel data, Context context) {
		// The base step runs before the callback gets the parsed model.
		super.processApiCallResponse(data, context);
		callback.onSuccess(data);
	}

}
