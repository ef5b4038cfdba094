/*
 * Wraps an InquiryResultCheckModel under the JSON key "result" while naming the Java field
 * differently; other response fields come from ApiResponseBaseModel. This is the type produced by
 * InquiryResultCheckModel.deSerialize.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryResultAcceptOrRejectCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponseInquiryResultCheck extends ApiResponseBaseModel {

    @SerializedName("result")
    @Expose
    InquiryResultCheckModel inquiryResultCheckModel;

    public InquiryResultCheckModel getInquiryResultCheckModel() {
        return inquiryResultCheckModel;
    }

    public void setInquiryResultCheckModel(InquiryResultCheckModel inquiryResultCheckModel) {
        this.inquiryResultCheckModel = inquiryResultCheckModel;
    }
}
