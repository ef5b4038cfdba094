/*
 * Wraps an InquiryResultRegistrationInfo under the JSON key "result" in a response whose shared
 * fields come from ApiResponseBaseModel; Gson sets the package-private field by reflection.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryResultRegistration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponseInquiryRegistrationInfo extends ApiResponseBaseModel {

    @SerializedName("result")
    @Expose
    InquiryResultRegistrationInfo info;

    public InquiryResultRegistrationInfo getInfo() {
        return info;
    }

    public void setInfo(InquiryResultRegistrationInfo info) {
        this.info = info;
    }
}
