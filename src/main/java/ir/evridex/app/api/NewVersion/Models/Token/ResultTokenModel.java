/*
 * Carries the four token fields that Gson fills from the JSON keys of the same names. The expiry
 * values stay unparsed strings. There are no setters and the fields are package-private, so the
 * values come only from deserialization or from code in this package.
 */
package ir.evridex.app.api.NewVersion.Models.Token;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The four token values, kept as the strings the server sends.
 */
public class ResultTokenModel {
    @SerializedName("timestampExpire")
    @Expose
    String timestampExpire;
    @SerializedName("expiresIn")
    @Expose
    String expiresIn;
    @SerializedName("accessToken")
    @Expose
    String accessToken;
    @SerializedName("refreshToken")
    @Expose
    String refreshToken;

    public String getTimestampExpire() {
        return timestampExpire;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
