/*
 * Holds a license number, mobile number and national code, and serializes them with Gson under the
 * capitalized keys LicenseNumber, Mobile and NationalCode. Callers set the fields first, then call
 * serialize; any field never set is omitted.
 */
package ir.evridex.app.api.NewVersion.Models.SendInquiryData;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendInquiryMinusScoreCertificateModel {

    /**
     * The key is written with a capital L, matching the field name.
     */
    @Expose
    @SerializedName("LicenseNumber")
    private String LicenseNumber;
    @Expose
    @SerializedName("Mobile")
    private String Mobile;
    @Expose
    @SerializedName("NationalCode")
    private String NationalCode;

    /**
     * With all three fields set, the JSON carries the LicenseNumber, Mobile and NationalCode keys.
     * With none set, it is {}.
     */
    public static String serialize(SendInquiryMinusScoreCertificateModel sendInquiryMinusScoreCertificateModel) {
        Gson gson = new Gson();
        return gson.toJson(sendInquiryMinusScoreCertificateModel);
    }

    public String getLicenseNumber() {
        return LicenseNumber;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getNationalCode() {
        return NationalCode;
    }

    public void setLicenseNumber(String licenseNumber) {
        LicenseNumber = licenseNumber;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setNationalCode(String nationalCode) {
        NationalCode = nationalCode;
    }

}
