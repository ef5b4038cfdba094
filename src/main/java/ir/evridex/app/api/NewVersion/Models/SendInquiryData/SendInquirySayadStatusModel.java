/*
 * Wraps a single chequeNumber string and serializes it with Gson to an object such as
 * {"chequeNumber":"..."}.
 */
package ir.evridex.app.api.NewVersion.Models.SendInquiryData;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendInquirySayadStatusModel {

    @Expose
    @SerializedName("chequeNumber")
    private String chequeNumber;

    /**
     * The value is sent as a string exactly as set. If it is unset, the output is {}.
     */
    public static String serialize(SendInquirySayadStatusModel sendInquirySayadStatusModel) {
        Gson gson = new Gson();
        return gson.toJson(sendInquirySayadStatusModel);
    }

    public String getChequeNumber() {
        return chequeNumber;
    }

    public void setChequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

}
