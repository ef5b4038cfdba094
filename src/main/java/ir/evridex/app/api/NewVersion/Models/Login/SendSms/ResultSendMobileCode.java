/*
 * Carries the single HasPassword flag from the result object of the send-code reply.
 */
package ir.evridex.app.api.NewVersion.Models.Login.SendSms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResultSendMobileCode extends ApiResponseBaseModel {

    public boolean isHasPassword() {
        return HasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        HasPassword = hasPassword;
    }


    /**
     * Gson matches the key by exact case, so a key spelled "hasPassword" would not fill this
     * field. A missing key leaves it false.
     */
    @SerializedName("HasPassword")
    @Expose
    boolean HasPassword;



}
