/*
 * Response wrapper that adds a RegistrationResultModel, read from the JSON key "result", on top of
 * the fields of ApiResponseBaseModel.
 */
package ir.evridex.app.api.NewVersion.Models.RegistrationCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponseRegistrationResult extends ApiResponseBaseModel {

    /**
     * Null if the key is absent, so read getResult defensively.
     */
    @Expose
    @SerializedName("result")
    RegistrationResultModel result;

    public RegistrationResultModel getResult() {
        return result;
    }

    public void setResult(RegistrationResultModel result) {
        this.result = result;
    }
}
