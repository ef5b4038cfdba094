/*
 * Gson target for the verify reply: the JSON key "result" becomes a ResultLoginModel, which
 * getResult returns.
 */
package ir.evridex.app.api.NewVersion.Models.Login.Verify;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

@Keep
public class ResponsLogin extends ApiResponseBaseModel {


    /**
     * Stays null when the reply has no "result" key.
     */
    @SerializedName("result")
    @Expose
    ResultLoginModel result;


    public ResultLoginModel getResult() {
        return result;
    }


    public void setResult(ResultLoginModel result) {
        this.result = result;
    }
}
