/*
 * Response wrapper that adds one result object, read by Gson from the JSON key "result", on top of
 * whatever ApiResponseBaseModel carries.
 */
package ir.evridex.app.api.NewVersion.Models.RegisteredReferralCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponsRegisteredReferralCode extends ApiResponseBaseModel {
    /**
     * Left null when the response has no "result" key, so check getResult before reading its
     * fields.
     */
    @Expose
    @SerializedName("result")
    ModelRegisteredReferralCode result;


    public ModelRegisteredReferralCode getResult() {
        return result;
    }

    public void setResult(ModelRegisteredReferralCode result) {
        this.result = result;
    }
}
