/*
 * Runs the plate inquiry with the plate parts, service id, national id and mobile, and on a
 * response opens InquiryResultActivity with the returned ids. Unlike its sibling repositories it
 * has no callback, so the caller gets no direct result and failures go only to the base error
 * handling.
 */
package ir.evridex.app.views.vehicleViolations.repositories;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;
import ir.evridex.app.views.vehicleViolations.models.rahvarInquiry.RahvarInquiryModel;

import retrofit2.Call;

public class RahvarInquiryRepository extends Repository<RahvarInquiryModel> {
	Context context;
	boolean showProgress;
	boolean cancelable;
	String leftNum;
	String rightNum;
	String alphaNum;
	String irNum;
	String serviceId;
	String mobile;
	String nationalId;

	@Override
	public void sendRequest() {
		Call<RahvarInquiryModel> call = RetroClass.getApiService(context).rahvarInquiry(leftNum, rightNum, alphaNum, irNum, serviceId, nationalId, mobile);
		request(this, context, call, showProgress, cancelable);
	}

	@Override
	protected void onError(Throwable e) {
		// With no callback field, a failed request is left entirely to the base class.
		super.onError(e);
	}

	public void execute(Context context, boolean showProgress, boolean cancelable, String leftNum, String rightNum, String alphaNum, String irNum, String serviceId, String nationalId, String mobile) {
		this.context = context;
		this.showProgress = showProgress;
		this.cancelable = cancelable;
		this.leftNum = leftNum;
		this.rightNum = rightNum;
		this.alphaNum = alphaNum;
		this.irNum = irNum;
		this.serviceId = serviceId;
		this.mobile = mobile;
		this.nationalId = nationalId;
		sendRequest();
	}

	@Override
	protected void processApiCallResponse(RahvarInquiryModel data, Context context) {
		super.processApiCallResponse(data, context);
		// A null result or a non-numeric ServiceId throws in this block. No screen opens; the
		// catch shows the error sheet through handleError, as a failed request does, and logs it.
		try {

			Intent intent = new Intent(context, InquiryResultActivity.class);
			// ModelResponse is the constant Wallet for every inquiry launched here.
			intent.putExtra("ModelResponse", "Wallet");
			// String.valueOf turns a null TransactionId into the text null rather than throwing.
			intent.putExtra("TransactionId", String.valueOf(data.result.transactionId));
			// Sent as an int extra, so "12" becomes 12; a padded value such as " 12" throws
			// NumberFormatException.
			intent.putExtra("ServiceId", Integer.parseInt(data.result.serviceId));
			// Uses the context passed into this method, not the stored field.
			context.startActivity(intent);
		} catch (Exception ex) {
			handleError(ex, false);
			Log.i("error intent", String.valueOf(ex.getMessage()));
		}
	}

}
