/*
 * Holds a mobile number and national code and serializes them with Gson under the lowercase keys
 * mobile and nationalCode.
 */
package ir.evridex.app.api.NewVersion.Models.SendInquiryData;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendInquiryValidationModel {

    /**
     * The key is the lowercase mobile, not the capitalized field name.
     */
    @Expose
    @SerializedName("mobile")
    private String Mobile;
    @Expose
    @SerializedName("nationalCode")
    private String NationalCode;

    /**
     * With both fields null, the result is {}. With both set, it holds just those two keys.
     */
    public static String serialize(SendInquiryValidationModel sendInquiryValidationModel) {
        Gson gson = new Gson();
        return gson.toJson(sendInquiryValidationModel);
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
