/*
 * Body of the details response: status, title, print and file fields, the inquiry date, plus
 * nested button, plate and inquiry objects.
 */
package ir.evridex.app.views.vehicleViolations.models.vehicleViolationsDetails;

import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Status is an int here, unlike the string Status of the OTP results.
     */
    @SerializedName("Status")
    public int status;
    @SerializedName("Title")
    public String title;
    @SerializedName("ExtFile")
    public String extFile;
    @SerializedName("PrintUrl")
    public String printUrl;
    @SerializedName("InquiryDate")
    public String inquiryDate;
    @SerializedName("BtnConfigPrimary")
    public BtnConfigPrimary btnConfigPrimary;
    @SerializedName("PelakDetails")
    public PelakDetails pelakDetails;
    @SerializedName("Inquiryinfo")
    public Inquiryinfo inquiryinfo;
    @SerializedName("expireDescription")
    public String expireDescription;

}
