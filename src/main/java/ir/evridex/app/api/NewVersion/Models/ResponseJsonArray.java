package ir.evridex.app.api.NewVersion.Models;

import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "result" field stays an untyped JsonArray for callers to walk.
 */
public class ResponseJsonArray extends ApiResponseBaseModel {
    @Expose
    @SerializedName("result")
    public JsonArray result;

    public JsonArray getResult() {
        return result;
    }

    public void setResult(JsonArray result) {
        this.result = result;
    }
}
