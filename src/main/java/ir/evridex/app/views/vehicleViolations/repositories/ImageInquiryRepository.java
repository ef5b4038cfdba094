package ir.evridex.app.views.vehicleViolations.repositories;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.CallBackInterface;
import ir.evridex.app.views.vehicleViolations.models.imageInquiry.ImageInquiryModel;

import retrofit2.Call;

/**
 * Fetches an image url by plate and index. sendRequest reads the fields, so execute has to fill them
 * first.
 */
public class ImageInquiryRepository extends Repository<ImageInquiryModel> {
	Context context;
	boolean showProgress;
	boolean cancelable;
	String pelak;
	int imageIndex;
	CallBackInterface callback;

	@Override
	public void sendRequest() {
		Call<ImageInquiryModel> call = RetroClass.getApiService(context).getImageUrl(pelak, imageIndex);
		request(this, context, call, showProgress, cancelable);
	}

	@Override
	protected void onError(Throwable e) {
		super.onError(e);
		// Base handling runs first, then the caller's onFailure.
		callback.onFailure(e);
	}

	/**
	 * Each call overwrites the stored arguments, so reusing an instance mid-request changes what
	 * sendRequest sends.
	 */
	public void execute(Context context, boolean showProgress, boolean cancelable, String pelak, int imageIndex, CallBackInterface callback) {
		this.context = context;
		this.showProgress = showProgress;
		this.cancelable = cancelable;
		this.pelak = pelak;
		this.imageIndex = imageIndex;
		this.callback = callback;
		sendRequest();
	}

	@Override
	protected void processApiCallResponse(ImageInquiryModel data, Context context) {
		super.processApiCallResponse(data, context);
		callback.onSuccess(data);
	}

}
