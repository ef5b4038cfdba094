/*
 * Response that extends ApiResponseBaseModel with a "result" object decoded into
 * ModelInquiryBillResult, the root of the inquiry details tree.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryBill.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponseInquiryBill extends ApiResponseBaseModel {


    /**
     * The field is package-private, so code in other packages must go through getResult().
     */
    @SerializedName("result")
    @Expose
    ModelInquiryBillResult result;

    public ModelInquiryBillResult getResult() {
        return result;
    }

    public void setResult(ModelInquiryBillResult result) {
        this.result = result;
    }
}
