/*
 * Holds the amount of a wallet charge request as a string and turns it into JSON through Gson; an
 * amount of "5000" gives {"amount":"5000"}.
 */
package ir.evridex.app.views.wallet.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class chargeWalletSendModel {

    @Expose
    @SerializedName("amount")
    String amount;


    public static String toJsonString(chargeWalletSendModel profileModel) {
        Gson gson = new Gson();
        return gson.toJson(profileModel);
    }


    public void setAmount(String amount) {
        this.amount = amount;
    }
}
