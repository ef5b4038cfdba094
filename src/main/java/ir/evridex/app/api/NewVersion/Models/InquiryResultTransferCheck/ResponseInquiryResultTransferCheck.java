/*
 * Wraps an inquiry-check result in the ApiResponseBaseModel response shape, mapping the JSON
 * "result" key to one InquiryResultTransferCheckModel.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryResultTransferCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponseInquiryResultTransferCheck extends ApiResponseBaseModel {
    @Expose
    @SerializedName(value = "result")
    InquiryResultTransferCheckModel inquiryResultCheckModel;

    public InquiryResultTransferCheckModel getInquiryResultCheckModel() {
        return inquiryResultCheckModel;
    }

    public void setInquiryResultCheckModel(InquiryResultTransferCheckModel inquiryResultCheckModel) {
        this.inquiryResultCheckModel = inquiryResultCheckModel;
    }
}
