package ir.evridex.app.api.NewVersion.Models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "result" field stays an untyped JsonObject, which callers read field by field.
 */
public class ResponseJSONObject extends ApiResponseBaseModel{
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
