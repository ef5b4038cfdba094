/*
 * Adds a "result" object, decoded as a HistoryValidation, to the fields inherited from
 * ApiResponseBaseModel, so callers reach the entry list and pagination through getResult().
 */
package ir.evridex.app.api.NewVersion.Models.HistoryValidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponsHistoryValidation extends ApiResponseBaseModel {
    @SerializedName("result")
    @Expose
    public HistoryValidation result;

    public HistoryValidation getResult() {
        return result;
    }

    public void setResult(HistoryValidation result) {
        this.result = result;
    }
}
