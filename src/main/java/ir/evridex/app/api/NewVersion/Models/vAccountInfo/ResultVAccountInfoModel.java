/*
 * Result payload holding two lists, predefined price options and banks, each filled by Gson from a
 * JSON key that starts with a capital letter.
 */
package ir.evridex.app.api.NewVersion.Models.vAccountInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResultVAccountInfoModel {

    /**
     * Gson matches the exact key PredefinePrice; if the key is absent, the list stays null rather
     * than empty, so callers should check for null before iterating.
     */
    @SerializedName("PredefinePrice")
    @Expose
    ArrayList<VAccountInfoModel> PredefinePrice;


    @SerializedName("BankList")
    @Expose
    ArrayList<BankListPayModel> BankList;


    public ArrayList<BankListPayModel> getBankList() {
        return BankList;
    }

    public void setBankList(ArrayList<BankListPayModel> bankList) {
        BankList = bankList;
    }

    public ArrayList<VAccountInfoModel> getPredefinePrice() {
        return PredefinePrice;
    }

    public void setPredefinePrice(ArrayList<VAccountInfoModel> predefinePrice) {
        PredefinePrice = predefinePrice;
    }
}
