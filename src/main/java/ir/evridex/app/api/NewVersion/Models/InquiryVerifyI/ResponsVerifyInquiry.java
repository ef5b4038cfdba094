/*
 * Response wrapper that maps the JSON "result" key to a ModelVerifyInquiry, alongside whatever
 * ApiResponseBaseModel contributes.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryVerifyI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponsVerifyInquiry extends ApiResponseBaseModel {
    @Expose
    @SerializedName(value = "result")
    ModelVerifyInquiry result;
    public ModelVerifyInquiry getResult() {
        return result;
    }
    public void setResult(ModelVerifyInquiry result) {
        this.result = result;
    }
}
