/*
 * Holds an Auth flag and the server's payload, which is kept as an untyped Gson JSON tree.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryVerifyI;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ModelVerifyInquiry {
    @SerializedName(value = "Auth")
    public boolean Auth;
    /**
     * A JsonObject accepts any object shape, but a non-object value such as an array makes Gson
     * throw.
     */
    @SerializedName(value = "serverData")
    public JsonObject serverData;

    public boolean isAuth() {
        return Auth;
    }

    public void setAuth(boolean auth) {
        Auth = auth;
    }

    public JsonObject getServerData() {
        return serverData;
    }

    public void setServerData(JsonObject serverData) {
        this.serverData = serverData;
    }
}
