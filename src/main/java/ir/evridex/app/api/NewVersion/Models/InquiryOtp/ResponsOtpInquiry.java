/*
 * Wraps a ModelOtpInquiry as the "result" member of a response whose other fields come from
 * ApiResponseBaseModel.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryOtp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponsOtpInquiry extends ApiResponseBaseModel {

    @SerializedName("result")
    @Expose
    ModelOtpInquiry result;

    public ModelOtpInquiry getResult() {
        return result;
    }

    public void setResult(ModelOtpInquiry result) {
        this.result = result;
    }
}
