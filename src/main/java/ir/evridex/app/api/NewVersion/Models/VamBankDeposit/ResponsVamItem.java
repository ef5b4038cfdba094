/*
 * Models the Vam item reply: the JSON "result" object becomes a VamTabModel, next to the fields
 * inherited from ApiResponseBaseModel.
 */
package ir.evridex.app.api.NewVersion.Models.VamBankDeposit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;
import ir.evridex.app.model.BankAndVamAndDeposit.VamTabModel;

public class ResponsVamItem extends ApiResponseBaseModel {
    /**
     * The field is public and also wrapped by accessors. It is null when "result" is missing.
     */
    @Expose
    @SerializedName("result")
    public VamTabModel result;

    public VamTabModel getResult() {
        return result;
    }

    public void setResult(VamTabModel result) {
        this.result = result;
    }
}
