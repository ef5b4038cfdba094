/*
 * Holds a bankId and a depositNumber and serializes them with Gson under keys of those same names.
 * Both are strings, so a number with leading zeros keeps them in the JSON.
 */
package ir.evridex.app.api.NewVersion.Models.SendInquiryData;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendInquiryHesabToShabaModel {
    @Expose
    @SerializedName("bankId")
    private String bankId;
    @Expose
    @SerializedName("depositNumber")
    private String depositNumber;

    /**
     * Creates a new Gson per call. If depositNumber is unset, the key is left out rather than sent
     * as null.
     */
    public static String serialize(SendInquiryHesabToShabaModel sendInquiryHesabToShabaModel) {
        Gson gson = new Gson();
        return gson.toJson(sendInquiryHesabToShabaModel);
    }

    public String getBankId() {
        return bankId;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setDepositNumber(String depositNumber) {
        this.depositNumber = depositNumber;
    }

}
