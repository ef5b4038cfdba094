/*
 * Response wrapper mapping the JSON "result" key to the last-charge lists in ModelLastChargeData.
 */
package ir.evridex.app.api.NewVersion.Models.InternetAndCharge.LastCharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponseLastCharge extends ApiResponseBaseModel {
    @Expose
    @SerializedName(value = "result")
    ModelLastChargeData result;
    public ModelLastChargeData getResult() {
        return result;
    };

    public void setResult(ModelLastChargeData result) {
        this.result = result;
    };
}
