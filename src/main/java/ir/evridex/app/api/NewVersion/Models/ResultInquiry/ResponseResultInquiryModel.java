/*
 * Response wrapper carrying a ResultInquiryModel under the JSON key "result", along with the
 * fields of ApiResponseBaseModel.
 */
package ir.evridex.app.api.NewVersion.Models.ResultInquiry;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

@Keep
public class ResponseResultInquiryModel extends ApiResponseBaseModel {


    @Expose
    @SerializedName("result")
    ResultInquiryModel result;

    public ResultInquiryModel getResult() {
        return result;
    }

    public void setResult(ResultInquiryModel result) {
        this.result = result;
    }
}
