/*
 * Gson wrapper that maps the JSON "result" object into a CheckUserValidation, next to the
 * inherited ApiResponseBaseModel fields. The result field is public and also reachable through
 * getResult and setResult, so both paths read and write the same reference.
 */
package ir.evridex.app.api.NewVersion.Models.CheckUserValidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponsCheckUserValidation extends ApiResponseBaseModel {

    @SerializedName("result")
    @Expose
    public CheckUserValidation result;

    public CheckUserValidation getResult() {
        return result;
    }

    public void setResult(CheckUserValidation result) {
        this.result = result;
    }

}
