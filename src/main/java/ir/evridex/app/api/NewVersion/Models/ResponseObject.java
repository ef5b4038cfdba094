package ir.evridex.app.api.NewVersion.Models;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ResponseObject extends ApiResponseBaseModel {
    @Expose
    @SerializedName("result")
    public JsonObject result;

    public JsonObject getResult() {
        return result;
    }

    public void setResult(JsonObject result) {
        this.result = result;
    }
}
