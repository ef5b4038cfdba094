/*
 * Models a deposit item reply: the JSON "result" object is parsed into a DepositTabModel,
 * alongside the inherited base response fields.
 */
package ir.evridex.app.api.NewVersion.Models.VamBankDeposit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;
import ir.evridex.app.model.BankAndVamAndDeposit.DepositTabModel;

public class ResponsDepositItem extends ApiResponseBaseModel {
    /**
     * The field is public and also exposed through accessors. It stays null when "result" is
     * absent.
     */
    @Expose
    @SerializedName("result")
    public DepositTabModel result;

    public DepositTabModel getResult() {
        return result;
    }

    public void setResult(DepositTabModel result) {
        this.result = result;
    }
}
