/*
 * Wraps a payment inquiry response for Gson, mapping the JSON key result to a
 * PayRequestInquiryModel beside the inherited base response fields.
 */
package ir.evridex.app.api.NewVersion.Models.PayRequestInquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponsPayRequestInquiry extends ApiResponseBaseModel {

	@Expose
	@SerializedName("result")
	PayRequestInquiryModel result;

	public PayRequestInquiryModel getResult() {
		return result;
	}

	public void setResult(PayRequestInquiryModel result) {
		this.result = result;
	}
}
