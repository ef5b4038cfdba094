/*
 * Response type whose result key maps to a HelpTransferCheckModel, with the other fields inherited
 * from ApiResponseBaseModel; result stays null if the key is absent.
 */
package ir.evridex.app.api.NewVersion.Models.HelpTransferCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponseHelpTransferCheck extends ApiResponseBaseModel {

    @Expose
    @SerializedName("result")
    HelpTransferCheckModel result;

    public HelpTransferCheckModel getResult() {
        return result;
    }

    public void setResult(HelpTransferCheckModel result) {
        this.result = result;
    }
}
