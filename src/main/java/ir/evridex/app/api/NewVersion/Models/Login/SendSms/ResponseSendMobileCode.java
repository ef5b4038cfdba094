/*
 * Gson maps the reply's JSON key "result" into a ResultSendMobileCode, which getResult returns.
 */
package ir.evridex.app.api.NewVersion.Models.Login.SendSms;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

@Keep
public class ResponseSendMobileCode extends ApiResponseBaseModel {



    /**
     * If the reply has no "result" key, Gson leaves this field null, so getResult can return null.
     */
    @SerializedName("result")
    @Expose
    ResultSendMobileCode result;

    public void setResult(ResultSendMobileCode result) {
        this.result = result;
    }
    public ResultSendMobileCode getResult() {
        return result;
    }




}
