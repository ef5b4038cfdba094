/*
 * Top-level live price response: Gson puts the result array into a list of ModelCategoryLivePrice,
 * each holding its own ModelLivePrice list; a missing result key leaves the list null.
 */
package ir.evridex.app.api.NewVersion.Models.LivePrice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

import java.util.ArrayList;

public class ResponsLivePrice extends ApiResponseBaseModel {

    @Expose
    @SerializedName("result")
    ArrayList<ModelCategoryLivePrice> result;

    public ArrayList<ModelCategoryLivePrice> getResult() {
        return result;
    }

    public void setResult(ArrayList<ModelCategoryLivePrice> result) {
        this.result = result;
    }
}
