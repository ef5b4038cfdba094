package ir.evridex.app.api.NewVersion.Models.vAccountInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One request header that the server tells the app to send to a third-party page.
 */
public class InquiryHeaders {
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
