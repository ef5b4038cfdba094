/*
 * Verifies the entered code for a national id, mobile and service id and reports the reply to the
 * caller. It then starts a RahvarInquiryRepository inquiry built from values in SharedPrefManager,
 * so one verify call leads to a second network request and, when that replies, to the result
 * screen.
 */
package ir.evridex.app.views.vehicleViolations.repositories;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.CallBackInterface;
import ir.evridex.app.utility.SharedPrefManager;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.views.vehicleViolations.models.rahvarInquiry.RahvarOtpVerifyModel;

import retrofit2.Call;

public class RahvarOtpVerifyRepository extends Repository<RahvarOtpVerifyModel> {
	Context context;
	boolean showProgress;
	boolean cancelable;
	String nationalId;
	String mobile;
	String serviceId;
	String verifyCode;
	CallBackInterface callback;

	@Override
	public void sendRequest() {
		Call<RahvarOtpVerifyModel> call = RetroClass.getApiService(context).rahvarOtpVerify(nationalId, mobile, serviceId, verifyCode);
		request(this, context, call, showProgress, cancelable);
	}

	@Override
	protected void onError(Throwable e) {
		super.onError(e);
		callback.onFailure(e);
	}

	public void execute(Context context, boolean showProgress, boolean cancelable, String nationalId, String mobile, String serviceId, String verifyCode, CallBackInterface callback) {
		this.context = context;
		this.showProgress = showProgress;
		this.cancelable = cancelable;
		this.nationalId = nationalId;
		this.mobile = mobile;
		this.serviceId = serviceId;
		this.verifyCode = verifyCode;
		this.callback = callback;
		sendRequest();
	}

	@Override
	protected void processApiCallResponse(RahvarOtpVerifyModel data, Context context) {
		super.processApiCallResponse(data, context);
		// The callback fires before the inquiry starts, so it runs even if the inquiry later
		// fails.
		callback.onSuccess(data);

		// After a successful verification, run the inquiry with the stored plate and user data
		String left = SharedPrefManager.getString("left", "");
		// Each key defaults to an empty string, so a key that was never saved sends an empty value
		// instead of failing here.
		String right = SharedPrefManager.getString("right", "");
		String alpha = SharedPrefManager.getString("alpha", "");
		String ir = SharedPrefManager.getString("ir", "");
		// The inquiry's service id comes from the stored serviceId key, not from this instance's
		// serviceId field.
		String extraId = SharedPrefManager.getString("serviceId", "");
		// Only the national id and mobile go through Utils.removeSpaces; the plate parts are sent
		// as stored.
		String nid = Utils.removeSpaces(SharedPrefManager.getString("nationalId", ""));
		String mob = Utils.removeSpaces(SharedPrefManager.getString("mobile", ""));
		// A fresh repository is made for each verify; it shows progress, is cancelable, and opens
		// the result screen itself.
		RahvarInquiryRepository model = new RahvarInquiryRepository();
		model.execute(context, true, true, left, right, alpha, ir, extraId, nid, mob);
	}

}
