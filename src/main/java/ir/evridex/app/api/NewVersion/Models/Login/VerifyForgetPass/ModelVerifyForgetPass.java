/*
 * Carries the UserId string from the forgot-password verify reply. The field is public as well as
 * reachable through its accessors.
 */
package ir.evridex.app.api.NewVersion.Models.Login.VerifyForgetPass;

import com.google.gson.annotations.SerializedName;

public class ModelVerifyForgetPass {



    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    @SerializedName("UserId")
    public String UserId;



}
