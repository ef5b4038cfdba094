/*
 * Top-level response wrapper that adds a result payload, read from the JSON key result, to
 * whatever ApiResponseBaseModel already carries; callers reach the price options and bank list
 * through getResult.
 */
package ir.evridex.app.api.NewVersion.Models.vAccountInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponseVAccountInfo extends ApiResponseBaseModel {

    @SerializedName("result")
    @Expose
    ResultVAccountInfoModel result;

    public ResultVAccountInfoModel getResult() {
        return result;
    }

    public void setResult(ResultVAccountInfoModel result) {
        this.result = result;
    }
}
