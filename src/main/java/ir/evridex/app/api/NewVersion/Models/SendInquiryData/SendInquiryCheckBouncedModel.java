/*
 * Holds a mobile number and national code and serializes them with Gson under the lowercase keys
 * mobile and nationalCode.
 */
package ir.evridex.app.api.NewVersion.Models.SendInquiryData;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendInquiryCheckBouncedModel {


    /**
     * The Java field is capitalized, but the JSON key is the lowercase mobile.
     */
    @Expose
    @SerializedName("mobile")
    private String Mobile;
    @Expose
    @SerializedName("nationalCode")
    private String NationalCode;

    /**
     * With mobile "0912" and nationalCode "123" set, the output contains exactly those two keys.
     */
    public static String serialize(SendInquiryCheckBouncedModel sendInquiryCheckBouncedModel) {
        Gson gson = new Gson();
        return gson.toJson(sendInquiryCheckBouncedModel);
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
