/*
 * Models the wallet charge reply: the JSON "result" object is parsed into a WalletChargeModel,
 * next to the inherited base response fields.
 */
package ir.evridex.app.api.NewVersion.Models.WalletCharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponsWalletChargeModel extends ApiResponseBaseModel {
    /**
     * The field is null when the reply carries no "result".
     */
    @Expose
    @SerializedName("result")
    public WalletChargeModel result;

    public WalletChargeModel getResult() {
        return result;
    }

    public void setResult(WalletChargeModel result) {
        this.result = result;
    }
}
