/*
 * Models a bank item reply: the JSON "result" object becomes a BankTabModel, next to the fields
 * inherited from ApiResponseBaseModel.
 */
package ir.evridex.app.api.NewVersion.Models.VamBankDeposit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;
import ir.evridex.app.model.BankAndVamAndDeposit.BankTabModel;

public class ResponsBankItem extends ApiResponseBaseModel {
    /**
     * The field is public as well as reachable through accessors. It is null when the reply has no
     * "result".
     */
    @Expose
    @SerializedName("result")
    public BankTabModel result;

    public BankTabModel getResult() {
        return result;
    }

    public void setResult(BankTabModel result) {
        this.result = result;
    }
}
