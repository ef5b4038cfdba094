/*
 * Wraps a ModelHelpInquiry as the "result" member of a response whose other fields come from
 * ApiResponseBaseModel.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryHelp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponsHelpInquiry extends ApiResponseBaseModel {

    @SerializedName("result")
    @Expose
    ModelHelpInquiry result;

    public ModelHelpInquiry getResult() {
        return result;
    }

    public void setResult(ModelHelpInquiry result) {
        this.result = result;
    }
}
