/*
 * Holds a mobile number and national code and serializes them with Gson under the capitalized keys
 * Mobile and NationalCode.
 */
package ir.evridex.app.api.NewVersion.Models.SendInquiryData;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendInquiryCertificateModel {
    /**
     * The key is Mobile with a capital M. Sibling models that use mobile produce a different key,
     * so the two request shapes are not interchangeable.
     */
    @Expose
    @SerializedName("Mobile")
    private String Mobile;
    @Expose
    @SerializedName("NationalCode")
    private String NationalCode;

    /**
     * If neither setter was called, the output is {}.
     */
    public static String serialize(SendInquiryCertificateModel sendInquiryCertificateModel) {
        Gson gson = new Gson();
        return gson.toJson(sendInquiryCertificateModel);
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
