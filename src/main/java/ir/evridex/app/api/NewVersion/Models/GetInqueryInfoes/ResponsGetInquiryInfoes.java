/*
 * Wraps an API response whose result key carries a ModelGetInquiryInfoes, with the remaining
 * response fields inherited from ApiResponseBaseModel; result stays null when the key is absent.
 */
package ir.evridex.app.api.NewVersion.Models.GetInqueryInfoes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponsGetInquiryInfoes extends ApiResponseBaseModel {

    @Expose
    @SerializedName("result")
    ModelGetInquiryInfoes result;

    public ModelGetInquiryInfoes getResult() {
        return result;
    }

    public void setResult(ModelGetInquiryInfoes result) {
        this.result = result;
    }
}
