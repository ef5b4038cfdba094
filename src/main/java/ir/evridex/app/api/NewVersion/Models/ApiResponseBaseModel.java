/*
 * Gson base for API replies: carries the message and userAlerts strings that ResponseObject,
 * ResponseJsonArray and ResponseJSONObject inherit beside their result field.
 */
package ir.evridex.app.api.NewVersion.Models;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ApiResponseBaseModel {
    @Expose
    @SerializedName("message")
    String message;
    @Expose
    @SerializedName("userAlerts")
    String userAlerts;

    public String getMessage() {return message;}
    public String getUserAlerts() {return userAlerts;}
}
