/*
 * Gson target for the forgot-password verify reply: the key "result" becomes a
 * ModelVerifyForgetPass, whose UserId is read through getResult.
 */
package ir.evridex.app.api.NewVersion.Models.Login.VerifyForgetPass;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

@Keep
public class ResponseVerifyForgetPass extends ApiResponseBaseModel {



    /**
     * Left null when the reply has no "result" key.
     */
    @SerializedName("result")
    @Expose
    ModelVerifyForgetPass result;


    public ModelVerifyForgetPass getResult() {
        return result;
    }


    public void setResult(ModelVerifyForgetPass result) {
        this.result = result;
    }
}
