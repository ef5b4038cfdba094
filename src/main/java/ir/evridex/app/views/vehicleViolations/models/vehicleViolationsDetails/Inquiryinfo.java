/*
 * Per-plate inquiry summary inside the details result, holding the totals and the list of Fine
 * entries.
 */
package ir.evridex.app.views.vehicleViolations.models.vehicleViolationsDetails;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Inquiryinfo {

    @SerializedName("NationalId")
    public String nationalId;
    @SerializedName("Mobile")
    public String mobile;
    @SerializedName("Pelak")
    public String pelak;
    /**
     * TotalAmount is an int here, while each Fine's Amount is a string.
     */
    @SerializedName("TotalAmount")
    public int totalAmount;
    @SerializedName("ShowAmount")
    public String showAmount;
    @SerializedName("PayUrl")
    public String payUrl;
    @SerializedName("TotalPayId")
    public String totalPayId;
    @SerializedName("TotalBillId")
    public String totalBillId;
    @SerializedName("InquiryIdRef")
    public int inquiryIdRef;
    @SerializedName("InquiryInfoId")
    public int inquiryInfoId;
    /**
     * Fines is null, not empty, when the key is absent from the JSON.
     */
    @SerializedName("Fines")
    public ArrayList<Fine> fines;

}
