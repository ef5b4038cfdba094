/*
 * Gson wrapper whose JSON "result" array becomes a list of ModelCounter entries, with the
 * inherited ApiResponseBaseModel fields alongside. A missing key leaves result null, so callers
 * must check it before iterating.
 */
package ir.evridex.app.api.NewVersion.Models.Counter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

import java.util.ArrayList;

public class ResponsCounter extends ApiResponseBaseModel {


    @SerializedName("result")
    @Expose
    ArrayList<ModelCounter> result;

    public ArrayList<ModelCounter> getResult() {
        return result;
    }

    public void setResult(ArrayList<ModelCounter> result) {
        this.result = result;
    }

}
