/*
 * Wraps a transaction-list reply, reading the JSON array under "result" into TransactionModel
 * items; the list is null when the key is missing, and both the public field and the setter
 * replace it.
 */
package ir.evridex.app.api.NewVersion.Models.Transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

import java.util.ArrayList;

public class ResponsTransactionModel extends ApiResponseBaseModel {
    @SerializedName("result")
   @Expose
    public ArrayList<TransactionModel> result;


    public ArrayList<TransactionModel> getResult() {
        return result;
    }

    public void setResult(ArrayList<TransactionModel> result) {
        this.result = result;
    }
}
