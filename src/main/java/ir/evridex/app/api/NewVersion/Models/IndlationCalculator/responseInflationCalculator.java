/*
 * Response whose "result" key is a JSON array, with each element decoded into an
 * InflationCalculatorDataModel, on top of the fields inherited from ApiResponseBaseModel.
 */
package ir.evridex.app.api.NewVersion.Models.IndlationCalculator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

import java.util.ArrayList;

public class responseInflationCalculator extends ApiResponseBaseModel {
    @SerializedName("result")
    @Expose
    public ArrayList<InflationCalculatorDataModel> result;

    /**
     * Returns the list itself, not a copy, and returns null if the response had no "result" key.
     */
    public ArrayList<InflationCalculatorDataModel> getResult() {
        return result;
    }

    public void setResult(ArrayList<InflationCalculatorDataModel> result) {
        this.result = result;
    }
}
