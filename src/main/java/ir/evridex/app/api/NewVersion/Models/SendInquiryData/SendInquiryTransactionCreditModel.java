/*
 * Holds a mobile number and national code and serializes them with Gson under the lowercase keys
 * mobile and nationalCode.
 */
package ir.evridex.app.api.NewVersion.Models.SendInquiryData;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendInquiryTransactionCreditModel {


    /**
     * The Java field names are capitalized; the JSON keys come from SerializedName and are
     * lowercase.
     */
    @Expose
    @SerializedName("mobile")
    private String Mobile;
    @Expose
    @SerializedName("nationalCode")
    private String NationalCode;

    /**
     * A new Gson on each call. Unset fields are omitted, so setting only mobile "0912" gives
     * {"mobile":"0912"}.
     */
    public static String serialize(SendInquiryTransactionCreditModel sendInquiryTransactionCreditModel) {
        Gson gson = new Gson();
        return gson.toJson(sendInquiryTransactionCreditModel);
    }
    public String getMobile() {
        return Mobile;
    }

    public String getNationalCode() {
        return NationalCode;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setNationalCode(String nationalCode) {
        NationalCode = nationalCode;
    }

}
