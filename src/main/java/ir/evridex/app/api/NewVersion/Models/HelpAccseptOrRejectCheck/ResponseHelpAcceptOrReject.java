/*
 * Response type whose result key maps to a HelpAcceptOrRejectModel, with the other response fields
 * inherited from ApiResponseBaseModel; result is package-private and read through getResult.
 */
package ir.evridex.app.api.NewVersion.Models.HelpAccseptOrRejectCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponseHelpAcceptOrReject extends ApiResponseBaseModel {

    @Expose
    @SerializedName("result")
    HelpAcceptOrRejectModel result;

    public HelpAcceptOrRejectModel getResult() {
        return result;
    }

    public void setResult(HelpAcceptOrRejectModel result) {
        this.result = result;
    }
}
