/*
 * Wraps a token reply: the ApiResponseBaseModel fields plus a ResultTokenModel taken from the JSON
 * key "result", left null when that key is missing.
 */
package ir.evridex.app.api.NewVersion.Models.Token;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponseToken extends ApiResponseBaseModel {
    @SerializedName("result")
    @Expose
    ResultTokenModel result;

    public ResultTokenModel getResult() {
        return result;
    }
    public void setResult(ResultTokenModel result) {
        this.result = result;
    }
}
