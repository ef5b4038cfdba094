/*
 * Holds the result of a referral-code request as Gson reads it from JSON keys of the same names.
 * Each of the three fields is public and also has a plain getter and setter, so callers may use
 * either.
 */
package ir.evridex.app.api.NewVersion.Models.RegisteredReferralCode;

import com.google.gson.annotations.SerializedName;

public class ModelRegisteredReferralCode {

    @SerializedName("ReferralCodeMessage")
    public String ReferralCodeMessage;
    @SerializedName("ReferralCodeStatus")
    public boolean ReferralCodeStatus;
    @SerializedName("RegisteredReferralCode")
    public String RegisteredReferralCode;

    public String getReferralCodeMessage() {
        return ReferralCodeMessage;
    }

    public String getRegisteredReferralCode() {
        return RegisteredReferralCode;
    }

    public boolean isReferralCodeStatus() {
        return ReferralCodeStatus;
    }

    public void setReferralCodeMessage(String referralCodeMessage) {
        ReferralCodeMessage = referralCodeMessage;
    }

    public void setReferralCodeStatus(boolean referralCodeStatus) {
        ReferralCodeStatus = referralCodeStatus;
    }

    public void setRegisteredReferralCode(String registeredReferralCode) {
        RegisteredReferralCode = registeredReferralCode;
    }
}
