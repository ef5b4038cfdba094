/*
 * Wraps a server response whose `result` holds the list of investment types, each with its
 * subtypes. The other response fields come from `ApiResponseBaseModel`.
 */
package ir.evridex.app.api.NewVersion.Models.Investment.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

import java.util.ArrayList;

public class ResponseServerInvestmentItemsModel  extends ApiResponseBaseModel {

    /**
     * This is null, not empty, when the response has no "result" key, so callers must check before
     * iterating.
     */
    @SerializedName("result")
    @Expose
    public ArrayList<ResultServerInvestmentItemsModel> result;

    public ArrayList<ResultServerInvestmentItemsModel> getResult() {
        return result;
    }

    public void setResult(ArrayList<ResultServerInvestmentItemsModel> result) {
        this.result = result;
    }
}
