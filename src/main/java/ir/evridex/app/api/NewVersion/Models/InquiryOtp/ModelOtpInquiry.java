/*
 * Carries the OTP inquiry result: a repeat interval, a raw server JSON object and three flags, all
 * filled by Gson from the keys named in each annotation. It has no parse method of its own and is
 * read through ResponsOtpInquiry.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryOtp;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ModelOtpInquiry  {

    /**
     * When absent from the JSON it stays 0, and each boolean below stays false.
     */
    @SerializedName("repeatTime")
    public int repeatTime;
    /**
     * Kept as an untyped Gson tree; a value that is not a JSON object makes Gson throw.
     */
    @SerializedName("serverData")
    public JsonObject serverData;
    @SerializedName("Auth")
    public boolean Auth;
    @SerializedName("CloseDialogOnError")
    public boolean CloseDialogOnError;
    @SerializedName("needOtp")
    public boolean needOtp;


    public ModelOtpInquiry() {
    }

    public int getRepeatTime() {
        return repeatTime;
    }

    public JsonObject getServerData() {
        return serverData;
    }

    public boolean isAuth() {
        return Auth;
    }

    public boolean isCloseDialogOnError() {
        return CloseDialogOnError;
    }

    public boolean isNeedOtp() {
        return needOtp;
    }



    public void setAuth(boolean auth) {
        Auth = auth;
    }

    public void setCloseDialogOnError(boolean closeDialogOnError) {
        CloseDialogOnError = closeDialogOnError;
    }

    public void setNeedOtp(boolean needOtp) {
        this.needOtp = needOtp;
    }

    public void setRepeatTime(int repeatTime) {
        this.repeatTime = repeatTime;
    }

    public void setServerData(JsonObject serverData) {
        this.serverData = serverData;
    }
}
