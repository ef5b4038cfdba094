package ir.evridex.app.api.NewVersion.Models;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope whose "result" is a plain string (a timestamp, a balance, a link or a message).
 */
@Keep
public class ResponsString extends ApiResponseBaseModel {
    @Expose
    @SerializedName("result")
    String result;

    public String getResult() {
        return result;
    }
}
