/*
 * Gson wrapper whose "result" object becomes an AuthenticationModel, alongside whatever fields
 * ApiResponseBaseModel declares; result stays null when the key is absent.
 */
package ir.evridex.app.api.NewVersion.Models.Authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponseAuthentication  extends ApiResponseBaseModel {

    @SerializedName("result")
    @Expose
    AuthenticationModel result;

    public AuthenticationModel getResult() {
        return result;
    }

    public void setResult(AuthenticationModel result) {
        this.result = result;
    }

}
